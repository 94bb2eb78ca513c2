/*
 * Declares a view model that adds no state or methods to BaseViewModel.
 */
package com.mitania.mywallet.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class WalletPaySettingViewModel : BaseViewModel(){
}
