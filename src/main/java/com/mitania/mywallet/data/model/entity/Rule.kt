/*
 * Mutable limit rule with frequency, lowest and upper limits and an optional type.
 */
package com.mitania.mywallet.data.model.entity

data class Rule(
    var frequencyLimit: Int,
    var lowestLimit: Int,
    var type: String?,
    var upperLimit: Int
)
