package com.mitania.corelibrary.network.manager.annotation

import com.mitania.corelibrary.network.manager.NetType

/**
 * Marks a method that wants network changes of the given type.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetWork(val netType: NetType = NetType.AUTO)
