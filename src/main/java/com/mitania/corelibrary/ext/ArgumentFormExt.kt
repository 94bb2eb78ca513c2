package com.mitania.corelibrary.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

// The receiver helpers of ContextExt, SPExt and NavigationExt in the form some callers write them,
// with the receiver as first argument (a separate file, as both forms compile to one JVM signature).

fun toast(context: Context, msg: String?) = context.toast(msg)

fun toast(context: Context, resId: Int) = context.toast(resId)

fun getColorRes(context: Context, resId: Int): Int = context.getColorRes(resId)

fun getDrawableRes(context: Context, resId: Int): Drawable? = context.getDrawableRes(resId)

fun getStringRes(context: Context, id: Int): String = context.getStringRes(id)

fun getColorStateRes(context: Context, id: Int): ColorStateList? = context.getColorStateRes(id)

fun getCurrentFragment(activity: AppCompatActivity): Fragment? = activity.getCurrentFragment()

fun <T> getSpValue(context: Context, filename: String, key: String, defaultVal: T): T =
    context.getSpValue(filename, key, defaultVal)

fun <T> putSpValue(context: Context, filename: String, key: String, value: T) =
    context.putSpValue(filename, key, value)

fun nav(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
