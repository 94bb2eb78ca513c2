@file:JvmName("BottomDriverLuggageFragmentKt")

package com.mitania.drvierlib.ui.fragment

/**
 * Values of the loadType argument.
 */
const val SEATS = "seats"

const val LUGGAGES = "luggages"

/**
 * Argument keys for newInstance.
 */
const val LOAD_TYPE = "loadType"

const val NUM = "num"

const val MaxNum = "MaxNum"
