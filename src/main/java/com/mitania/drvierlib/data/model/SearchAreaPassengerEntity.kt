package com.mitania.drvierlib.data.model

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin

/**
 * @param id 拼车 乘客的行程id
 * @param togetherId   拼车id
 * @param readyToGo 确认标志
 * @param ifCarpool 是否拼车 YES(是) /NO(否)
 */
data class SearchAreaPassengerEntity(
    var anonymous: String,
    var byWayDgrees: Int, //车型
    var collageSuccessReceiveAmount: Float, // 拼成后到手预计
    var dest: Dest,
    var id: Long,
    var ifCarpool: String,//是否拼车
    var ifInvited: String,//静默匹配、是否是被邀请， YES(是) /NO(否)
    var initiatorType: String,//发起者，乘客 还是司机 USER(乘客) /DRIVER(司机)
    var origin: Origin,
    var passScore: Double, //乘客分数
    var peoples: Int,//乘客数量
    var predictReceiveAmount: Float,
    var readyToGo: String,//乘客是否已经确认 YES(是) /NO(否)
    var remarks: ArrayList<String>,
    var togetherId: Long,
    var tripStartTime: String,
    var userAvator: String,
    var userId: Long
)
