/*
 * Turns screen broadcasts into listener calls: only ACTION_SCREEN_ON reaches the
 * ScreenStateListener given at construction, while screen-off and user-present actions are
 * recognised but ignored.
 */
package com.mitania.corelibrary.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ScreenBroadcastReceiver(var listener:ScreenStateListener) : BroadcastReceiver() {

    interface ScreenStateListener {
        fun onScreenOn()
    }

    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        // The constant comes first, so a null action simply compares false.
        if (Intent.ACTION_SCREEN_ON == action) {
            listener.onScreenOn()
        } else if (Intent.ACTION_SCREEN_OFF == action) {
            //息屏
        } else if (Intent.ACTION_USER_PRESENT == action) {
            //解锁
        }
    }

}
