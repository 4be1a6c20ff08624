/*
 * Read-only to the app: Gson fills the event text (context) and its time, both kept as the
 * server's strings, and only getters are offered.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of a parcel's tracking history.
 */
public class TrackingInfo {
    @Expose
    @SerializedName("context")
    private String context;

    @Expose
    @SerializedName("time")
    private String time;

    public String getContext() { return context; }

    public String getTime() { return time; }
}
