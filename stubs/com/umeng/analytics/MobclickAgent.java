// Stands in for UMeng analytics (the served jar fails the JVM's verifier): events and page
// resumes/pauses are logged, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onEvent(Context context, String event) { Log.i("MobclickAgent", event); }

    public static void onResume(Context context) { Log.i("MobclickAgent", "resume " + context); }

    public static void onPause(Context context) { Log.i("MobclickAgent", "pause " + context); }
}
