/*
 * Immutable code, name and count; equality compares all three fields.
 */
package com.mitania.drvierlib.data.model

data class CrossCity(val code: String, val name: String, val number: Int)
