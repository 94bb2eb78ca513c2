/*
 * Kinds of network that NetworkManager reports; NONE means no connection.
 */
package com.mitania.corelibrary.network.manager

enum class NetType {
    AUTO, WIFI, CMWAP, CMNET, NONE
}
