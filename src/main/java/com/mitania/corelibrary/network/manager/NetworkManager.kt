/*
 * Singleton that tracks the current network kind in netType. init reads the active network once,
 * then a default-network callback updates netType on each capability change and sets NONE when the
 * network is lost. Until init runs, netType stays NONE.
 */
package com.mitania.corelibrary.network.manager

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.mitania.corelibrary.ext.loge

/**
 * Follows the device's network: netType is the kind of network in use now.
 */
class NetworkManager private constructor() {

    var netType: NetType = NetType.NONE
        private set

    companion object {
        /**
         * Created on the first getInstance call; Kotlin's lazy is synchronized by default.
         */
        private val manager by lazy { NetworkManager() }

        @JvmStatic
        fun getInstance(): NetworkManager = manager
    }

    fun init(app: Application) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        netType = typeOf(manager.getNetworkCapabilities(manager.activeNetwork))
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                netType = typeOf(capabilities)
                loge("网络变化 $netType")
            }

            override fun onLost(network: Network) {
                netType = NetType.NONE
                loge("网络断开")
            }
        })
    }

    /**
     * Wi-Fi is checked before cellular, so a network with both transports counts as WIFI; a
     * network with neither, such as ethernet, is AUTO.
     */
    private fun typeOf(capabilities: NetworkCapabilities?): NetType = when {
        capabilities == null -> NetType.NONE
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.CMNET
        else -> NetType.AUTO
    }
}
