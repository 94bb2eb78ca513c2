/*
 * One shared helper turns the result of each push tag, tag check, alias or mobile number operation
 * into a single log line. Each public callback builds a short text from the message's own field
 * and passes it to log. log chooses info or error level from the error code. The context argument
 * is not read.
 */
package com.mitania.jpushlibrary.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * 处理极光 tag / alias / 手机号 操作的结果（由 JPushMsgReceiver 转交）：errorCode 0 为成功，结果写入日志。
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("tags " + jPushMessage.getTags(), jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        log("check tag " + jPushMessage.getCheckTag() + " bound:" + jPushMessage.getTagCheckStateResult(), jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        log("alias " + jPushMessage.getAlias(), jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        log("mobile number " + jPushMessage.getMobileNumber(), jPushMessage);
    }

    private void log(String operation, JPushMessage jPushMessage) {
        // A zero code is logged as success. Any other code is logged at error level, with the code
        // appended after the sequence and the operation text.
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "sequence " + jPushMessage.getSequence() + ": " + operation + " success");
        } else {
            Log.e(TAG, "sequence " + jPushMessage.getSequence() + ": " + operation + " failed, errorCode:" + jPushMessage.getErrorCode());
        }
    }
}
