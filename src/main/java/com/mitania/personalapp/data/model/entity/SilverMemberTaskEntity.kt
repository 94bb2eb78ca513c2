package com.mitania.personalapp.data.model.entity

/**
 *  描述：白银会员任务
 */

data class SilverMemberTaskEntity (
    var createTime:String,
    var expiredDate:String,
    var numberOfTaskRequirement:Int,
    var rewardMembershipSpecsId:Long,
    var taskCycle:String,
    var taskId:Long,
    var taskName:String,
    var taskProcessStatus:String,
    var taskProgress:Int,
    var taskType:String,
    var updateTime:String
)
