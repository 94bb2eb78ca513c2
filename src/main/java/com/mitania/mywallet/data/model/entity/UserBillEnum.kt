/*
 * Maps each bill type code to a display label. Callers can read the pair through key/value
 * accessors, or look up a label from a raw type string.
 */
package com.mitania.mywallet.data.model.entity

enum class UserBillEnum(
    var type: String,
    var content: String
) {
    TRADE_PAY("TRADE_PAY", "付款"),
    TRADE_RECEIVE("TRADE_RECEIVE", "收款"),
    TRADE_REFUND("TRADE_REFUND", "退款"),
    TRADE_PART_REFUND("TRADE_PART_REFUND", "部分退款"),
    WITHDRAWAL_PAY("WITHDRAWAL_PAY", "提现-支出"),
    WITHDRAWAL_RECEIVE("WITHDRAWAL_RECEIVE", "提现-收入"),
    WITHDRAWAL_REFUND("WITHDRAWAL_REFUND", "提现-退回");

    /**
     * Read-only aliases for type and content. Because those properties are var, these return
     * whatever the entry currently holds.
     */
    val key :String
        get() = type
    val value :String
        get() = content

    companion object {
        /**
         * Compares the code with each entry's type by exact, case-sensitive equality. Any string
         * that matches none of the first six entries, including an empty or unknown one, returns
         * WITHDRAWAL_REFUND's content.
         */
        fun getContent(type: String): String {
            return if (type == TRADE_PAY.type) {
                TRADE_PAY.content
            } else if (type == TRADE_RECEIVE.type) {
                TRADE_RECEIVE.content
            } else if (type == TRADE_REFUND.type) {
                TRADE_REFUND.content
            } else if (type == TRADE_PART_REFUND.type) {
                TRADE_PART_REFUND.content
            } else if (type == WITHDRAWAL_PAY.type) {
                WITHDRAWAL_PAY.content
            } else if (type == WITHDRAWAL_RECEIVE.type) {
                WITHDRAWAL_RECEIVE.content
            } else {
                WITHDRAWAL_REFUND.content
            }
        }
    }
}
