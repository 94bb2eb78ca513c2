/*
 * Gathers shared string keys and status values, plus a few integer codes, in one object so every
 * module reads the same spelling. Most entries are string constants inlined at compile time, while
 * UNABLE and AVAILABLE are computed getters instead. Values are case-sensitive and often differ in
 * style from their names, so code matching them must go by the value, not the constant's name.
 */
package com.mitania.corelibrary.service

object Constant {
    /**
     * A sender and a receiver find the same value only when both use this exact string; a key that
     * merely looks similar is a different key.
     */
    const val INTENT_EXTRA = "INTENT_EXTRA"//跳转传值
    const val LATEST_TIME = "latestTime"
    const val TOGETHER_ID="togetherId"
    const val DRIVER_ID="driverId"
    const val ORDER_ID="orderId"
    const val TITLE_NAME="titleName"
    const val PASS_TRIP_ID="passTripid"
    const val DRIVER_TRIP_ID="driverTripId"
    const val PRIVACY_POLICY = "PRIVACY_POLICY" /*隐私政策*/
    const val USER_AGREEMENT = "USER_AGREEMENT" /*用户协议*/
    const val FORGET_PWD="forgetPwd"//忘记密码
    const val CHANGE_PHONE="changePhone"//更换手机
    const val CHANGE_EMAIL="changeEmail"
    const val CHANGE_TYPE="changeType"//更换证件
    const val VERIFICATION_LOGIN="verificationLogin"
    const val TEMPORARY_LINES_TYPE ="TEMPORARY_LINES_TYPE"//临时包车
    const val RATING="rating"
    const val END_POINT="endPoint"
    const val START_POINT="startPoint"
    const val DRIVER_START_POINT = "driverStartPoint"
    /**
     * The value is driverlatestTime with a lowercase l, which is distinct from latestTime in
     * LATEST_TIME, so each holds its own entry.
     */
    const val DRIVER_LATEST_TIME="driverlatestTime"
    const val DRIVER_END_POINT="driverEndPoint"
    const val PHONE="phone"
    const val AREA_CODE = "AREA_CODE"

    const val ID_CARD="idCard"
    const val FRONT_IMAGE="frontIDCardImage"
    const val BACK_IMAGE="backIDCardImage"
    const val HANDHELD_IMAGE="handIDCardImage"
    const val NICK_NAME="nickName"
    const val DRIVER_LICENSE_IMAGE="driverLicenseImage"
    const val VERIFY_CAR_LICENSE_IMAGE="verifyCarLicenseImage"
    const val CAR_IMAGE="carImage"

    const val AGENT_DESCRIPTION = "AGENT_DESCRIPTION"/*邀请码*/
    const val DRIVER_SEAT_NUM="driverseatNum"/*乘客座位数*/
    const val DRIVER_LUGGAGE_NUM = "DriverLuggageNum"
    const val DRIVER_VALUATION_WAY = "driverValuationWay"
    const val SHARING_NUM = "SharingNum"
    const val LUGGAGE_NUM = "LuggageNum"
    const val SEAT = "SEAT"
    const val ROUTE_REMARK = "RouteRemark"
    /**
     * INVALID, PENDING, PASSED and REJECT are exact uppercase strings; a lowercase value from
     * elsewhere would equal none of them.
     */
    const val INVALID = "INVALID"
    const val PENDING = "PENDING"
    const val PASSED = "PASSED"
    const val REJECT = "REJECT"
    const val TAG_NO = "NO" /*显示标签*/
    const val TAG_YES = "YES" /*不显示标签*/
    const val COUPON_VALUE = "COUPON_VALUE" /*代金券*/
    const val SELECT_AD_TYPE = "selectADType"
    const val PRICING_RULES = "PRICING_RULES" /*定价规则*/
    const val LOGIN_TYPE = "loginType"
    /**
     * Login kinds are integers rather than strings: NO_LOGIN 0, PHONE_LOGIN 1, EMAIL_LOGIN 2,
     * FB_LOGIN 3, GOOGLE_LOGIN 4 and WCHAT_LOGIN 5. All six are distinct, so a stored number maps
     * back to exactly one constant.
     */
    const val EMAIL_LOGIN = 2
    const val FB_LOGIN = 3
    const val NO_LOGIN = 0
    const val PHONE_LOGIN = 1
    const val GOOGLE_LOGIN = 4
    const val WCHAT_LOGIN = 5
    const val WX_APP_ID = "YOUR_WX_APP_ID"
    const val TRIP_ID = "tripId"
    const val IN_DRIVER_TRIP = "in_driver_trip"
    const val IN_PROGRESS_TRIP = "in_progress_trip"
    const val DRIVER_START_TRIP = "DRIVER_START_TRIP"/*司机开始行程*/
    const val DRIVER_CONFIRM_IN_CAR = "DRIVER_CONFIRM_IN_CAR"/*司机确认乘客上车*/
    const val PASSENGER_CONFIRM_IN_CAR = "PASSENGER_CONFIRM_IN_CAR"/*乘客确认自己上车*/
    const val DRIVER_CONFIRM_LEAVE_CAR = "DRIVER_CONFIRM_LEAVE_CAR"/*司机确认乘客下车*/
    const val PASSENGER_CONFIRM_LEAVE_CAR = "PASSENGER_CONFIRM_LEAVE_CAR"/*乘客确认自己下车*/
    const val END_TRIP = "END_TRIP"/*结束行程*/
    const val PASSENGER_TRIP_CARPOOL = "PASSENGER_TRIP_CARPOOL"
    const val DRIVER_SEARCH_HAS_CHANGE = "DRIVER_SEARCH_HAS_CHANGE"
    const val PASSENGER_SEARCH_HAS_CHANGE = "PASSENGER_SEARCH_HAS_CHANGE"
    const val DRIVER_INVITE_PASSENGER = "DRIVER_INVITE_PASSENGER"
    const val PASSENGER_INVITE_DRIVER = "PASSENGER_INVITE_DRIVER"
    const val MATCH_DRIVER_DETAIL = "matchDriverDetail"
    const val MATCH_PASSENGER_DETAIL = "matchPassengerDetail"
    const val FINISH_FRAGMENT_CAR_DRIVING = "FINISH_FRAGMENT_CAR_DRIVING"
    /**
     * Unlike its neighbours, this constant is named in camel case, and its value starts with a
     * lowercase d.
     */
    const val DriverCarpoolDriverHitchPassenger = "driverCarpoolDriverHitchPassenger"
    const val IN_TRIP = "IN_TRIP"/*乘客已上车,司机未开始行程,乘客端完成行程(继续完成行程需要再次输入验证码)*/
    const val WAIT_TRIP = "WAIT_TRIP"/*最后一名乘客确认结束行程*/
    const val CLOSE_ACTIVITY = "closeActivity"
    const val CLOSE_SELECTOR_BANK_NAME = "closeSelectorBankType"
    const val NOTIFICATION_DATA = "NOTIFICATION_DATA"
    const val FINISH_HITCH_DRIVER_LIST = "FINISH_HITCH_DRIVER_LIST"
    const val READY_TO_GO = "READY_TO_GO"
    const val IN_ORDER_READY_TO_GO = "IN_ORDER_READY_TO_GO"
    const val IN_ORDER = "IN_ORDER"
    const val WAIT_PAY = "WAIT_PAY"
    const val WAIT_PAY_FINISH = "WAIT_PAY_FINISH"
    const val WAIT_CONFIRM = "WAIT_CONFIRM"
    /**
     * FINISH holds the lowercase value finish, unlike the uppercase status values beside it.
     */
    const val FINISH = "finish"
    const val WAIT_RECEIVE_ORDER = "WAIT_RECEIVE_ORDER"
    /**
     * The value ends in _FINISH although the name does not, and comparisons see only the value.
     */
    const val WAIT_DRIVER_ARRIVAL = "WAIT_DRIVER_ARRIVAL_FINISH"
    const val PASSENGER_PAID_TRIP = "PASSENGER_PAID_TRIP"
    const val DRIVER_CANCEL_TOGETHER = "DRIVER_CANCEL_TOGETHER"
    const val PASSENGER_CANCEL_TOGETHER = "PASSENGER_CANCEL_TOGETHER"
    const val CALL_TO_ACTIVITY = "CALL_TO_ACTIVITY"
    const val CANCEL_TRIP = "CANCEL_TRIP"
    const val URGE_PASSENGER_PAY = "URGE_PASSENGER_PAY"/*催乘客支付*/
    const val PASSENGER_CONFIRM_TOGETHER = "PASSENGER_CONFIRM_TOGETHER"/*乘客确认同乘时司机端回传乘客信息*/
    const val COUPON_RULES = "COUPON_RULES"/*优惠券规则*/
    const val HITCH_MATCH_DRIVER_FINISH = "HITCH_MATCH_DRIVER_FINISH"/*完成车辆行驶*/
    const val DRIVER_CONFIRM_TOGETHER = "DRIVER_CONFIRM_TOGETHER"/*司机确认同乘时 乘客端设置*/
    /**
     * PASSENGER_BUS_TYPE and DRIVER_BUS_TYPE carry the same comment but distinct values, so the
     * two sides stay apart.
     */
    const val PASSENGER_BUS_TYPE = "PASSENGER_BUS_TYPE"/*车辆公开加入回调*/
    const val DRIVER_BUS_TYPE = "DRIVER_BUS_TYPE"/*车辆公开加入回调*/
    const val MEMBER_BENEFITS = "MEMBER_BENEFITS"/*普通会员权益*/
    const val COMMON_MEMBER = "COMMON_MEMBER"
    const val SENIOR_MEMBER = "SENIOR_MEMBER"
    const val ORDER_PAY_STATUS = "ORDER_PAY_STATUS"/*订单支付状态*/
    const val RECHARGE_PAY_STATUS = "RECHARGE_PAY_STATUS"/*充值支付状态*/
    const val PAY_MEMBER_STATUS = "PAY_MEMBER_STATUS"/*升级支付状态*/
    const val CHARTERED_BUS = "CHARTERED_BUS"/*包车*/
    const val NUMBER_END = "NUMBER_END"/*尾号*/
    /**
     * The travle spelling is part of both values, and changing it would change the key itself.
     */
    const val TRAVLE_START_POINT = "travleStartPoint"
    const val TRAVLE_END_POINT = "travleEndPoint"
    const val CITY_CODE = "CITY_CODE"
    const val SHOW_DRIVER_VERIFY_HINT = "SHOW_DRIVER_VERIFY_HINT"
    const val PLATFORM = "PLATFORM"
    const val AUTONOMY = "AUTONOMY"

    const val STATUS = "STATUS" /*订单状态*/
    const val EFFECTIVE = "EFFECTIVE" /*可使用*/
    const val SPLASH_URL = "https://www.carpool.example/mobile/"

    /**
     * UNABLE and AVAILABLE are getters returning 2 and 1, not const val. They are not inlined and
     * cannot appear where Kotlin needs a compile-time constant, such as an annotation argument or
     * another const initializer.
     */
    val UNABLE:Int
        get() = 2
    val AVAILABLE:Int
        get() = 1
    /**
     * This and DriverCancleOrder share a comment, but each value is its own name, so they remain
     * separate strings.
     */
    const val DriverCancleTogetherOrder = "DriverCancleTogetherOrder"/*司机取消行程*/
    const val DriverCancleOrder = "DriverCancleOrder"/*司机取消行程*/
    const val DRAWER_STATUS = "DRAWER_STATUS"
    /**
     * Like most status values here, DRAFT equals its constant name.
     */
    const val DRAFT = "DRAFT" /*草稿*/
    const val SYSTEM_CANCEL_DRIVER_TRIP = "SYSTEM_CANCEL_DRIVER_TRIP"/*司机发布行程 无乘客 发送定时取消时间后，直接取消该行程*/
    const val SYSTEM_CANCEL_PASSENGER_TRIP = "SYSTEM_CANCEL_PASSENGER_TRIP"/*乘客发布行程 无司机 发送定时取消时间后，直接取消该行程*/
}
