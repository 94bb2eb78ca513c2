package com.mitania.corelibrary.base.entity

/**
 * 预估费用
 */
data class PredictAmountEntity(val discountFactor: Double,
                               val predictAmount: Double,
                               val predictSuccessAmount: Double,
                               val taxiAmount: Double)
