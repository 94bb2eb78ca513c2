package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

/**
 * status String 是
 * 会员状态
 * membershipType String 是
 * 会员类型
 * yearSpecId Long 是
 * 年费规格ID
 * membershipId Long 是
 * 优惠厅会员ID
 * couponDtos Array 是
 * platformExtractScale BigDecimal 是
 * 平台抽佣比例
 * id Long 是
 * name String 是
 * 名称
 * platformExtractScaleReduce BigDecimal 是
 * 相比普通用户减免金额
 * sumCouponAmount Int 是
 * 优惠券数量
 * expiredDate String 是
 * 过期日期
 * lowerLevelBybusReward BigDecimal 是
 * 下级购买优惠券赚取
 * lowerLevelPurchaseMemberReward BigDecimal 是
 * 下级购买会员赚取
 * lowerLevelReceiveOrderReward BigDecimal 是
 * 下级分享第一张优惠券赚取
 * lowerLowerLevelBybusReward BigDecimal 是
 * 下下级购买优惠券赚取
 * lowerLowerLevelReceiveOrderReward BigDecimal 是
 * 下下级分享第一张优惠券赚取
 */
data class UserMembership(
    var couponDtos: java.util.ArrayList<CouponDto>,
    var expiredDate: String,
    var id: Long,
    var lowerLevelBybusReward: BigDecimal,
    var lowerLevelPurchaseMemberReward: BigDecimal,
    var lowerLevelReceiveOrderReward: BigDecimal,
    var lowerLowerLevelBybusReward: BigDecimal,
    var lowerLowerLevelReceiveOrderReward: BigDecimal,
    var membershipId: Long,
    var membershipType: String,
    var name: String,
    var platformExtractScale: BigDecimal,
    var platformExtractScaleReduce: BigDecimal,
    var status: String,
    var sumCouponAmount: Int,
    var yearSpecId: Long
)
