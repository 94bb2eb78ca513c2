/*
 * Hands out the Application held by ContentProviderx, for code that has no Context of its own.
 */
package com.mitania.corelibrary.utils

import android.app.Application
import com.mitania.corelibrary.base.ContentProviderx

object Utils {

    /**
     * 获取全局 Application
     */
    fun getApp(): Application = ContentProviderx.app
}
