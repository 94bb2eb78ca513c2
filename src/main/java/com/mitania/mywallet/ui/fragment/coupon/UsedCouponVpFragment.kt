package com.mitania.mywallet.ui.fragment.coupon

import androidx.fragment.app.Fragment

/**
 * Page "已使用" of the coupon pager.
 */
class UsedCouponVpFragment : CouponListVpFragment() {

    override val selectType = 1

    fun newInstance(): Fragment = UsedCouponVpFragment()
}
