/*
 * Wraps one passenger as a row for a multi-type list adapter, exposing its row type through
 * MultiItemEntity and tracking whether the row is selected.
 */
package com.mitania.drvierlib.data.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class DriverPassengerListEntity(itemType: Int, entity: DriverTogetherPassengerEntity) : MultiItemEntity {
    var passengerEntity: DriverTogetherPassengerEntity? = null
    var isSelect = false
    /**
     * Holds passengerDetailType (1) or passengerAddType (2); it is fixed per row through the
     * constructor.
     */
    override var itemType: Int = itemType

    init {
        this.itemType = itemType
        this.passengerEntity = entity
    }

    /**
     * Private setters let other code read the two row-type values without changing them.
     */
    companion object {
        var passengerDetailType: Int = 1
            private set
        var passengerAddType = 2
            private set
    }

}
