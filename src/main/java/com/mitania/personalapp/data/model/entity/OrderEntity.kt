/*
 * Immutable summary of one order: id, destination, origin, paid amount as a Float, status text and
 * trip start time as a string.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

data class OrderEntity(
    val id: Long,
    val dest: Dest,
    val origin: Origin,
    val payMoney: Float,
    val status: String,
    val tripStartTime: String
)
