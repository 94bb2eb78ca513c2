/*
 * Holds one trip's status as immutable values: route endpoints, start time, seat, bag and
 * passenger counts, and a BigDecimal amount with its mode and type strings.
 */
package com.mitania.drvierlib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import java.math.BigDecimal

data class DriverTripStatusEntity(
        val amountMode: String,
        val autonomyAmount: BigDecimal,
        val autonomyAmountType: String,
        val dest: Dest,
        val id: Long,
        val maxBags: Int,
        val origin: Origin,
        val peoples: Int,
        val status: String,
        val togetherRequestNumber: Int,
        val totalSeats: Int,
        val tripStartTime: String
)
