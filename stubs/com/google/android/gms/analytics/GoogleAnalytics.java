// Stands in for Google Analytics (play-services-analytics): trackers only write their hits to the log.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();
    private final Logger logger = new Logger();

    public static GoogleAnalytics getInstance(Context context) { return INSTANCE; }

    public Logger getLogger() { return logger; }

    public Tracker newTracker(String trackingId) { return new Tracker(trackingId); }
}
