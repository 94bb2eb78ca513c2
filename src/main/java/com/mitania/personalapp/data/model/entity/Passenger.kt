/*
 * Immutable passenger record: display name, advance and received amounts as BigDecimal for exact
 * decimals, an integer score, an avatar string, two ids and an evaluation marker held as text.
 */
package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

data class Passenger(
    val displayName: String,
    val realAdvanceAmount: BigDecimal,
    val receiveAmount: BigDecimal,
    val score: Int,
    val userAvator: String,
    val togetherId: Long,
    val passId: Long,
    val ifEvaluate: String
)
