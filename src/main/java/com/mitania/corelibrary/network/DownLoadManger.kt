/*
 * Streams a URL's body into a local file on the IO dispatcher, with one shared instance kept in
 * the companion object.
 */
package com.mitania.corelibrary.network

import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class DownLoadManger {
    suspend fun load(url: String, file: File) {
        val request = Request.Builder().url(url).get().build()
        // Each load builds its own default OkHttpClient without the interceptors or cache that
        // NetWorkApi sets up.
        val call = OkHttpClient.Builder().build().newCall(request)

        withContext(Dispatchers.IO) {
            // use closes the response, and with it the body stream, on both normal exit and
            // exceptions.
            call.execute().use { response ->
            val inputStream = response.body()?.byteStream()

            // Nothing is written unless the target file already exists and a body is present, and
            // the caller gets no signal when the write is skipped.
            if (file.exists() && null != inputStream) {
                // FileOutputStream opened this way truncates the file, so earlier contents are
                // replaced rather than appended to.
                FileOutputStream(file).use { outputStream ->
                val byte = ByteArray(1024)
                var l = inputStream.read(byte)
                while (l != -1) {
                    outputStream.write(byte, 0, l)
                    l = inputStream.read(byte)
                }
                }
            }
            }
        }
    }

    companion object {
        val instance: DownLoadManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { DownLoadManger() }
    }
}
