/*
 * Mutable holder for a pricing mode, an amount type and a BigDecimal amount.
 */
package com.mitania.drvierlib.data.model

import java.math.BigDecimal

/**
 * Fields start as empty strings and zero until assigned.
 */
class ValuationWayEntity {
    /** 方式FIX固定/RANDOM随机 */
    var autonomyAmountType=""
    /** 额度 */
    var autonomyAmount=BigDecimal(0)
    /** ”0”普通拼车，使用的是半成本价 ,”1”计算公式（自主定价）时 */
    var amountMode=""
}
