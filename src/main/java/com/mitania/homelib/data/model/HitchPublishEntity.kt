/*
 * Request body for postPublishReleaseTrip; counts default to zero, text fields to empty, remark
 * ids to an empty list and carpool to YES.
 */
package com.mitania.homelib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

import java.util.ArrayList

/**
 * 接乘发布请求
 */
class HitchPublishEntity {
    var bags: Int =0 //行李个数,
    var carpool: String ="YES"// 拼车意愿,
    var remarkIds: ArrayList<Long> =ArrayList()//备注ids[],
    var remarkName: String=""// 备注名,
    var peoples: Int =0//人数,
    var readyToGo: String ="" //出发时间
    var tripStartTime: String =""//开始时间
    /**
     * origin and dest are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var origin: Origin
    lateinit var dest: Dest

}
