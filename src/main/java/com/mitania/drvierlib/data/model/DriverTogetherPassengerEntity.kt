/*
 * Mutable holder linking a driver trip, a passenger, that passenger's trip and a shared ride by
 * their ids, which start at zero until set.
 */
package com.mitania.drvierlib.data.model

class DriverTogetherPassengerEntity {
    var driverTripId: Long = 0
    var passId: Long = 0
    var passTripId: Long = 0
    var togetherId: Long = 0
    var anonymous = ""
    var passTripStartTime = ""
    var status = ""
    var userAvator = ""
}
