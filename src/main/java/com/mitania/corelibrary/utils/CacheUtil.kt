/*
 * Keeps the user session and app settings in shared preferences through the getSpValue and
 * putSpValue extensions on ContentProviderx.app, passing "" as the first argument and a fixed key
 * for each value. No property has a backing field, so each get reads from storage and each set
 * writes straight back. Writing user also writes isLogin, so the two flags stay in step when the
 * session goes through that setter. The JvmName annotations rename the property accessors on the
 * JVM, which lets the get/set/is functions at the end exist without clashing with them.
 */
package com.mitania.corelibrary.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.mitania.corelibrary.base.ContentProviderx
import com.mitania.corelibrary.base.entity.UserInfo
import com.mitania.corelibrary.ext.getSpValue
import com.mitania.corelibrary.ext.putSpValue

object CacheUtil {

    //用户信息
    @get:JvmName("userValue") @set:JvmName("userValue")
    var user: UserInfo?
        set(userResponse) {
            // A null user is stored as an empty string, which the getter reads back as null, and
            // the login flag is cleared with it.
            if (userResponse == null) {
                ContentProviderx.app.putSpValue("", "user_info", "")
                isLogin = false
            } else {
                // The user is kept as Gson JSON and login is marked true. Setting isLogin alone
                // never touches user_info.
                ContentProviderx.app.putSpValue("", "user_info", Gson().toJson(userResponse))
                isLogin = true
            }
        }
        get() {
            // Each read parses the stored JSON again, so every call returns a new UserInfo
            // instance.
            val string = ContentProviderx.app.getSpValue<String>("", "user_info", "")
            return if (TextUtils.isEmpty(string)) {
                null
            } else Gson().fromJson(string, UserInfo::class.java)
        }

    //用户token
    @get:JvmName("tokenIdValue") @set:JvmName("tokenIdValue")
    var tokenId: String
        get() = ContentProviderx.app.getSpValue<String>("", "user_token", "")
        set(tokenId) {
            // The token is stored apart from the user, so clearing user leaves user_token as it
            // was.
            ContentProviderx.app.putSpValue("", "user_token", tokenId)
        }

    //是否登陆
    @get:JvmName("isLoginValue") @set:JvmName("isLoginValue")
    var isLogin: Boolean
        get() = ContentProviderx.app.getSpValue("", "login", false)
        set(isLogin) {
            ContentProviderx.app.putSpValue("", "login", isLogin)
        }

    //语言
    @get:JvmName("languageValue")
    var language: String
        get() = ContentProviderx.app.getSpValue("", "language", "")
        set(language) {
            ContentProviderx.app.putSpValue("", "language", language)
        }

    //登陆角色
    @get:JvmName("userRolesValue") @set:JvmName("userRolesValue")
    var userRoles: String
        get() = ContentProviderx.app.getSpValue("", "user_roles", "PASSENGER")
        set(userRoles) {
            // Reads return "PASSENGER" until a role has been stored.
            ContentProviderx.app.putSpValue("", "user_roles", userRoles)
        }

    //是否是第一个
    @get:JvmName("isFirstValue") @set:JvmName("isFirstValue")
    var isFirst: Boolean
        get() = ContentProviderx.app.getSpValue("", "first", true)
        set(first) {
            // Reads return true until false has been stored under "first".
            ContentProviderx.app.putSpValue("", "first", first)
        }

    //历史记录
    var searchHistoryData: ArrayList<String>
        get() = ContentProviderx.app.getSpValue("", "history", arrayListOf())
        set(history) {
            ContentProviderx.app.putSpValue("", "history", history)
        }

    //获取热更信息
    var updateTime: Long
        get() = ContentProviderx.app.getSpValue("", "UPDATE_TIME", 0L)
        set(time) {
            // Reads return 0L until a time has been stored.
            ContentProviderx.app.putSpValue("", "UPDATE_TIME", time)
        }


    // The same values in the accessor form that the callers use.
    fun getUser() = user
    /**
     * Goes through the property setter, so passing null also clears the login flag.
     */
    fun setUser(user: UserInfo?) { this.user = user }
    fun getTokenId() = tokenId
    fun setTokenId(tokenId: String) { this.tokenId = tokenId }
    fun isLogin() = isLogin
    fun setIsLogin(isLogin: Boolean) { this.isLogin = isLogin }
    fun getLanguage() = language
    fun getUserRoles() = userRoles
    fun setUserRoles(userRoles: String) { this.userRoles = userRoles }
    fun isFirst() = isFirst
    fun setFirst(first: Boolean) { isFirst = first }
}
