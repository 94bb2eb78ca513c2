package com.mitania.drvierlib.data.model

/**
 * @param pageNo    页码
 * @param pageSize  每页的记录数
 * @param driverTripId  司机行程id
 */
data class RequestTripIdEntity(var driverTripId:Long,var pageNo:Int=1, var pageSize:Int=10)
