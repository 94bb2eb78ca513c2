/*
 * Holds two read-only lists of CrossCity entries, one cross-city and one current-city.
 */
package com.mitania.drvierlib.data.model

data class PassNumByAreaEntity(
    val crossCityList: List<CrossCity>,
    val currentCityList: List<CrossCity>
)
