/*
 * Bundles a UserMembership with a BigDecimal sumIncome and string creation and update times.
 */
package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

data class MemberShipMyInfoEntity(
    var createTime: String,
    var sumIncome: BigDecimal,
    var updateTime: String,
    var userMembership: UserMembership
)
