// Stands in for Fabric Crashlytics: crash reports only go to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable t) { Log.w("Crashlytics", "exception", t); }

    public static void log(String msg) { Log.i("Crashlytics", msg); }
}
