/*
 * Runs a data-bound bottom sheet. onCreate applies the subclass's dialog style and theme, and
 * onCreateView inflates the binding. onViewCreated creates the view model and calls initView,
 * createObserver and initData. onStart pins the dialog window to the bottom at full width, reading
 * its height from needFullHeight on each start. lazyLoadData follows on the first onResume after
 * each view creation.
 */
package com.mitania.mvvmlib.base.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mitania.mvvmlib.base.getVmClazz
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

/**
 * Bottom sheet: a DialogFragment at the bottom of the screen, full width, with a data-bound layout
 * and its own view model; same call order as BaseVmDbFragment.
 */
abstract class BaseBottomVmDBFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    /**
     * Reset to true in onViewCreated and cleared by the first onResume, so lazyLoadData runs once
     * per created view.
     */
    private var isFirst = true

    private var needFullHeight = false

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun setThemeId(): Int

    abstract fun setStyleId(): Int

    open fun initData() {}

    open fun lazyLoadData() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    /**
     * true: the sheet takes the whole height; false: as high as its content.
     */
    fun setNeedFullHeight(full: Boolean) {
        // This value is read in onStart, so a change takes effect the next time the sheet starts.
        needFullHeight = full
    }

    fun isNeedFullHeight(): Boolean = needFullHeight

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built, which DialogFragment does after onCreate. The style
        // id goes first and the theme id second.
        setStyle(setStyleId(), setThemeId())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Uses the view's lifecycle rather than the fragment's, so LiveData bound in the layout
        // stops updating once the view is destroyed.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        // The model is scoped to this fragment, so a recreated view gets the same model for as
        // long as the fragment lives.
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner, Observer { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner, Observer { dismissLoading() })
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onStart() {
        super.onStart()
        // If the dialog or its window is null, the window layout is left unchanged.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (needFullHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
