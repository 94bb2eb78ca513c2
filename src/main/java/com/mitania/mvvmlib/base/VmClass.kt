package com.mitania.mvvmlib.base

import java.lang.reflect.ParameterizedType

/**
 * The view model class a screen names as the first type argument of its base class
 * (e.g. SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>).
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> {
    var type = obj.javaClass.genericSuperclass
    while (type !is ParameterizedType) {
        type = (type as Class<*>).genericSuperclass
    }
    return type.actualTypeArguments[0] as Class<VM>
}
