/*
 * Immutable pair of strings, bindId and telX, compared by value.
 */
package com.mitania.corelibrary.base.entity

data class TelNumberEntity(val bindId: String, val telX: String)
