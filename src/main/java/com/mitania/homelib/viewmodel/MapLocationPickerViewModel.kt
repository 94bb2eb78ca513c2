/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.mitania.homelib.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class MapLocationPickerViewModel : BaseViewModel() {
}
