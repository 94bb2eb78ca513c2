/*
 * Receives JPush callbacks and turns push notifications into in-app events on LiveEventBus
 * channels. When a notification arrives, its extras JSON is read twice: "roleType" picks the
 * passenger or driver handler, then "businessType" picks the channel that handler posts to.
 * Tapping a notification launches MainActivity with the extras and, one second later, posts the
 * raw extras to a role-specific channel. Registration ids are rebroadcast as an app intent, tag,
 * alias and mobile-number results go to TagAliasOperatorHelper before the base class, and the
 * other callbacks only log.
 */
package com.mitania.jumpool.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.utils.GsonTools
import com.mitania.corelibrary.utils.Utils
import com.mitania.jpushlibrary.jpush.TagAliasOperatorHelper
import com.mitania.jumpool.app.JPushUtils
import com.mitania.jumpool.ui.activity.MainActivity

/**
 * The JPush SDK calls these overrides, each with a fresh message or result, and the class keeps no
 * state of its own apart from the log tag.
 */
class JPushMsgReceiver : JPushMessageReceiver() {

    companion object {
        /**
         * Only some calls pass this tag to loge; the rest call loge() without one.
         */
        private const val TAG = "PushMessageReceiver"
    }


    /**
     * 接收在jpush.ui上设置的内容
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        "透传: [onMessage] $customMessage".loge(TAG)
    }

    /**
     * 接收通知点击事件，和通知自定义内容
     *
     */
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        "[onNotifyMessageOpened] $message".loge(TAG)

        // The Application is used only for its package name in the foreground check, and that
        // check's result is only logged.
        val app: Application = Utils.getApp()
        "1:isAppForeground  ${JPushUtils.isAppAlive(context, app.packageName)}".loge()

        // The extras are put under EXTRA_ALERT, so MainActivity can read the tapped notification's
        // payload from its intent.
        val intent = Intent(context, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString(JPushInterface.EXTRA_ALERT, message.notificationExtras)
        intent.putExtras(bundle)

        // NEW_TASK is required to start an activity from a receiver context, which is not an
        // activity, and CLEAR_TOP brings an existing MainActivity forward by clearing the
        // activities above it.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
        // For example, extras of {"roleType":"DRIVER"} give "DRIVER", so only the DRIVER_BUS_TYPE
        // branch runs.
        val businessType =
            GsonTools.changeJsonObject(message.notificationExtras, "roleType")
        "NOTIFICATION_DATA businessType -->>$businessType".loge()

        // A missing or unrecognised roleType matches neither branch, so nothing is posted even
        // though MainActivity has already been started.
        if ("PASSENGER" == businessType) {
            // postDelay(…, 1000) dispatches the event one second after startActivity returns, not
            // at once.
            LiveEventBus
                .get("PASSENGER_BUS_TYPE", String::class.java)
                .postDelay(message.notificationExtras, 1000)
        }

        if ("DRIVER" == businessType) {
            LiveEventBus
                .get("DRIVER_BUS_TYPE", String::class.java)
                .postDelay(message.notificationExtras, 1000)
        }

    }

    /**
     * 此接口触发，表示用户点击了通知栏的按钮
     * @param context   上下文
     * @param intent    一个Intent ,Extra字段中包含附加字段; intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_ACTION_EXTRA),获取附加字段
     * 通知栏按钮对应的附加字段
     */
    override fun onMultiActionClicked(context: Context, intent: Intent) {
        "[onMultiActionClicked] 用户点击了通知栏按钮".loge(TAG)

    }

    /**
     * 接收通知到达的事件，和通知自定义内容 ，(选用)
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        "[onNotifyMessageArrived] $message".loge(TAG)
        // This is the same two-step routing as on tap, but here roleType chooses a helper, and
        // that helper reads businessType from the same extras.
        val businessType =
            GsonTools.changeJsonObject(message.notificationExtras, "roleType")
        "[businessType] $businessType".loge(TAG)

        //乘客端
        if ("PASSENGER" == businessType) {
            // The declared String type adds a null check, so null extras from the SDK's Java field
            // throw here.
            val notificationExtras: String = message.notificationExtras
            sendPassengerMsg(notificationExtras)

        }
        //司机端
        if ("DRIVER" == businessType) {
            val notificationExtras: String = message.notificationExtras
            sendDriverMsg(notificationExtras)
        }
    }

    /**
     * Maps a driver-side businessType to a channel and posts the placeholder "刷新", so subscribers
     * learn only that a refresh is due, not what changed. An unknown businessType posts nothing.
     */
    private fun sendDriverMsg(notificationExtras: String) {
        val businessType = GsonTools.changeJsonObject(notificationExtras, "businessType")
        "[businessType] $businessType".loge(TAG)

        // For example, {"businessType":"PASSENGER_INVITE_DRIVER"} posts "刷新" on the
        // PASSENGER_INVITE_DRIVER channel.
        if (businessType == "PASSENGER_INVITE_DRIVER") {//Step2 接到乘客邀请行程
            LiveEventBus
                .get("PASSENGER_INVITE_DRIVER", String::class.java).post("刷新")

        } else if (businessType == "PASSENGER_CONFIRM_TOGETHER") {//Step2 接到乘客发起同行
            // PASSENGER_CONFIRM_TOGETHER, PASSENGER_PAID_TRIP, PASSENGER_CONFIRM_IN_CAR and
            // PASSENGER_CONFIRM_LEAVE_CAR all post to the PASSENGER_PAID_TRIP channel, so one
            // subscriber there handles all four.
            LiveEventBus
                .get("PASSENGER_PAID_TRIP", String::class.java).post("刷新")
        } else if (businessType == "PASSENGER_PAID_TRIP") {//Step9 已出发可接单
            LiveEventBus
                .get("PASSENGER_PAID_TRIP", String::class.java).post("刷新")

        } else if (businessType == "PASSENGER_CONFIRM_IN_CAR") {//Step3 乘客确认上车
            LiveEventBus
                .get("PASSENGER_PAID_TRIP", String::class.java).post("刷新")
        } else if (businessType == "PASSENGER_CONFIRM_LEAVE_CAR") {//Step5 乘客确认离车


            LiveEventBus
                .get("PASSENGER_PAID_TRIP", String::class.java).post("刷新")


        } else if (businessType == "PASSENGER_CANCEL_TOGETHER") {//Step2-11 乘客取消同行


        } else if (businessType == "SYSTEM_CANCEL_DRIVER_TRIP") {//Step11 专车超时取消订单


        } else if (businessType == "DRIVER_SEARCH_HAS_CHANGE") {//Step3 乘客信息发生改变
            // This reuses the invite channel, so the subscriber that refreshes on invitations also
            // refreshes when passenger details change.
            LiveEventBus
                .get("PASSENGER_INVITE_DRIVER", String::class.java).post("刷新")
        }
    }

    /**
     * Maps a passenger-side businessType to a channel. Posts to PASSENGER_BUS_TYPE and
     * URGE_PASSENGER_PAY carry the full extras JSON, which those subscribers must parse. Posts to
     * DRIVER_INVITE_PASSENGER and DRIVER_CONFIRM_IN_CAR carry only "刷新".
     */
    private fun sendPassengerMsg(notificationExtras: String) {
        val businessType = GsonTools.changeJsonObject(notificationExtras, "businessType")
        "[businessType] $businessType".loge(TAG)

        if (businessType == "DRIVER_INVITE_PASSENGER") {//Step2 司机邀请乘客同行、切换至已选司机
            "跳转到匹配列表".loge()
            LiveEventBus
                .get("DRIVER_INVITE_PASSENGER", String::class.java).post("刷新")
        } else if (businessType == "DRIVER_CONFIRM_TOGETHER") {//Step4 司机同意同行请求
            // The tap handler also posts extras to PASSENGER_BUS_TYPE, after a delay, so
            // subscribers there get payloads from both arrival and tap.
            LiveEventBus
                .get("PASSENGER_BUS_TYPE", String::class.java).post(notificationExtras)
        } else if (businessType == "DRIVER_START_TRIP") {//Step3 司机确认订单
            // DRIVER_START_TRIP, DRIVER_CONFIRM_IN_CAR and DRIVER_CONFIRM_LEAVE_CAR share the
            // DRIVER_CONFIRM_IN_CAR channel.
            LiveEventBus
                .get("DRIVER_CONFIRM_IN_CAR", String::class.java).post("刷新")

        } else if (businessType == "DRIVER_CONFIRM_IN_CAR") {//Step4 司机确认乘客上车
            LiveEventBus
                .get("DRIVER_CONFIRM_IN_CAR", String::class.java).post("刷新")

        } else if (businessType == "DRIVER_CONFIRM_LEAVE_CAR") {//Step6 司机确认乘客离车
            LiveEventBus
                .get("DRIVER_CONFIRM_IN_CAR", String::class.java).post("刷新")

        } else if (businessType == "DRIVER_CANCEL_TOGETHER") {//Step3-11 司机取消同行

        } else if (businessType == "URGE_PASSENGER_PAY") {//Step8 催促乘客付款
            "有车主已接单啦！快去APP支付吧，别让车主等太久哦！".loge()
            // The whole extras JSON is posted, so the subscriber gets the trip fields along with
            // the event.
            LiveEventBus
                .get("URGE_PASSENGER_PAY", String::class.java).post(notificationExtras)
        } else if (businessType == "SYSTEM_CANCEL_PASSENGER_TRIP") {//Step11 同行10分钟未邀请站

        } else if (businessType == "PASSENGER_TRIP_CARPOOL") {//Step7 拼车匹配行程刷新
            LiveEventBus
                .get("PASSENGER_BUS_TYPE", String::class.java).post(notificationExtras)
        } else if (businessType == "PASSENGER_SEARCH_HAS_CHANGE") {//Step3 司机信息发生改变
            // This reuses the invite channel, as the driver side does for
            // DRIVER_SEARCH_HAS_CHANGE.
            LiveEventBus
                .get("DRIVER_INVITE_PASSENGER", String::class.java).post("刷新")
        }

    }

    /**
     * 接收通知删除事件
     */
    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        "[onNotifyMessageDismiss] $message".loge(TAG)

    }

    /**
     * 用户极光 注册事件
     */
    override fun onRegister(context: Context, registrationId: String) {
        "[onRegister] $registrationId".loge(TAG)
        // 唯一标识,逻辑处理注册成功之后的业务.

        val backIntent = Intent("com.mitania.jumpool.register")
        // Listeners must register for the "com.mitania.jumpool.register" action and read the
        // "registrationId" extra.
        backIntent.putExtra("registrationId", registrationId)
        // The id is not stored here, so a listener that is not registered when this broadcast is
        // sent never receives it.
        context.sendBroadcast(backIntent)

    }

    override fun onConnected(context: Context, connected: Boolean) {
        "[onConnected] $connected".loge(TAG)
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        "[onCommandResult] $cmdMessage".loge(TAG)

    }

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        // The safe call skips forwarding when getInstance() returns null. super still runs either
        // way, after the helper.
        TagAliasOperatorHelper.getInstance()?.onTagOperatorResult(context, jPushMessage)


        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        TagAliasOperatorHelper.getInstance()?.onCheckTagOperatorResult(context, jPushMessage)

        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {

        TagAliasOperatorHelper.getInstance()?.onAliasOperatorResult(context, jPushMessage)

        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {

        TagAliasOperatorHelper.getInstance()?.onMobileNumberOperatorResult(context, jPushMessage)
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }


    /**
     * 设置通知提示方式 - 基础属性
     *
     * @param context   上下文
     * @param pIsOn     是否允许推送
     * @param pSource   来源 1为JPush SDK接口获取，2为SP获取
     */
    override fun onNotificationSettingsCheck(
        context: Context,
        pIsOn: Boolean,
        pSource: Int
    ) {
        // super runs before the log line, so the base class sees the settings first.
        super.onNotificationSettingsCheck(context, pIsOn, pSource)
        "[onNotificationSettingsCheck] isOn:$pIsOn,source:$pSource".loge()
    }


}
