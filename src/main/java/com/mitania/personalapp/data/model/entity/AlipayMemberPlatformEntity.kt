/*
 * Mutable holder of Alipay order fields; alipayMethod starts as APP and platformOrderId as 0.
 */
package com.mitania.personalapp.data.model.entity

class AlipayMemberPlatformEntity {
    var platformOrderId: Long = 0
    var alipayMethod: String = "APP"
    var quitUrl: String = ""
}
