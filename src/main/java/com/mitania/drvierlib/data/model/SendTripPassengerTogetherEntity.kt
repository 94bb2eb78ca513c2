package com.mitania.drvierlib.data.model

/**
 * @param passengerTripId 乘客的行程id
 * @param driverTripId 司机的行程id
 * @param byWayDgrees  车型id
 */
data class SendTripPassengerTogetherEntity(val byWayDgrees:Int,val driverTripId:Long,val passengerTripId:Long)
