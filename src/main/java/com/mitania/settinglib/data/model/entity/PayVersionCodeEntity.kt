/*
 * Request body with a verify code id, phone number and code, sent by requestCheckPayVersionCode.
 */
package com.mitania.settinglib.data.model.entity

data class PayVersionCodeEntity(val verifyCodeId:Long,val phoneNumber:String,val verifyCode:String)
