/*
 * One membership renewal: a BigDecimal amount, the membership and specification bought with their
 * ids, a day count, and start and end dates kept as strings.
 */
package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

data class MemberRenewalRecordEntity(
    var amount: BigDecimal,
    var createTime: String,
    var endDate: String,
    var membershipDayNumber: Int,
    var membershipId: Long,
    var membershipName: String,
    var membershipSpecs: String,
    var membershipSpecsId: Long,
    var membershipType: String,
    var objectId: Long,
    var startDate: String,
    var updateTime: String,
    var remark: String,
)
