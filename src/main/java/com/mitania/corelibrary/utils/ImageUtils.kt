/*
 * Stores a Bitmap as a new image in the shared Pictures collection through MediaStore. The suffix
 * and MIME type follow the compress format, and the name is the current time in milliseconds.
 * Android 10 and later place the file by relative path, while older versions get an absolute path
 * in the public Pictures directory. The row is inserted first, then the compressed bytes go to
 * that row's stream.
 */
package com.mitania.corelibrary.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * 图片工具
 */
object ImageUtils {

    /**
     * 保存图片到相册 (Pictures), through MediaStore. Returns the new image's Uri, or null when
     * there is no bitmap or it couldn't be stored.
     */
    fun save2Album(context: Context, bitmap: Bitmap?, format: Bitmap.CompressFormat): Uri? {
        if (bitmap == null) return null
        val (suffix, mimeType) = when (format) {
            Bitmap.CompressFormat.JPEG -> "jpg" to "image/jpeg"
            Bitmap.CompressFormat.PNG -> "png" to "image/png"
            else -> "webp" to "image/webp"
        }
        val fileName = "${System.currentTimeMillis()}.$suffix"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        } else {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!dir.exists()) dir.mkdirs()
            values.put(MediaStore.Images.Media.DATA, File(dir, fileName).absolutePath)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val saved = try {
            // A null stream, a false from compress, or an exception all count as not saved.
            resolver.openOutputStream(uri)?.use { bitmap.compress(format, 100, it) } ?: false
        } catch (e: Exception) {
            LogUtil.eInfo("save2Album ${e.message}")
            false
        }
        if (!saved) {
            // Deleting the inserted row keeps an empty entry out of the gallery when writing
            // failed.
            resolver.delete(uri, null, null)
            return null
        }
        return uri
    }
}
