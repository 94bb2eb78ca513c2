/*
 * Watches the SMS content provider and, on each change, reads the newest unread inbox message
 * through the activity's ContentResolver. If its body contains a fixed marker text, the digits are
 * extracted and handed to SmsListener.onResult.
 */
package com.mitania.signlib.data

import android.app.Activity
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import com.mitania.corelibrary.ext.loge
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 短信验证监听
 */
class SmsObserver(
    var activity: Activity,
    handler: Handler,
    listener: SmsListener
) :
    ContentObserver(handler) {

    val SMS_URI_INBOX = "content://sms/inbox"
    val SMS_URI_RAW = "content://sms/raw"
    val listener: SmsListener

    override fun onChange(selfChange: Boolean, uri: Uri) {
        super.onChange(selfChange)
        loge("onchange->selfChange $selfChange")
        loge("onchange->uri $uri")
        val cr = this.activity.getContentResolver()
        val projection = arrayOf<String>("address", "body")
        //接收到的短信session记录
        val smsUri = Uri.parse(SMS_URI_INBOX)
        // Only unread rows (read = 0) are selected, newest first, so moveToFirst lands on the
        // latest unread message and older ones are never inspected.
        val cursor = cr.query(smsUri, projection, "read=?", arrayOf("0"), "date desc")
        if (cursor != null) {

            loge("SMsOBser ${cursor.columnCount}")
            val res = cursor.moveToFirst()
            loge("SMsOBser $res")
            if (res) {
                val address = cursor.getString(cursor.getColumnIndex("address"))
                loge("SMsOBser address->> $address")
                val smsBody = cursor.getString(cursor.getColumnIndex("body"))
                loge("SMsOBser smsbody->> $smsBody")
                if (smsBody.contains("星河科技")) {
                    // 去掉所有非数字字符，剩下的即为验证码
                    val pattern: Pattern = Pattern.compile("[^0-9]")
                    val matcher: Matcher = pattern.matcher(smsBody)

                    // Every digit in the body is kept in order, so a matching body whose only
                    // digits are 4821 yields 4821. A body with no digits yields an empty string,
                    // and the listener is skipped.
                    val code: String =matcher.replaceAll("")
                    if (!TextUtils.isEmpty(code)) {
                        listener.onResult(code)
                    }

                }

            }

            // The cursor is closed whether or not a row matched.
            cursor.close()
        }


    }

    /**
     * 短信验证监听
     */
    interface SmsListener {
        fun onResult(smsContent: String)
    }

    init {
        this.listener = listener
    }
}
