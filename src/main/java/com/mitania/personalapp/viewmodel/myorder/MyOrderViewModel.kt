/*
 * Declares an empty view model that only inherits what BaseViewModel provides.
 */
package com.mitania.personalapp.viewmodel.myorder

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class MyOrderViewModel : BaseViewModel() {
}
