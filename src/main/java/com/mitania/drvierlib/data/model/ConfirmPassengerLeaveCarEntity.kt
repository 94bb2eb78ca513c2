/*
 * Body for confirmLeaveCar: the together trip's id plus the coordinate sent with it.
 */
package com.mitania.drvierlib.data.model

import com.mitania.corelibrary.base.entity.Coord

data class ConfirmPassengerLeaveCarEntity(
        /**
     * coord
     * {
     *  lat	double
     *  lng	double
     * }
     */

        var coord: Coord,

        var togetherId:Long
)
