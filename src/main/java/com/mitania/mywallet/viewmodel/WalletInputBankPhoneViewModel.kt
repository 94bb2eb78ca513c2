/*
 * Accepts a target of at least six characters and keeps the last accepted one in sendTarget;
 * selectorAreaName is only logged.
 */
package com.mitania.mywallet.viewmodel

import com.mitania.corelibrary.utils.LogUtil
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class WalletInputBankPhoneViewModel : BaseViewModel(){


    fun requestCode() {
    }

    /**
     * Assigned only when checkPhone returns true; reading it before then throws.
     */
    lateinit var sendTarget : String
    fun checkPhone(selectorAreaName: String, target: String):Boolean{
        LogUtil.wInfo("checkPhone $selectorAreaName  $target")
        if(target.length < 6){
            return false
        }
        sendTarget = target
        return true
    }
}
