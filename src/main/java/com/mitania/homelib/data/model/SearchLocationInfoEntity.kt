/*
 * Plain class holding only a name; it is not a data class, so equality is by reference.
 */
package com.mitania.homelib.data.model

class SearchLocationInfoEntity(
        val name: String,
)
