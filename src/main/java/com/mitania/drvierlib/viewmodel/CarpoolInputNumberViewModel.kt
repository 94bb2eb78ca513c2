/*
 * Keeps one mutable string, numberEnd, on top of BaseViewModel.
 */
package com.mitania.drvierlib.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class CarpoolInputNumberViewModel : BaseViewModel() {
    var numberEnd: String = ""
}
