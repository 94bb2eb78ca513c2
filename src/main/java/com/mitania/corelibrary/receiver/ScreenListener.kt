/*
 * Watches for the screen turning on by registering a ScreenBroadcastReceiver on mContext, filtered
 * to ACTION_SCREEN_ON. begin registers the receiver and then asks PowerManager whether the screen
 * is already on, calling onScreenOn at once if so. The listener therefore learns the current state
 * as well as later changes. Each begin replaces any earlier receiver, and unregisterListener
 * releases the current one.
 */
package com.mitania.corelibrary.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import com.mitania.corelibrary.receiver.ScreenBroadcastReceiver.ScreenStateListener

class ScreenListener(// 上下文
    var mContext: Context
) {
    // 广播接受者

    private var mScreenReceiver: ScreenBroadcastReceiver? = null

    /**
     * 开始监听screen状态
     *
     * @param listener
     */
    fun begin(listener: ScreenStateListener): ScreenListener {
        registerListener(listener)
        getScreenState(listener)
        return this
    }

    /**
     * 获取screen状态
     *
     * @param listener
     */
    private fun getScreenState(listener: ScreenStateListener) {
        val manager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        if (manager.isScreenOn) {
            listener.onScreenOn()
        }
    }

    /**
     * 停止screen状态监听
     */
    fun unregisterListener() {
        mContext.unregisterReceiver(mScreenReceiver)
        mScreenReceiver = null
    }

    /**
     * 启动screen状态广播接收器
     *
     * @param listener
     */
    private fun registerListener(listener: ScreenStateListener) {
        // A second begin unregisters the earlier receiver before replacing this reference.
        mScreenReceiver?.let { mContext.unregisterReceiver(it) }
        // The new receiver keeps the listener, so that listener hears every later screen-on
        // broadcast until the receiver is unregistered.
        mScreenReceiver = ScreenBroadcastReceiver(listener)
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)

        mContext.registerReceiver(mScreenReceiver, filter)
    }
}
