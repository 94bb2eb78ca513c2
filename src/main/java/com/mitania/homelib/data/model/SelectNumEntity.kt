/*
 * Selectable option pairing content text with a number kept as a string, and unselected by
 * default.
 */
package com.mitania.homelib.data.model

data class SelectNumEntity(
    var content: String,
    var num: String,
    var select: Boolean = false
)
