/*
 * Shows a toast either centred or at the system's default position when no gravity is given. It
 * always builds and shows the toast on the main thread: a caller already on the main looper runs
 * it at once, and any other thread posts it to a main-looper Handler.
 */
package com.mitania.corelibrary.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast

/**
 * 吐司工具类. Toasts may be asked for from any thread; they are shown on the main thread.
 */
object ToastUtil {

    /**
     * 屏幕中间弹吐司
     */
    fun showCenterToast(context: Context, msg: String, duration: Int) {
        show(context, msg, duration, Gravity.CENTER)
    }

    /**
     * 屏幕底部弹吐司
     */
    fun showBottomToast(context: Context, msg: String, duration: Int) {
        show(context, msg, duration, null)
    }

    private fun show(context: Context, msg: String, duration: Int, gravity: Int?) {
        val action = Runnable {
            // A posted action may run after the caller's Activity is gone, and the application
            // context outlives it.
            val toast = Toast.makeText(context.applicationContext, msg, duration)
            gravity?.let { toast.setGravity(it, 0, 0) }
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run()
        else Handler(Looper.getMainLooper()).post(action)
    }
}
