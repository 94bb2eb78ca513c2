/*
 * Base for data-binding activities. It wraps the context through LanguagesManager, hides the
 * keyboard when a touch begins, and shows one reused loading dialog. It also exposes two view
 * models that come from MyApp's appViewModelProvider rather than the activity's own store, so
 * activities that reach them through the same provider share the instances. Both are lazy: nothing
 * is looked up until first access, and that access throws if the Application is not MyApp.
 */
package com.mitania.corelibrary.base

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.mitania.corelibrary.R
import com.mitania.corelibrary.utils.AppUtils
import com.mitania.mvvmlib.base.activity.BaseVmDBActivity
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.base.viewmodel.EventViewModel
import com.peakpharm.multilanguagelibrary.LanguagesManager

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding>  : BaseVmDBActivity<VM, DB>() {

    val shareViewModel: AppViewModel by lazy {
        when (application) {
            is MyApp -> {
                (application as MyApp).appViewModelProvider[AppViewModel::class.java]
            }
            else -> {
                // The check is only against MyApp. The throw happens on first access to
                // shareViewModel, not when the activity is created.
                throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            }
        }
    }
    val eventViewModel: EventViewModel by lazy {
        when (application) {
            is MyApp -> {
                (application as MyApp).appViewModelProvider[EventViewModel::class.java]
            }
            else -> {
                throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping newBase before handing it to super means resources and inflated layouts built
        // on this activity use the context that LanguagesManager returns.
        super.attachBaseContext(LanguagesManager.attach(newBase))
    }

    /**
     * 初始化view
     */
    override abstract fun initView(savedInstanceState: Bundle?)
    /**
     * 布局
     */
    override abstract fun layoutId(): Int

    /**
     * 打开等待框
     */
    private var dialog: MaterialDialog? = null
    override fun showLoading(message: String) {
        // The dialog is built only once. If showLoading("A") is followed by showLoading("B"), the
        // second call still shows "A", because the text is only set here.
        if (dialog == null) {
            // cancelable(true) lets Back close the dialog while outside taps are ignored.
            // lifecycleOwner ties the dialog to this activity so it is dismissed when the activity
            // is destroyed.
            dialog = this.let {
                MaterialDialog(this)
                    .cancelable(true)
                    .cancelOnTouchOutside(false)
                    .customView(R.layout.layout_custom_progress_dialog_view)
                    .lifecycleOwner(this)
            }
            dialog?.getCustomView()?.apply {
                val tips = this.findViewById<TextView>(R.id.loading_tips)
                tips.text = message
            }
        }
        dialog?.show()

    }

    /**
     * 关闭等待框
     */
    override fun dismissLoading() {
        // Dismissing keeps the instance for reuse. Calling this before any showLoading does
        // nothing.
        dialog?.dismiss()
    }

    override abstract fun createObserver()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                // Activity.onTouchEvent only receives touches that no view consumed. currentFocus
                // may be null here, and super still runs afterwards.
                AppUtils.hideKeyboard(event, currentFocus, this)
            }
        }
        return super.onTouchEvent(event)
    }


}
