/*
 * Holds start and end coordinates as strings, plus a peoples count that starts at 1.
 */
package com.mitania.drvierlib.data.model

class DriverPredictAmountEntity {
    var originLat:String = ""
    var originLng:String = ""
    var destLat:String =""
    var destLng:String =""
    var peoples:Int=1
}
