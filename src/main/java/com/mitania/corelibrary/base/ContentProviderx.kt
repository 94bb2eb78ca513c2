package com.mitania.corelibrary.base

import android.app.Application

/**
 * Reads ContentProviderx.app on first access and keeps that value afterwards.
 */
val appContext: Application by lazy { ContentProviderx.app }
