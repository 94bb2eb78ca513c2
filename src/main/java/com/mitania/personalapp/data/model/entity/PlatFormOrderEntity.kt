/*
 * Wraps a single platform order ID, which stays reassignable after construction.
 */
package com.mitania.personalapp.data.model.entity

data class PlatFormOrderEntity(
    var platformOrderId: Long
)
