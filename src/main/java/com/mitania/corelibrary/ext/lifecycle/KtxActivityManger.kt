/*
 * Keeps a list of live activities. Once KtxLifeCycleCallBack is registered with the Application,
 * it adds each activity on creation and removes it on destruction. finishAllActivity finishes
 * every listed activity and empties the list.
 */
package com.mitania.corelibrary.ext.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's live activities, oldest first (kept by KtxLifeCycleCallBack).
 */
object KtxActivityManger {
    private val activities = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        activities.add(activity)
    }

    fun popActivity(activity: Activity) {
        activities.remove(activity)
    }

    fun finishAllActivity() {
        // Loops over a copy, so removals made while finishing cannot disturb the loop.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }
}

class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = KtxActivityManger.pushActivity(activity)
    override fun onActivityDestroyed(activity: Activity) = KtxActivityManger.popActivity(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
