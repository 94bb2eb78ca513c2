package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Dest
import com.mitania.corelibrary.base.entity.Origin
import java.math.BigDecimal

/**
 * Status, ifEvaluate and ifCollageSuccess are plain strings matched against codes such as "Y", "N"
 * or "wait_start" rather than enums, so an unknown code still parses. Money fields use BigDecimal
 * so refund and pay amounts keep exact decimal values.
 */
data class PassengerTripDetailEntity(
    /**
     * 车辆品牌颜色
     */
    val carColor: String ,
    /**
     * 车辆品牌型号
     */
    val carModel: String ,
    /**
     * 车牌号
     */
    val carNumber: String ,
    /**
     * 乘客昵称
     */
    val fullName: String ,

    /**
     * 乘客行程id
     */
    val id: Long ,
    /**
     * 乘客订单id
     */
    val togetherId: Long ,
    val passId: Long,
    val driverId: Long,
    /**
     * 乘车人数
     */
    val peoples: Int ,
    /**
     * 退款金额
     */
    val totalRefundMoney: BigDecimal,
    /**
     * 支付金额
     */
    val payMoney: BigDecimal,
    /**
     * 评分
     */
    val score: Int,
    /**
     * 行程状态
     * wait_start 等待出发
     * start 出发
     * arrive 到达
     * complete 完成/结束
     * platform_cancelled 平台取消
     */
    val status: String ,
    /**
     * 出发时间
     */
    val tripStartTime: String,
    /**
     * 乘客头像
     */
    val userAvator: String ,
    /**
     * 是否评分 Y 评分 N 未评分
     */
    val ifEvaluate: String,

    /**
     * 终点坐标
     */
    val dest: Dest ,
    /**
     * 起点坐标
     */
    val origin: Origin,
    /**
     * 拼单是否成功标识，当为拼单时候 为Y时候为拼单成功，否则是拼单失败的订单
     */
    val ifCollageSuccess: String,
    /**
     * 拼单失败后期退款状态，当为拼单成功时，拒绝写回传null，拼单失败时，传空是未处理，传Y 是已经处理完成，传N是处理失败
     */
    val collageSuccessRefundStatus: String?
)
