/*
 * Mutable, Serializable contact record; id defaults to 0 and area code to empty.
 */
package com.mitania.personalapp.data.model.entity

import java.io.Serializable

data class UpdateContactEntity(
    var contactName: String,
    var contactPhone: String,
    var id: Long = 0,
    var contactAreaCode: String = "",
) : Serializable
