/*
 * Area passenger search request; codes start empty, and paging starts at page 0 with ten rows.
 */
package com.mitania.drvierlib.data.model

class AreaPassengerEntity {

    var cityCode:String

    var originAreaCode:String

    var destAreaCode:String

    var pageSize:Int

    var pageNo: Int


    constructor() {
        pageNo = 0
        cityCode = ""
        destAreaCode = ""
        originAreaCode = ""
        pageSize = 10
    }
}
