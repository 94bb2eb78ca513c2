package com.mitania.mvvmlib.callback.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

/**
 * String LiveData whose value is never null: "" until something is set.
 */
public class StringLiveData extends MutableLiveData<String> {
    @NonNull
    @Override
    public String getValue() {
        String value = super.getValue();
        return value == null ? "" : value;
    }
}
