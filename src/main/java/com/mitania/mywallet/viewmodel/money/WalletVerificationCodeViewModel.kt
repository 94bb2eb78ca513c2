/*
 * Declares an empty view model with no members beyond those inherited from BaseViewModel.
 */
package com.mitania.mywallet.viewmodel.money

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class WalletVerificationCodeViewModel:BaseViewModel() {
}
