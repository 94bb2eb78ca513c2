/*
 * Holds one banner's title and its Int drawable; only drawable can be reassigned.
 */
package com.mitania.jumpool.model.entity

data class BannerDataEntity(val title: String,
                            var drawable: Int
)
