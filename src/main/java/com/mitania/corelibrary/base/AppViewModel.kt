/*
 * Holds app-wide state that screens observe: the service phone number, the logged-in user, the
 * trip origin and destination, and an update flag. Origin and destination start from
 * default-constructed objects and the update flag starts true. The payment-type and
 * push-registration fields are plain strings, so changing them notifies no one.
 */
package com.mitania.corelibrary.base

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.utils.CacheUtil
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mvvmlib.callback.livedata.UnPeekLiveData

class AppViewModel : BaseViewModel() {


    /**
     * 客服电话
     */
    var serviceTel = UnPeekLiveData<String>()

    /**
     * 登录用户信息
     */
    var userinfo = UnPeekLiveData<UserInfo>()

    /**
     * 起始地址
     */
    var originStroke = UnPeekLiveData<Origin>(Origin())

    /**
     * 目的地址
     */
    var destStroke = UnPeekLiveData<Dest>(Dest())

    /**
     * 是否更新
     */
    var isUpdateV = UnPeekLiveData<Boolean>(true)
    /***
     * 选择付款方式
     */
    var payTypeStatus = ""

    /**
     * 用于记录推送注册ID
     */
    var shareRegistrationID: String = ""

    init {
        // Seeding from CacheUtil means userinfo holds the cached login as soon as the model is
        // built, rather than starting empty.
        userinfo.value = CacheUtil.getUser()
        "AppViewModel INit start".loge()

    }



}
