/*
 * Empty view model whose type fills the view-model slot of WXPayEntryActivity's base class.
 */
package com.mitania.jumpool.viewmodel

import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class WxPayViewModle : BaseViewModel() {
}
