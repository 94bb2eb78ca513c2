/*
 * Keeps a 60-second countdown length, MAXTIME, alongside a private per-phone-number request
 * method.
 */
package com.mitania.personalapp.viewmodel.personal

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class VerificationCodeViewModel : BaseViewModel(){

    //60s 倒计时
    private val MAXTIME = 60L

    private fun requestVerificationCode(phone: String){
    }
}
