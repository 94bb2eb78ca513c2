/*
 * An empty view model that adds no fields or methods to BaseViewModel.
 */
package com.mitania.signlib.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class BindPhoneViewModel : BaseViewModel() {

}
