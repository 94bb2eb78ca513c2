/*
 * Mutable trip coordinates stored as strings, empty by default; peoples starts at 1.
 */
package com.mitania.homelib.data.model

class TripLngLatEntity {
    var originLng: String =""
    var originLat: String =""
    var destLng: String =""
    var destLat: String =""
    var peoples = 1
}
