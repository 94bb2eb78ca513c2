/*
 * Holds a user's balance amounts, each a BigDecimal with a matching string, plus the ifInitPwd
 * string.
 */
package com.mitania.homelib.data.model

import java.math.BigDecimal

data class UserBalanceEntity(val balance: BigDecimal, val balanceStr: String, val ifInitPwd: String, val noWithdrawalBalance: BigDecimal, val noWithdrawalBalanceStr: String, val totalBalance: BigDecimal, val totalBalanceStr: String)
