package com.mitania.personalapp.app.net

//获取司机认证状态
data class DriverAuthorizeStatusEntity(
    var authDriverStatus: String, //审核结果
    var rejectMsg:String, //不通过原因
)
