/*
 * Holds one passenger's details within a shared ride, keyed by togetherId, tripId and userId, with
 * most flags and times kept as strings and remarks as a mutable list. Being a data class,
 * equality, hashing and copy cover every constructor field.
 */
package com.mitania.drvierlib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

data class DriverTogetherPassengerDetailEntity(
    var anonymous: String,
    var dest: Dest,
    var ifCarpool: String,
    var ifConfirm: String,
    var ifIn: String,
    var origin: Origin,
    var passScore: Int,
    var peoples: Int,
    var predictAmount: String,
    var readyToGo: String,
    var status: String,
    var togetherId: Long,
    var tripId: Long,
    var tripStartTime: String,
    var userAvator: String,
    var byWayDgrees: Int,
    var remarks:ArrayList<String>,
    var driverTripStatus: String,
    var userId:Long
)
