/*
 * Kotlin extension helpers on Context, AppCompatActivity, Fragment and FragmentManager for screen
 * size, unit conversion through SizeUtils, clipboard, an accessibility-service check, toasts,
 * resource lookup, layout inflation and fragment transactions. The fragment helpers build one
 * transaction each, usually push it onto the back stack, and commit it; commit() runs later, not
 * at once. showFragment and getCurrentFragment share state through the FragmentManager's primary
 * navigation fragment: showFragment sets it and getCurrentFragment reads it back.
 */
package com.mitania.corelibrary.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.mitania.corelibrary.toast.ToastUtil
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.corelibrary.utils.SizeUtils

val Context.screenWidth: Int
    get() {
        // Read from the resources' display metrics; getScreenSize reads the same two fields
        // through WindowManager instead.
        return this.resources.displayMetrics.widthPixels
    }

val Context.screenHeight: Int
    get() {
        return this.resources.displayMetrics.heightPixels
    }

/**
 * dp转px
 */
fun Context.dp2px(dp: Float): Int {
    return SizeUtils.dp2px(dp)
}

/**
 * dp转px
 */
fun Context.dp2px(dp: Int): Int {
    return SizeUtils.dp2px(dp)
}

/**
 * px转sp
 */
fun Context.px2sp(dp: Int): Int {
    return SizeUtils.px2sp(dp)
}

private fun dip2px(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to nearest for non-negative input, e.g. 10 dp at density
    // 2.75 gives 27.5 + 0.5 = 28.0, so 28.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * The nullable cast yields null when no service comes back, and copyToClipboard's safe call then
 * does nothing.
 */
val Context.clipboardManager: ClipboardManager?
    get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

/**
 * notNullAction() when value isn't null, else nullAction().
 */
fun <T> notNull(value: Any?, notNullAction: () -> T, nullAction: () -> T): T =
    if (value != null) notNullAction() else nullAction()

/**
 * 将文字复制到粘贴板
 */
fun Context.copyToClipboard(text: String, label: String = "no") {
    val data = ClipData.newPlainText(label, text)
    clipboardManager?.setPrimaryClip(data)
}

/**
 * 检查指定的无障碍服务是否已开启
 */
fun Context.checkAccessibilityServiceEnabled(serviceName: String): Boolean {
    // The setting holds enabled services as one colon-separated string, or null when none is
    // stored, which makes the result false.
    val enabledServices = Settings.Secure.getString(
        applicationContext.contentResolver,
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
    )
    return notNull(
        enabledServices,
        {
            val mStringColonSplitter = TextUtils.SimpleStringSplitter(':')
            mStringColonSplitter.setString(enabledServices)
            // 判断服务是否已经被开启
            var enabled = false
            // Each entry is compared whole and case-insensitively, and the loop stops at the first
            // match; e.g. "a/b.S:c/d.T" with serviceName "c/d.t" is true, while "c/d" is false.
            while (!enabled && mStringColonSplitter.hasNext()) {
                enabled = mStringColonSplitter.next().equals(
                    serviceName,
                    ignoreCase = true
                )
            }
            enabled
        },
        { false })
}



/**
 * 弹吐司
 */
fun Context.toast(msg: String?, duration: Int = Toast.LENGTH_SHORT) {
    // Null, empty or whitespace-only messages are only logged, never shown.
    if (!msg.isNullOrBlank()) {
        ToastUtil.showCenterToast(this, msg, duration)
    } else {
        LogUtil.dInfo("toast内容为空")
    }
}

/**
 * 弹吐司
 */
fun Context.toast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // No blank check here, unlike the String overload.
    ToastUtil.showCenterToast(this, this.getString(resId), duration)
}

/**
 * 根据资源id获取颜色值
 */
fun Context.getColorRes(resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

/**
 * 根据资源id获取图片，支持shape selector 等
 */
fun Context.getDrawableRes(resId: Int): Drawable? {
    // Returns null when the drawable cannot be loaded.
    return ContextCompat.getDrawable(this, resId)
}

fun Context.getStringRes(id: Int): String {
    return this.resources.getString(id)
}

fun Context.getStringArray(id: Int): Array<String> {
    return this.resources.getStringArray(id)
}

fun Context.getColorStateRes(id: Int): ColorStateList? {
    return ContextCompat.getColorStateList(this, id)
}

fun Context.getDimenRes(id: Int): Int {
    // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least one pixel.
    return this.resources.getDimensionPixelSize(id)
}

/**
 * inflate布局
 */
fun Context.inflate(
    layoutResource: Int,
    parent: ViewGroup? = null,
    attachToRoot: Boolean = false
): View {
    // With the defaults the view is returned detached, and the layout params from the root tag are
    // not generated.
    return LayoutInflater.from(this).inflate(layoutResource, parent, attachToRoot)
}



fun Context.getScreenSize(): IntArray {
    val size = IntArray(2)
    val wm = this
        .getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()
    // Result order is [width, height] in pixels.
    wm.defaultDisplay.getMetrics(metrics)
    size[0] = metrics.widthPixels
    size[1] = metrics.heightPixels
    return size
}

fun Context.startActivity(cls: Class<*>) {
    this.startActivity(Intent(this, cls))
}

fun AppCompatActivity.addFragment(containerViewId: Int, fragment: Fragment) {
    // The tag is the class's simple name, so two instances of one class share a tag and a later
    // findFragmentByTag returns only one of them.
    supportFragmentManager
        .beginTransaction()
        .add(containerViewId, fragment, fragment.javaClass.simpleName)
        .addToBackStack(null)
        .commit()
}

fun AppCompatActivity.replaceFragment(containerViewId: Int, fragment: Fragment) {
    supportFragmentManager
        .beginTransaction()
        .replace(containerViewId, fragment, fragment.javaClass.simpleName)
        .addToBackStack(null)
        .commit()
}

fun AppCompatActivity.showFragment(containerViewId: Int, fragment: Fragment) {
    supportFragmentManager
        .beginTransaction().apply {
            // The current primary fragment is hidden and capped at STARTED, so it pauses but stays
            // started; the target then becomes primary and RESUMED, which getCurrentFragment
            // reports next time.
            val currentFragment = this@showFragment.getCurrentFragment()
            loge("currentFragment $currentFragment")
            currentFragment?.let {
                hide(it)
                setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
            // An instance that is already added is shown again instead of being added twice, since
            // adding the same instance again makes the FragmentManager throw.
            if (fragment.isAdded) {
                show(fragment)
            } else {
                add(containerViewId, fragment, fragment.javaClass.simpleName)
            }
        }
        .setPrimaryNavigationFragment(fragment)
        .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        .commit()
}

fun AppCompatActivity.getCurrentFragment(): Fragment? {
    return supportFragmentManager.primaryNavigationFragment
}

fun Fragment.addFragment(
    containerViewId: Int,
    showFragment: Fragment,
    hideFragment: Fragment,
    single: Boolean,
    tag: String = showFragment.javaClass.simpleName
) {
    // The lookup uses the tag, by default the simple class name of showFragment.
    val fragment = parentFragmentManager.findFragmentByTag(tag)
    // With single set and the tag already present, the fragment found by tag is shown rather than
    // the passed showFragment, and nothing new is added.
    if (single && fragment != null) {
        loge("重复加载Fragment $tag")
        parentFragmentManager
            .beginTransaction()
            .show(fragment)
            .hide(hideFragment)
            .addToBackStack(null)
            .commit()
    } else {
        loge("addFragment $tag")
        addFragment(containerViewId, showFragment, hideFragment, tag)
    }
}


fun Fragment.addFragment(
    containerViewId: Int,
    showFragment: Fragment,
    hideFragment: Fragment,
    tag: String = showFragment.javaClass.simpleName
) {
    // Adding and hiding share one back-stack entry, so popping it removes showFragment and makes
    // hideFragment visible again.
    parentFragmentManager
        .beginTransaction()
        .add(containerViewId, showFragment, tag)
        .hide(hideFragment)
        .addToBackStack(null)
        .commit()
}

fun Fragment.replaceFragment(containerViewId: Int, fragment: Fragment) {
    parentFragmentManager
        .beginTransaction()
        .replace(containerViewId, fragment)
        .addToBackStack(null)
        .commit()
}

fun Fragment.finish() {
    // Pops only the top back-stack entry, asynchronously.
    parentFragmentManager.popBackStack()
}

fun Fragment.finish(tag: String) {
    // With POP_BACK_STACK_INCLUSIVE, the newest entry named tag and every entry above it are
    // popped; if no entry has that name, nothing is popped.
    parentFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // The lambda must return the transaction it was given; this variant always adds a back-stack
    // entry.
    beginTransaction().func().addToBackStack(null).commit()
}

inline fun FragmentManager.addTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    // Same as inTransaction but without a back-stack entry, so back navigation does not undo it.
    beginTransaction().run(func).commit()
}
