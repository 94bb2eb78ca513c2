package com.mitania.drvierlib.data.model

/**
 * Strings default to empty and counts to zero, so unset fields never read as null.
 */
class DriverCarInfonEntity {

    /**
     * carColor : 黄色
     * carColorHex : #f6c43c
     * carMaxBags : 2
     * carModel : 本田CRV
     * carSeats : 4
     */
    var carColor = ""
    var carColorHex=""
    var carMaxBags:Int=0
    var carModel=""
    var carNumber=""
    var carSeats:Int=0
    var registerDate=""
    var userId:Long=0
}
