/*
 * Helpers for the soft keyboard, the app's own version, and placing a phone call. The touch form
 * of hideKeyboard checks whether a touch fell on the focused EditText and, if not, falls through
 * to the view form, which asks InputMethodManager to hide the keyboard of that view's window.
 * hideSoftKeyboard does the same for whatever has focus in an Activity. Version code and name come
 * from PackageManager for the app's own package, and tel asks in a dialog before opening the
 * dialer.
 */
package com.mitania.corelibrary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.pm.PackageInfoCompat
import com.afollestad.materialdialogs.MaterialDialog

/**
 * 应用相关: 软键盘, 版本信息, 拨号
 */
object AppUtils {

    /**
     * Hides the keyboard when a touch lands outside the focused input field.
     * [event] is in window coordinates, as Activity.onTouchEvent receives it.
     */
    fun hideKeyboard(event: MotionEvent, focus: View?, activity: Activity) {
        // Only a focused EditText is checked, so any other focused view, or none, leaves the
        // keyboard as it is.
        if (focus !is EditText) return
        val location = IntArray(2)
        focus.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        // Bounds are inclusive: with the field at left 100 and width 200, a touch at x 300 still
        // counts as inside.
        val inside = event.x >= left && event.x <= left + focus.width &&
                event.y >= top && event.y <= top + focus.height
        if (!inside) {
            hideKeyboard(focus, activity)
        }
    }

    /**
     * 隐藏 [view] 所在窗口的软键盘
     */
    fun hideKeyboard(view: View, activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 隐藏软键盘
     */
    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 关闭 [activity] 的软键盘
     */
    fun hideSoftKeyboard(activity: Activity) {
        // With nothing focused, the decor view's window token still names the Activity's window.
        hideKeyboard(activity.currentFocus ?: activity.window.decorView, activity)
    }

    /**
     * 获取版本号
     */
    fun getAppVersionCode(context: Context): Int {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // The long version code is narrowed to Int, and a code that fits in Int comes back
        // unchanged.
        return PackageInfoCompat.getLongVersionCode(info).toInt()
    }

    /**
     * 获取版本名称
     */
    fun getAppVersionName(context: Context): String {
        // versionName can be null in the package info, and that case gives "".
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * 拨打电话: asks first, then opens the dialer with [tel] filled in.
     */
    fun tel(context: Context, title: String, tel: String) {
        MaterialDialog(context).show {
            title(text = title)
            message(text = tel)
            positiveButton(text = "呼叫") {
                // ACTION_DIAL only fills in the number and the user still presses call, so no
                // CALL_PHONE permission is needed.
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
            }
            negativeButton(text = "取消")
        }
    }
}
