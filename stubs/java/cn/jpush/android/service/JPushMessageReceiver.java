// Stand-in for the JPush SDK (cn.jpush.android.service): the base of the app's push receiver.
// A push (or a test) is delivered as a broadcast of ACTION to the receiver declared in the manifest
// with that action; EXTRA_EVENT says which callback gets it:
//   EVENT_MESSAGE            onMessage: JPushInterface.EXTRA_MSG_ID, EXTRA_TITLE, EXTRA_MESSAGE,
//                            EXTRA_CONTENT_TYPE, EXTRA_EXTRA (JSON)
//   EVENT_NOTIFICATION_ARRIVED / _OPENED / _DISMISSED
//                            onNotifyMessageArrived / Opened / Dismiss: EXTRA_MSG_ID,
//                            EXTRA_NOTIFICATION_ID (int), EXTRA_NOTIFICATION_TITLE, EXTRA_ALERT
//                            (content), EXTRA_EXTRA (JSON of the extras)
//   EVENT_MULTI_ACTION_CLICKED onMultiActionClicked with the intent itself
//   EVENT_REGISTER           onRegister: EXTRA_REGISTRATION_ID (sent by JPushInterface.init)
//   EVENT_CONNECTED          onConnected: EXTRA_CONNECTION_CHANGE (boolean)
//   EVENT_TAG / _CHECK_TAG / _ALIAS / _MOBILE_NUMBER
//                            onTagOperatorResult / onCheckTagOperatorResult / onAliasOperatorResult /
//                            onMobileNumberOperatorResult: EXTRA_SEQUENCE (int), EXTRA_ERROR_CODE
//                            (int), EXTRA_TAGS (String[]), EXTRA_CHECK_TAG, EXTRA_CHECK_TAG_STATE
//                            (boolean), EXTRA_ALIAS, EXTRA_MOBILE_NUMBER
// onCommandResult and onNotificationSettingsCheck come only from the push service, which isn't here.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_EVENT = "cn.jpush.android.EVENT";

    public static final String EVENT_MESSAGE = "message";
    public static final String EVENT_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String EVENT_NOTIFICATION_OPENED = "notification_opened";
    public static final String EVENT_NOTIFICATION_DISMISSED = "notification_dismissed";
    public static final String EVENT_MULTI_ACTION_CLICKED = "multi_action_clicked";
    public static final String EVENT_REGISTER = "register";
    public static final String EVENT_CONNECTED = "connected";
    public static final String EVENT_TAG = "tag";
    public static final String EVENT_CHECK_TAG = "check_tag";
    public static final String EVENT_ALIAS = "alias";
    public static final String EVENT_MOBILE_NUMBER = "mobile_number";

    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_CHECK_TAG = "cn.jpush.android.CHECK_TAG";
    public static final String EXTRA_CHECK_TAG_STATE = "cn.jpush.android.CHECK_TAG_STATE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_MOBILE_NUMBER = "cn.jpush.android.MOBILE_NUMBER";

    @Override
    public void onReceive(Context context, Intent intent) {
        String event = intent.getStringExtra(EXTRA_EVENT);
        // Broadcasts without this action or without an event extra are dropped, and an event value
        // not matched below reaches the default branch and is ignored, so a test broadcast must
        // set both exactly as the constants give them.
        if (!ACTION.equals(intent.getAction()) || event == null) {
            return;
        }
        switch (event) {
            case EVENT_MESSAGE:
                CustomMessage message = new CustomMessage();
                message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
                message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
                message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                message.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
                message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                onMessage(context, message);
                break;
            case EVENT_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, notification(intent));
                break;
            case EVENT_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, notification(intent));
                break;
            case EVENT_NOTIFICATION_DISMISSED:
                onNotifyMessageDismiss(context, notification(intent));
                break;
            case EVENT_MULTI_ACTION_CLICKED:
                onMultiActionClicked(context, intent);
                break;
            case EVENT_REGISTER:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case EVENT_CONNECTED:
                onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
                break;
            case EVENT_TAG:
                onTagOperatorResult(context, operatorResult(intent));
                break;
            case EVENT_CHECK_TAG:
                onCheckTagOperatorResult(context, operatorResult(intent));
                break;
            case EVENT_ALIAS:
                onAliasOperatorResult(context, operatorResult(intent));
                break;
            case EVENT_MOBILE_NUMBER:
                onMobileNumberOperatorResult(context, operatorResult(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    private static JPushMessage operatorResult(Intent intent) {
        String[] tags = intent.getStringArrayExtra(EXTRA_TAGS);
        // The LinkedHashSet keeps the broadcast's order and drops repeats, e.g. {"a", "b", "a"}
        // becomes [a, b]; with no EXTRA_TAGS array the result's getTags() is null, not an empty
        // set.
        Set<String> tagSet = tags == null ? null : new LinkedHashSet<>(Arrays.asList(tags));
        // Missing extras fall back to 0, false or null, so a broadcast that omits EXTRA_ERROR_CODE
        // reports errorCode 0, which counts as success.
        return new JPushMessage(intent.getIntExtra(EXTRA_SEQUENCE, 0), intent.getIntExtra(EXTRA_ERROR_CODE, 0),
                intent.getStringExtra(EXTRA_ALIAS), tagSet, intent.getStringExtra(EXTRA_CHECK_TAG),
                intent.getBooleanExtra(EXTRA_CHECK_TAG_STATE, false), intent.getStringExtra(EXTRA_MOBILE_NUMBER));
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
