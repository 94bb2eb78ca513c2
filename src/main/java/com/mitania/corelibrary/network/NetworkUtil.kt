/*
 * Reports whether the device has a connected active network, using the ConnectivityManager system
 * service.
 */
package com.mitania.corelibrary.network

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * Whether the device has a connected network now.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
