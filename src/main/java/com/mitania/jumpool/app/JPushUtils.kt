/*
 * Tells whether a given package has a running process.
 */
package com.mitania.jumpool.app

import android.app.ActivityManager
import android.content.Context

object JPushUtils {
    /**
     * Whether a process of [packageName] is running now.
     */
    fun isAppAlive(context: Context, packageName: String): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The process name must equal the package exactly, and a null process list gives false.
        return manager.runningAppProcesses?.any { it.processName == packageName } == true
    }
}
