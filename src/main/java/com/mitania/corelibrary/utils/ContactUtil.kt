/*
 * Starts the system contact picker and reads a name and phone number from the URI it returns.
 * showContactInfo queries that URI for the display_name and data1 columns and cleans up the
 * number. getPhoneContacts reads the name and _ID from the first row, then runs a second query on
 * the phone table for that contact's first number. The caller launches one of the picker intents
 * and then passes the result URI to one of the readers.
 */
package com.mitania.corelibrary.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.PhoneLookup
import com.mitania.corelibrary.ext.loge

object ContactUtil {

    /**
     * 用于跳转到系统通讯录界面
     */
    fun intentToContactO(): Intent {
        // Picks from the Contacts table. A URI from this picker carries the _ID that
        // getPhoneContacts reads.
        return Intent(
            Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI
        )
    }

    /**
     * 用于跳转到系统通讯录界面
     */
    fun intentToContact(): Intent {
        loge("起订people")
        val uri = Uri.parse("content://contacts/people")
        return Intent(Intent.ACTION_PICK, uri)
    }


    /**
     * 读取联系人中返回的结果
     */
    fun showContactInfo(activity: Activity, data: Uri): Array<String>? {
        // Starts as two empty strings, so a cursor with no rows returns ["", ""] and the replace
        // calls below still work.
        var contact: Array<String>? = arrayOf("", "")

        //从URI查询姓名和电话号码
        val cursor = activity.contentResolver.query(
            data, arrayOf(
                "display_name",
                "data1"
            ), null, null, null
        )

        //判断结果集是否为空
        if (cursor != null) {
            contact = contact!!
            // Each row overwrites both slots, so when there are several rows the last name and
            // number are kept.
            while (cursor.moveToNext()) { //读取通讯录中的姓名
                val username = cursor.getString(cursor.getColumnIndex("display_name"))
                contact[0] = username

                //读取联系人的电话号码
                val phone = cursor.getString(cursor.getColumnIndex("data1"))
                contact[1] = phone
            }
            // Dashes become spaces and then all spaces are removed, e.g. "138-0013 8000" becomes
            // "13800138000".
            contact[1] = contact[1].replace("-".toRegex(), " ")
            // 去掉空格
            contact[1] = contact[1].replace(" ".toRegex(), "")
            cursor.close()
        } else {
            // Null is returned only when the query gives no cursor.
            contact = null
        }
        return contact
    }


    /**
     * 获取手机联系人
     *
     * @param content
     * @param uri
     */
    fun getPhoneContacts(
        content: Context,
        uri: Uri
    ): Array<String?>? {
        // Both slots start as null, and a slot stays null if nothing is read into it.
        val contact = arrayOfNulls<String>(2)
        // 得到ContentResolver对象
        val resolver = content.contentResolver
        // 取得电话本中开始一项的光标
        val cursor = resolver.query(
            uri,
            null, null, null, null
        )
        if (cursor != null) {
            try {
            cursor.moveToFirst()
            // 取得联系人姓名
            val nameFieldColumnIndex = cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME)
            contact[0] = cursor.getString(nameFieldColumnIndex)
            // 取得电话号码
            val ContactId: String = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            val phone = resolver.query(
                Phone.CONTENT_URI,
                null, Phone.CONTACT_ID + "=?", arrayOf(ContactId), null
            )
            try {
            if (phone != null && phone.moveToFirst()) {
                // Only the first number is taken. If the phone query returns null or no rows,
                // contact[1] stays null.
                contact[1] =
                    phone.getString(phone.getColumnIndex(Phone.NUMBER))
            }
            } finally {
            // The nested finally blocks close the phone cursor first and then the contact cursor,
            // even when a read throws.
            phone?.close()
            }
            } finally {
            cursor.close()
            }
        } else {
            // A null cursor from the contact query gives a null result instead of an array.
            return null
        }
        return contact
    }
}
