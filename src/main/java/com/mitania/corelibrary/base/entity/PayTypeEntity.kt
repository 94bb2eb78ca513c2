/*
 * Mutable value holder; defaults give an enabled, unselected entry with zero ids.
 */
package com.mitania.corelibrary.base.entity

data class PayTypeEntity(var drawableId: Int = 0, var payNameId: Int = 0,
                         var balance: String = "", var isSelect: Boolean = false,
                         var isEnable: Boolean = true)
