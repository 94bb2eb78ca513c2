package com.mitania.corelibrary.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

/**
 * 手机信息: IMEI, ANDROID_ID, 品牌, 型号
 */
object PhoneUtils {

    /**
     * IMEI, "" when it can't be read: from Android 10 only system apps may read it, and before
     * that it needs READ_PHONE_STATE.
     */
    fun getIMEI(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return ""
        val context = Utils.getApp()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) return ""
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return try {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.imei else tm.deviceId) ?: ""
        } catch (e: SecurityException) {
            ""
        }
    }

    /**
     * ANDROID_ID, "" when there is none
     */
    fun getAndroidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * 手机品牌
     */
    fun getDeviceBrand(): String = Build.BRAND

    /**
     * 手机型号
     */
    fun getSystemModel(): String = Build.MODEL

    /**
     * 设备名
     */
    fun getSystemDevice(): String = Build.DEVICE
}
