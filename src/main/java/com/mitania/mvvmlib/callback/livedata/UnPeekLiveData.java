package com.mitania.mvvmlib.callback.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData that does not replay an old value to every new observer: a value set before an observer
 * registers reaches it only if no observer has had that value yet (so a seeded value still reaches
 * the first observer, while a re-created view does not get the last event again).
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    private int version = 0;
    private int deliveredVersion = -1;

    public UnPeekLiveData() {
        super();
    }

    public UnPeekLiveData(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        final int registeredAt = version;
        super.observe(owner, value -> {
            if (version > registeredAt || deliveredVersion < version) {
                deliveredVersion = version;
                observer.onChanged(value);
            }
        });
    }
}
