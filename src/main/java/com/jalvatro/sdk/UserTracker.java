/*
 * Wraps a Google Analytics tracker in a lazily created singleton. register builds the tracker and
 * installs a crash reporter in front of the previous default uncaught-exception handler, and the
 * screen and event methods then send hits through that tracker. Every event uses category "cn" and
 * an action string that embeds the SDK version. A crash description joins the throwing frame with
 * the first frame inside com.jalvatro.sdk found among its causes. register must run first, because
 * the tracking methods dereference tracker, which stays null until then.
 */
package com.jalvatro.sdk;

import android.content.Context;

import com.google.android.gms.analytics.ExceptionParser;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.AppViewBuilder;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

public class UserTracker {
    private static UserTracker _instance = null;
    private static final String PROPERTY_ID = "UA-00000000-0";
    private static final String TAG = UserTracker.class.getSimpleName();
    private static final String version = "1.0001";
    private Tracker tracker;

    private UserTracker() {
    }

    /**
     * Walks the cause chain and returns the first frame found in com.jalvatro.sdk; it returns an
     * empty string if no cause has one.
     */
    final String getCauseExceptionInfo(Throwable throwable) {
        String result = "";
        Throwable temp = throwable;
        // The loop stops at the first cause that yields a frame. Passing false leaves out the
        // exception text, so only "@File:line" comes back.
        while (temp != null && result.isEmpty()) {
            result = getExceptionInfo(temp, "com.jalvatro.sdk", false);
            temp = temp.getCause();
        }
        return result;
    }

    final String getExceptionInfo(Throwable throwable, String packageFilter, boolean withDescription) {
        String result = "";
        for (StackTraceElement element : throwable.getStackTrace()) {
            String name = element.getClassName();
            name = name.toLowerCase();
            if (packageFilter.isEmpty() || (!packageFilter.isEmpty() && name.contains(packageFilter))) {
                String append;
                if (withDescription) {
                    append = throwable.toString();
                } else {
                    append = "";
                }
                result = append + "@" + element.getFileName() + ":" + String.valueOf(element.getLineNumber());
                break;
            }
        }
        return result;
    }

    public static UserTracker getInstance() {
        if (_instance == null) {
            _instance = new UserTracker();
        }
        return _instance;
    }

    private void track(String category, String action, String label) {
        // A hit with no category or no action is dropped without notice; the label is optional.
        if (category != null && action != null) {
            EventBuilder builder = new EventBuilder().setCategory(category).setAction(action);
            if (label != null) {
                builder.setLabel(label);
            }
            tracker.send(builder.build());
        }
    }

    public void register(Context context) {
        GoogleAnalytics mGoogleAnalytics = GoogleAnalytics.getInstance(context);
        Logger logger = mGoogleAnalytics.getLogger();
        logger.setLogLevel(0);
        tracker = mGoogleAnalytics.newTracker(PROPERTY_ID);
        // The reporter is given the previous default handler, so crashes still reach that handler
        // after they are reported.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        AnalyticsExceptionReporter exceptionReporter = new AnalyticsExceptionReporter(this, tracker, handler, context);
        Thread.setDefaultUncaughtExceptionHandler(exceptionReporter);
    }

    public void setScreen(String screenName) {
        tracker.setScreenName(screenName);
    }

    public void startSession(String screenName) {
        tracker.setScreenName(screenName);
        // This marks the hit as the start of a new session, after setting the screen name it
        // reports.
        tracker.send(new AppViewBuilder().setNewSession().build());
    }

    public void trackCurrentScreen() {
        tracker.send(new AppViewBuilder().build());
    }

    public void trackError(String error) {
        if (error != null) {
            String category = "cn";
            // For the error "x", the action becomes "android-cn-v1.0001-[Error]:x" and the label
            // is "Error".
            track(category, String.format("android-%s-v%s-[Error]:%s", category, version, error), "Error");
        }
    }

    public void trackEvent(String event) {
        trackEventWithEventLabel(event, null);
    }

    public void trackEventWithEventLabel(String event, String label) {
        if (event != null) {
            String category = "cn";
            track(category, String.format("android-%s-v%s-%s", category, version, event), label);
        }
    }

    static class AnalyticsExceptionReporter extends ExceptionReporter {
        final UserTracker userTracker;

        public AnalyticsExceptionReporter(UserTracker userTracker, Tracker tracker, Thread.UncaughtExceptionHandler handler, Context context) {
            super(tracker, handler, context);
            this.userTracker = userTracker;
            setExceptionParser(new AnalyticsExceptionParser(userTracker));
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            getExceptionParser().getDescription(thread.getName(), throwable);
            super.uncaughtException(thread, throwable);
        }
    }

    static class AnalyticsExceptionParser implements ExceptionParser {
        final UserTracker userTracker;

        AnalyticsExceptionParser(UserTracker userTracker) {
            this.userTracker = userTracker;
        }

        @Override
        public String getDescription(String threadName, Throwable throwable) {
            // Joins the top frame and its exception text with the first SDK frame from the causes,
            // then keeps only the first 150 characters.
            String model = userTracker.getExceptionInfo(throwable, "", true) + userTracker.getCauseExceptionInfo(throwable.getCause());
            if (model.length() > 150) {
                model = model.substring(0, 150);
            }
            return model;
        }
    }
}
