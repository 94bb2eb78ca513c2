package com.mitania.corelibrary.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException

/**
 * 文件读写
 */
object FileUtils {

    /**
     * 公共 Documents 目录路径
     */
    fun getExternalDocumentsPath(): String {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath
    }

    fun isFileExists(file: File): Boolean = file.exists()

    /**
     * The file [name] in [dir], or null when it doesn't exist.
     */
    fun getFile(dir: File, name: String): File? {
        return File(dir, name).takeIf { it.exists() }
    }

    /**
     * The file [name] in [dir], created empty when absent (an existing file keeps its content);
     * null when it can't be created.
     */
    fun createFile(dir: File, name: String, context: Context): File? {
        val file = File(dir, name)
        return try {
            if (!dir.exists()) dir.mkdirs()
            if (!file.exists()) file.createNewFile()
            file
        } catch (e: IOException) {
            LogUtil.eInfo("createFile ${file.path} ${e.message}")
            null
        }
    }

    fun readFileToString(file: File): String = file.readText()

    /**
     * Replaces the file's content with [content].
     */
    fun saveStringToFile(file: File, content: String) {
        file.writeText(content)
    }

    /**
     * The image file "[name].jpg" in the app's files directory, created empty when absent, so the
     * same name always gives the same path; null when it can't be created.
     */
    fun createImageFile(context: Context, name: String): File? {
        return createFile(context.filesDir, "$name.jpg", context)
    }
}
