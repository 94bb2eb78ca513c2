package com.mitania.corelibrary.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.provider.Settings
import java.io.File
import java.net.NetworkInterface
import java.net.SocketException
import java.util.UUID

/**
 * 设备信息: 蓝牙/WiFi MAC, 设备唯一标识, root 检测
 */
object DeviceUtils {

    /** The address Android hands out instead of the real one when an app may not read it. */
    private const val HIDDEN_MAC = "02:00:00:00:00:00"

    /** The ANDROID_ID that many devices of one old model share; it identifies nothing. */
    private const val SHARED_ANDROID_ID = "9774d56d682e549c"

    private val SU_DIRS = arrayOf(
        "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
        "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/system/sbin/", "/vendor/bin/"
    )

    /**
     * 蓝牙地址, from the secure setting; null when the device keeps none there.
     */
    fun getBluetoothAddress(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, "bluetooth_address")
    }

    /**
     * 蓝牙地址, from the default adapter; null without an adapter, without the permission, or
     * when Android hides the real address.
     */
    fun getBluetoothAddress(): String? {
        return try {
            BluetoothAdapter.getDefaultAdapter()?.address?.takeIf { it != HIDDEN_MAC }
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * 设备唯一标识: a UUID made from ANDROID_ID, so it stays the same for this app on this
     * device; a random one when ANDROID_ID is missing or the shared value.
     */
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty() || androidId == SHARED_ANDROID_ID) {
            UUID.randomUUID().toString()
        } else {
            UUID.nameUUIDFromBytes(androidId.toByteArray()).toString()
        }
    }

    /**
     * WiFi MAC 地址 of wlan0, "" when there is none or Android hides it.
     */
    fun getMacAddress(): String {
        return try {
            val bytes = NetworkInterface.getByName("wlan0")?.hardwareAddress ?: return ""
            bytes.joinToString(":") { String.format("%02x", it) }.takeIf { it != HIDDEN_MAC } ?: ""
        } catch (e: SocketException) {
            ""
        }
    }

    /**
     * 是否 root: a su binary in one of the usual places.
     */
    fun isDeviceRooted(): Boolean {
        return SU_DIRS.any { File(it + "su").exists() }
    }
}
