package com.mitania.mywallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mywallet.data.model.entity.DrawRuleEntity
import com.mitania.mywallet.data.model.entity.ResponseWithDrawApplyEntity
import com.mitania.mywallet.data.model.entity.WithDrawPayEntity
import com.mitania.mywallet.data.model.entity.WithdrawalApplyEntity
import com.mitania.mywallet.data.repository.WalletRepository

/**
 * drawRule and balance are plain vars, not LiveData, so changing them notifies no observer.
 */
class WalletDrawMoneyModel : BaseViewModel(){

    /** Withdrawal rules */
    var  drawRule = DrawRuleEntity()

    /** Wallet balance */
    var balance = "0"

    /** Withdrawal application result */
    var withDraw: MutableLiveData<ResultState<ResponseWithDrawApplyEntity>> = MutableLiveData()
    /**
     * Unlike withDraw, this holds the whole ApiResponse wrapper rather than unwrapped data, so
     * observers unwrap it themselves.
     */
    var drawPayResult: MutableLiveData<ResultState<ApiResponse<String>>> = MutableLiveData()

    /**
     * Submits a withdrawal application.
     * @param name account holder name
     * @param account target account
     * @param money amount to withdraw
     */
    fun  postWalletWithdrawalApply(name:String,account:String,money:String){
        // money.toFloat() throws NumberFormatException for blank or non-numeric text before any
        // request starts, so the amount must be numeric, e.g. "12.50" becomes 12.5f.
        request({WalletRepository.INSTANCE.postWalletWithdrawalApply(WithdrawalApplyEntity(money.toFloat(), account, name))} ,withDraw,true,"正在提交数据...")
    }

    /**
     * Confirms a withdrawal with the pay password.
     * @param payPassword pay password
     * @param userBillId  bill id of the withdrawal
     */
    fun postWalletWithDrawPay(payPassword:String,userBillId:Long){
        requestNoCheck({WalletRepository.INSTANCE.postWalletWithDrawPay(WithDrawPayEntity(payPassword,userBillId))} ,drawPayResult,true )
    }
}
