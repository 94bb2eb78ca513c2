/*
 * Declares no members of its own, relying entirely on BaseViewModel.
 */
package com.mitania.mywallet.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class WalletAddCreditCardViewModel: BaseViewModel() {
}
