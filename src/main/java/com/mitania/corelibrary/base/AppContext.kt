/*
 * Gives callers the app's Application object, read from appContext.
 */
package com.mitania.corelibrary.base

import android.app.Application

fun getAppContext(): Application = appContext
