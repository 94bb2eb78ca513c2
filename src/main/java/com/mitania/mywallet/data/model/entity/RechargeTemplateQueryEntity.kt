/*
 * Recharge template query whose defaults ask for page 1, 20 items, for ANDROID.
 */
package com.mitania.mywallet.data.model.entity

data class RechargeTemplateQueryEntity(
    val appType: String ="ANDROID",
    val pageNo: Int =1,
    val pageSize: Int =20,
)
