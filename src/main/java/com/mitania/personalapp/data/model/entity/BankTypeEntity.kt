/*
 * A single-field data class whose name is a var, so reassigning it changes equals and hashCode.
 */
package com.mitania.personalapp.data.model.entity

data class BankTypeEntity (
        var name: String /*银行名字*/
)
