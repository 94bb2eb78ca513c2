/*
 * Gives a fragment a data-bound layout and a view model resolved from its first type argument.
 * onAttach keeps the host activity, and onCreateView inflates the binding. onViewCreated creates
 * the model, wires its loading events and calls the subclass hooks. onResume runs lazyLoadData the
 * first time after each view creation.
 */
package com.mitania.mvvmlib.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mitania.mvvmlib.base.getVmClazz
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

/**
 * Fragment with a data-bound layout and its own view model. Once the view exists: initView,
 * createObserver, initData; lazyLoadData runs on the first resume of each view.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    lateinit var mActivity: AppCompatActivity

    private var isFirst = true

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    open fun initData() {}

    open fun lazyLoadData() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, because any other context makes this cast throw.
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Uses the view lifecycle owner, not the fragment, so bound LiveData stops once the view
        // is destroyed while the fragment lives on.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting the flag here means a view rebuilt from the back stack runs lazyLoadData
        // again.
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        // Observed with the view's lifecycle, so each new view registers its own observers and the
        // old ones go away with the old view.
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner, Observer { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner, Observer { dismissLoading() })
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }
}
