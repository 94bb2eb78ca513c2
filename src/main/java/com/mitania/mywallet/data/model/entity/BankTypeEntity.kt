/*
 * Wraps a single bank name string as a data class.
 */
package com.mitania.mywallet.data.model.entity

data class BankTypeEntity(
    var name: String
)
