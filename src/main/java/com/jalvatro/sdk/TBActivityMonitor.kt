/*
 * Tracks activities from creation to destruction through lifecycle callbacks. It learns of nothing
 * until it is registered with the application.
 */
package com.jalvatro.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the SDK's view of the app's live activities (so a flow can close its screens at once).
 */
object TBActivityMonitor : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    private val liveActivities = ArrayList<Activity>()

    /** Finishes every live activity of the given classes. */
    fun closeActivity(vararg classes: Class<out Activity>) {
        // The class must match exactly, so instances of subclasses stay open. filter copies the
        // matches first. finish ends each activity later, and onActivityDestroyed then removes it
        // from the list.
        liveActivities.filter { it.javaClass in classes }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        liveActivities.add(activity)
    }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        liveActivities.remove(activity)
    }
}
