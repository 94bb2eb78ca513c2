/*
 * Holds driver and vehicle authorization data in mutable fields: four image ids, a car type id,
 * and text details of the car and of the driver's licence.
 */
package com.mitania.personalapp.data.model.entity

/**
 * Numeric fields start at 0L and text fields at an empty string; dates and the colour hex are
 * plain strings with no format check.
 */
class ProfiledDriverAuthorizeEntity{
    /**
     * 车辆图片
     */
    var carImage = 0L
    /**
     * 车辆登记证
     */
    var carLicenseImage = 0L
    /**
     * 车辆品牌类型
     */
    var carTypeId =0L
    /**
     * 驾驶证
     */
    var driverLicenseImage =0L
    /**
     * 车辆颜色
     */
    var carColor:String = ""
    /**
     * 颜色Hex
     */
    var carColorHex:String = ""
    /**
     * 车辆型号
     */
    var carModel:String = ""
    /**
     * 车牌号
     */
    var carNumber:String = ""
    /**
     * 所属单位
     */
    var carOwner:String = ""
    /**
     * 注册日期
     */
    var carRegisterDate:String = ""
    /**
     * 车架号
     */
    var carVin:String = ""
    /**
     * 初次领证日期
     */
    var driverLicenseIssueDate:String = ""
    /**
     * 证号
     */
    var driverLicenseNumber:String = ""
    /**
     * 准驾车型
     */
    var driverLicenseType:String = ""
    /**
     * 有效期
     */
    var driverLicenseValidity:String = ""
}
