/*
 * Checks bank card input: a number passes only at exactly 16 characters, and the credit type check
 * always passes.
 */
package com.mitania.mywallet.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class WalletAddBankCardViewModel: BaseViewModel() {


    fun checknumber(number:String):Boolean{
        return  number.length==16
    }

    fun checkCreditType():Boolean{
        return  true
    }

}
