/*
 * Sets the activity's content through data binding and creates the view model named by the
 * subclass's first type argument. It routes that model's loading events to showLoading and
 * dismissLoading, then calls initView and createObserver, in that order.
 */
package com.mitania.mvvmlib.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.mitania.mvvmlib.base.getVmClazz
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

/**
 * Activity with a data-bound layout and its own view model: sets the content from layoutId(),
 * creates the view model, then calls initView and createObserver.
 */
abstract class BaseVmDBActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit fields are assigned here, before the subclass hooks run, and reading them
        // any earlier throws.
        mDatabind = DataBindingUtil.setContentView(this, layoutId())
        mDatabind.lifecycleOwner = this
        // The provider returns the instance it already holds for this activity if there is one, so
        // the model outlives a configuration change.
        mViewModel = ViewModelProvider(this).get(getVmClazz<VM>(this))
        // The string sent through showDialog becomes showLoading's message.
        mViewModel.loadingChange.showDialog.observe(this, Observer { showLoading(it) })
        mViewModel.loadingChange.dismissDialog.observe(this, Observer { dismissLoading() })
        initView(savedInstanceState)
        createObserver()
    }
}
