/*
 * Immutable car color option pairing a hex value with color and title text.
 */
package com.mitania.personalapp.data.model.entity

data class ProfileCarColorEntity(
    val carColorHex: String,
    val color: String,
    val title: String
)
