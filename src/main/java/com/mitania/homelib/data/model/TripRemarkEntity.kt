/*
 * Pairs a tag id with its text; isSelect defaults to false and stays mutable.
 */
package com.mitania.homelib.data.model

class TripRemarkEntity(
    var tagId: Long,var tag: String,var isSelect:Boolean = false
)
