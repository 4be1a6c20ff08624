/*
 * Only getters are offered, so the reply is read just as Gson filled it. The step list is whatever
 * the reply holds, and it is null when the reply has no data.
 */
package com.jalvatro.sdk.services.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of get_tracking_info, in the courier-tracking form its TrackingInfo steps come in: the
 * carrier ("com"), the tracking number ("nu") and the steps ("data"), newest first.
 */
public class TrackingInfoWrapper {
    @Expose
    @SerializedName("com")
    private String company;

    @Expose
    @SerializedName("nu")
    private String number;

    @Expose
    @SerializedName("data")
    private List<TrackingInfo> trackingInfos;

    public String getCompany() { return company; }

    public String getNumber() { return number; }

    public List<TrackingInfo> getTrackingInfos() { return trackingInfos; }
}
