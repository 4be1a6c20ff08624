package com.jalvatro.sdk;

import android.content.Context;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.Tracker;

class UserTracker$AnalyticsExceptionReporter extends ExceptionReporter {
    final UserTracker this$0;

    public UserTracker$AnalyticsExceptionReporter(UserTracker userTracker, Tracker tracker, Thread.UncaughtExceptionHandler handler, Context context) {
        super(tracker, handler, context);
        this.this$0 = userTracker;
        setExceptionParser(new UserTracker$AnalyticsExceptionParser(userTracker));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // This result is discarded; super calls the parser again when it builds the report.
        getExceptionParser().getDescription(thread.getName(), throwable);
        // Passes on to the wrapped handler after reporting, so the normal crash behaviour still
        // happens.
        super.uncaughtException(thread, throwable);
    }
}
