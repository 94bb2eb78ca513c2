package com.mitania.corelibrary.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.mitania.corelibrary.ext.lifecycle.KtxLifeCycleCallBack

/**
 * The Application kept by ContentProviderx (read on each access: a test host makes a new one per test).
 */
val appContext: Application get() = ContentProviderx.app

/**
 * Declared in the manifest, so Android creates it before the Application's onCreate: it keeps the
 * Application for CacheUtil and appContext and starts tracking activities for KtxActivityManger.
 */
class ContentProviderx : ContentProvider() {
    companion object {
        lateinit var app: Application
    }

    override fun onCreate(): Boolean {
        app = context!!.applicationContext as Application
        app.registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String? = null
}
