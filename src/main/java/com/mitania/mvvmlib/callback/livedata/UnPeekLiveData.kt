package com.mitania.mvvmlib.callback.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData that does not replay an old value to every new observer: a value set before an observer
 * registers reaches it only if no observer has had that value yet (so a seeded value still reaches
 * the first observer, while a re-created view does not get the last event again).
 */
open class UnPeekLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    private var version = 0
    private var deliveredVersion = -1

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val registeredAt = version
        super.observe(owner, Observer<T> {
            if (version > registeredAt || deliveredVersion < version) {
                deliveredVersion = version
                observer.onChanged(it)
            }
        })
    }
}
