/*
 * Bottom-fragment counterpart of BaseActivity with the same application-scoped shared view models
 * and a single loading dialog. Both models go through requireActivity(), so first access must
 * happen while the fragment is attached. initData and lazyLoadData are empty overrides that
 * subclasses may replace. Only initView, layoutId and createObserver are left abstract.
 */
package com.mitania.corelibrary.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.mitania.corelibrary.R
import com.mitania.mvvmlib.base.fragment.BaseBottomVmDBFragment
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.base.viewmodel.EventViewModel

abstract class BaseBottomFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseBottomVmDBFragment<VM, DB>() {

    val shareViewModel: AppViewModel by lazy {
        // requireActivity() throws if the fragment is detached, so touching this lazily before
        // attach fails rather than returning null.
        when (requireActivity().application) {
            is MyApp -> {
                (requireActivity().application as MyApp).appViewModelProvider[AppViewModel::class.java]
            }
            else -> {
                throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            }
        }
    }

    val eventViewModel: EventViewModel by lazy {
        when (requireActivity().application) {
            is MyApp -> {
                (requireActivity().application as MyApp).appViewModelProvider[EventViewModel::class.java]
            }
            else -> {
                throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法")
            }
        }
    }


    /**
     * 初始化view
     */
    override abstract fun initView(savedInstanceState: Bundle?)
    /**
     * 布局
     */
    override abstract fun layoutId(): Int

    @SuppressLint("ResourceType")
    private var dialog: MaterialDialog? = null
    override fun showLoading(message: String) {
        if (dialog == null) {
            // If the fragment has no activity, dialog stays null and nothing is shown, and the
            // next call tries to build it again. Unlike the activity dialog, this one sets an 8f
            // corner radius.
            dialog = this.activity?.let {
                MaterialDialog(it)
                    .cancelable(true)
                    .cancelOnTouchOutside(false)
                    .cornerRadius(8f)
                    .customView(R.layout.layout_custom_progress_dialog_view)
                    .lifecycleOwner(this)
            }
            dialog?.getCustomView()?.apply {
                val tips = this.findViewById<TextView>(R.id.loading_tips)
                // The message is set only on first creation, so later calls reuse the first text.
                tips.text = message
            }
        }
        dialog?.show()

    }

    override fun dismissLoading() {
        // Dismissing leaves the instance in place so showLoading can show it again.
        dialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()

    }






    override fun initData() {

    }

    override abstract fun createObserver()

    override fun lazyLoadData() {

    }


}
