/*
 * Holds the raw Alipay response body as a single string.
 */
package com.mitania.corelibrary.base.entity

data class AliPayResultEntity(
        val alipayResponeBody: String
)
