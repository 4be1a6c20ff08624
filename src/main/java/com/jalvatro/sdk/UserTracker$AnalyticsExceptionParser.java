package com.jalvatro.sdk;

import com.google.android.gms.analytics.ExceptionParser;

class UserTracker$AnalyticsExceptionParser implements ExceptionParser {
    final UserTracker this$0;

    UserTracker$AnalyticsExceptionParser(UserTracker userTracker) {
        this.this$0 = userTracker;
    }

    @Override
    public String getDescription(String threadName, Throwable throwable) {
        // Joins the top frame of any class with its description and the first sdk frame from the
        // cause chain.
        String model = this$0.getExceptionInfo(throwable, "", true) + this$0.getCauseExceptionInfo(throwable.getCause());
        // The text is cut to 150 characters so the crash description stays short.
        if (model.length() > 150) {
            model = model.substring(0, 150);
        }
        return model;
    }
}
