/*
 * City passenger search request; the init block sets empty city codes, page 0 and ten results per
 * page.
 */
package com.mitania.drvierlib.data.model

class CityPassengerTripEntity {
    /**
     * 当前页
     */
    var pageNo: Int
    /**
     * 当前页显示最大个数
     */
    var pageSize: Int
    /**
     * 出发点所在城市代码
     */
    var originCityCode: String
    /**
     * 目的地所在城市代码
     */
    var destCityCode: String

    init {
        originCityCode = ""
        destCityCode = ""
        pageNo = 0
        pageSize = 10
    }

}
