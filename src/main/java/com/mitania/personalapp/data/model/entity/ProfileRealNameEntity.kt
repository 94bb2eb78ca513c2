/*
 * Holds real-name verification data in mutable fields: the text details from an identity document
 * and the Long ids of its front, back and handheld images.
 */
package com.mitania.personalapp.data.model.entity

/**
 * Every field starts as an empty string or zero, so a new instance never holds null, and dates
 * stay unparsed strings.
 */
class ProfileRealNameEntity{
    /**
     * 地址
     */
    var address :String = ""
    /**
     * 有效期至
     */
    var endDate :String = ""
    /**
     * 姓名
     */
    var fullName :String = ""
    /**
     * 人像面id
     */
    var frontImage:Long = 0
    /**
     * 国徽面id
     */
    var backImage:Long = 0
    /**
     * 手持证件
     */
    var handheldImage:Long = 0
    /**
     * 身份证id
     */
    var idCard:String = ""
    /**
     * 有效期从
     */
    var startDate:String = ""
    /**
     * 出生年月日
     */
    var birthday:String = ""
    /**
     * 性别
     */
    var gender:String = ""
    /**
     * 民族
     */
    var nationality:String = ""
}
