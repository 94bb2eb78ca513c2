/*
 * Holds one stack frame: class, file, line, method, native flag.
 */
package com.mitania.corelibrary.base.entity

data class ExceptionStack(  // 异常信息
    val className: String,
    val fileName: String,
    val lineNumber: Int,
    val methodName: String,
    val nativeMethod: Boolean
)
