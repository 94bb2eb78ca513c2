/*
 * Holds one membership type's reward amounts, platform extraction scales and yearly pricing, with
 * its purchasable specs nested as a list. Amounts use BigDecimal, so data-class equality treats
 * 1.0 and 1.00 as different.
 */
package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

data class MemberInfoListsEntity(
    var id: Long,
    var lowerLevelBybusReward: BigDecimal,
    var lowerLevelPurchaseMemberReward: BigDecimal,
    var lowerLevelReceiveOrderReward: BigDecimal,
    var lowerLowerLevelBybusReward: BigDecimal,
    var lowerLowerLevelReceiveOrderReward: BigDecimal,
    var membershipType: String,
    var name: String,
    var platformExtractScale: BigDecimal,
    var platformExtractScaleReduce: BigDecimal,
    var specsList: List<Specs>,
    var sumCouponAmount: Int,
    var yearAmount: BigDecimal,
    var yearSpecId: Long,
){
    /**
     * One purchasable spec of the membership, with its price, validity term, coupon count and
     * bonus rate.
     */
    data class Specs(
        var id: Long,
        var memberBonusRate: BigDecimal,
        var price: BigDecimal,
        var quotationGiveSpecsId: Long,
        var quotationGiveSpecsSplitAmount: BigDecimal,
        var relatedValue: BigDecimal,
        var sumCouponAmount: Int,
        var validTerm: Int,
    )
}
