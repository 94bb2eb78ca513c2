/*
 * Carries one mutable success flag, which is true unless set otherwise.
 */
package com.mitania.corelibrary.network.manager

data class NetState(var isSuccess:Boolean=true)
