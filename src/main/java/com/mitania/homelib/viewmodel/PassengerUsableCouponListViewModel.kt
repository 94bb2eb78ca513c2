/*
 * Holds the single coupon the user picked from the usable list, null until a choice is made.
 */
package com.mitania.homelib.viewmodel

import com.mitania.homelib.data.model.AvailableCouponEntity
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class PassengerUsableCouponListViewModel : BaseViewModel() {

    // 用户选择的优惠券
    var selectedCoupon: AvailableCouponEntity? = null

}
