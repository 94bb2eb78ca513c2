/*
 * Holds one task's values immutably: the completeNumber and targetOrderNumber counts, a Coupon,
 * and start and end times as strings.
 */
package com.mitania.personalapp.data.model.entity

data class Task(
    val completeNumber: Int,
    val coupon: Coupon,
    val endTime: String,
    val money: Int,
    val rewardType: String,
    val startTime: String,
    val status: String,
    val targetOrderNumber: Int,
    val taskName: String
)
