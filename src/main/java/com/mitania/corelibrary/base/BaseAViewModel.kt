package com.mitania.corelibrary.base

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

open class BaseAViewModel : BaseViewModel() {

    /**
     * Superclass init runs first, so appContext is resolved before any subclass code runs.
     */
    init {
        // Resolves the lazily held application context
        appContext
    }


}
