/*
 * Declares top-level string constants for this package, which callers import by name rather than
 * reach through an object.
 */
package com.mitania.corelibrary.service

const val FIRST: String = "first"
const val LOGIN: String = "login"
const val HISTORY: String = "history"
const val USER_INFO: String = "user_info"
const val USER_TOKEN: String = "user_token"
const val USER_ID: String = "user_id"

const val VERSION_STOPED: String = "versionStoped"
const val REGISTRATION_ID: String = "REGISTRATION_ID"
const val CITY_LIST: String = "cityList"
/**
 * PASSENGER and DRIVER hold uppercase values equal to their names, unlike most of the lowercase
 * strings around them.
 */
const val PASSENGER: String = "PASSENGER"
const val DRIVER: String = "DRIVER"
const val COLOR: String = "color"
const val TRAVLE_SETTING: String = "travleSetting"
const val LOCAL_AVATOR: String = "userAvator"
const val USER_ROLES: String = "user_roles"
const val UPDATE_TIME: String = "UPDATE_TIME"
const val LANGUAGE: String = "language"
const val PUBLISH_DATA: String = "publishdata"
