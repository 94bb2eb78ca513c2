package com.mitania.citypickerlib.model

/**
 * A city of the picker; pinyin is the upper-case first letter of its name's pinyin, or "#".
 */
data class City(
    val name: String,
    val areaCode: String,
    val cityCode: String,
    val pinyin: String,
    val center: String
)
