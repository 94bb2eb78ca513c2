/*
 * Holds splash-screen state: a map from Android permission strings to display names, the
 * permissions still denied, and the welcome banner entries. onDeniedPermission asks XXPermissions
 * which mapped permissions are not granted and rebuilds the name list from that result.
 */
package com.mitania.jumpool.viewmodel

import com.hjq.permissions.XXPermissions
import com.mitania.corelibrary.base.appContext
import com.mitania.jumpool.R
import com.mitania.jumpool.model.entity.BannerDataEntity
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel() {
    val permissionMaps = mapOf(
            "android.permission.ACCESS_FINE_LOCATION" to "定位权限",
            "android.permission.WRITE_EXTERNAL_STORAGE" to "文件写入权限",
            "android.permission.READ_EXTERNAL_STORAGE" to "文件读取权限",
            "android.permission.READ_PHONE_STATE" to "手机状态权限",
            "android.permission.READ_CONTACTS" to "读取联系人权限",
            "android.permission.CAMERA" to "相机权限"
    )

    var inNumber: String = "first"
    /**
     * Starts as every key of permissionMaps, so all six permissions count as denied until
     * onDeniedPermission runs.
     */
    var deniedPermission = permissionMaps.keys.toList()
    /**
     * Null until onDeniedPermission first runs.
     */
    var deniedPermissionName: ArrayList<String>? = null
    var isshowPAct = false

    fun onDeniedPermission() {
        deniedPermission = XXPermissions.getDeniedPermissions(appContext, permissionMaps.keys.toList())
        deniedPermissionName = ArrayList()
        deniedPermission.forEach {
            // A denied permission that is not a map key is skipped here, so this list can be
            // shorter than deniedPermission.
            permissionMaps[it]?.let {
                deniedPermissionName!!.add(it)
            }
        }
    }


    var resList = mutableListOf(
            BannerDataEntity("线上约车", R.drawable.ic_welcome_online),
            BannerDataEntity("便宜便捷", R.drawable.ic_welcome_trip),
            BannerDataEntity("友好出行", R.drawable.ic_welcome_safety)

    )

}
