/*
 * Holds a permission's Int image, name and content text, each defaulting to zero or empty.
 */
package com.mitania.jumpool.model.entity

data class PermissionInfoEntity(var image:Int = 0,
                                var permissionName:String = "",
                                var permissionContent:String = ""
                                )
