/*
 * Holds four mutable string time fields, and toString prints each one single-quoted, as in
 * EarlyTimeEntity(time='8', ...).
 */
package com.mitania.homelib.data.model

data class EarlyTimeEntity(
        var time: String,
        var day: String,
        var hour: String,
        var readyToGo: String) {

    override fun toString(): String {
        return "EarlyTimeEntity(time='$time', day='$day', hour='$hour', readyToGo='$readyToGo')"
    }
}
