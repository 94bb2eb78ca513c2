package com.mitania.mywallet.ui.fragment.coupon

import androidx.fragment.app.Fragment

/**
 * Page "未使用" of the coupon pager.
 */
class UnusedCouponVpFragment : CouponListVpFragment() {

    override val selectType = 0

    fun newInstance(): Fragment = UnusedCouponVpFragment()
}
