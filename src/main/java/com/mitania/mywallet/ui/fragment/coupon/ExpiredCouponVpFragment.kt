package com.mitania.mywallet.ui.fragment.coupon

import androidx.fragment.app.Fragment

/**
 * Page "已过期" of the coupon pager.
 */
class ExpiredCouponVpFragment : CouponListVpFragment() {

    override val selectType = 2

    fun newInstance(): Fragment = ExpiredCouponVpFragment()
}
