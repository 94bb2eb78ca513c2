package com.mitania.mvvmlib.callback.livedata

import androidx.lifecycle.MutableLiveData

/**
 * String LiveData whose value is never null: "" until something is set.
 */
class StringLiveData : MutableLiveData<String>() {
    override fun getValue(): String {
        return super.getValue() ?: ""
    }
}
