/*
 * Data class for one membership spec, with its amount as BigDecimal, a length in days and its ids.
 */
package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

data class Specs (
    var amount: BigDecimal,
    var days:Int,
    var id:Long,
    var membershipId:Long,
    var name:String,
    var specsType:String
)
