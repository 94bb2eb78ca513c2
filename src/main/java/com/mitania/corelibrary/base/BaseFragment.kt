/*
 * Base for fragments built on a view model plus data binding: subclasses supply the layout, views
 * and observers, and get two app-wide view models and a loading dialog. Both view models come from
 * MyApp's appViewModelProvider rather than the fragment's own provider. They are resolved lazily
 * on first use, which needs the fragment attached to an activity.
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
import com.mitania.mvvmlib.base.fragment.BaseVmDbFragment
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.base.viewmodel.EventViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    val shareViewModel: AppViewModel by lazy {
        (requireActivity().application as MyApp).appViewModelProvider[AppViewModel::class.java]
    }

    val eventViewModel: EventViewModel by lazy {
        (requireActivity().application as MyApp).appViewModelProvider[EventViewModel::class.java]
    }

    override abstract fun initView(savedInstanceState: Bundle?)

    override abstract fun layoutId(): Int

    override abstract fun createObserver()

    @SuppressLint("ResourceType")
    private var dialog: MaterialDialog? = null

    /**
     * The dialog is built once and reused, so the message from the first call stays for later
     * calls. A detached fragment has no activity, which leaves dialog null and shows nothing.
     */
    override fun showLoading(message: String) {
        if (dialog == null) {
            dialog = this.activity?.let {
                MaterialDialog(it)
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

    override fun dismissLoading() {
        dialog?.dismiss()
    }
}
