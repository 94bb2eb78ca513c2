package com.mitania.drvierlib.data.model

import com.mitania.corelibrary.base.entity.Coord

/**
 * Body for confirmInCar. All fields are non-null, so coord and togetherId must exist before
 * building it.
 */
data class ConfirmPassengerInCarEntity(
        /**
     * coord
     * {
     *  lat	double
     *  lng	double
     * }
     */
        var coord:Coord,
        /**
     * 上车备注
     */
        var lastMobile:String,
        /**
     * 司机发布的拼车ID
     */
        var togetherId:Long

)
