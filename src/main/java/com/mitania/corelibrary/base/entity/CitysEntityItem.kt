/*
 * Holds one city entry: area code, center, city code and name.
 */
package com.mitania.corelibrary.base.entity

data class CitysEntityItem(
        val areaCode: String,
        val center: String,
        val cityCode: String,
        val name: String
)
