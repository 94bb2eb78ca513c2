/*
 * Holds wallet screen state. requestMyWalletData loads wallet data from the repository into
 * walletData as a ResultState. drawRule and balance are plain fields that start as an empty rule
 * and zero.
 */
package com.mitania.mywallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.mywallet.data.model.entity.DrawRuleEntity
import com.mitania.mywallet.data.model.entity.MyWalletEntity
import com.mitania.mywallet.data.repository.WalletRepository
import java.math.BigDecimal

class MyWalletViewModel:BaseViewModel() {

    var drawRule: DrawRuleEntity=DrawRuleEntity()
    var balance=BigDecimal(0)

    var walletData=MutableLiveData<ResultState<MyWalletEntity>>()

    fun requestMyWalletData(){
        request({ WalletRepository.INSTANCE.getMyWalletData() },walletData,false)

    }

}
