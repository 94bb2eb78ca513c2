/*
 * Decodes a base64 image string into a Bitmap and saves it to the device album as JPEG.
 * saveImageFile drops any data URI prefix, decodes the rest through base64ToBitmap, then shows the
 * saved-to-album toast only when save2Album returns a non-null result.
 */
package com.mitania.personalapp.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ImageUtils
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.R

class InviteViewModel : BaseViewModel() {
    var inviteP = "http://www.invite.example/carpool/mobileRecommend/"



    fun saveImageFile(content: String) {
        // strip the data URI prefix up to the first comma
        val substring = content.substring(content.indexOf(",") + 1)
        // If there is no comma, indexOf gives -1, so the substring starts at 0 and the whole input
        // is decoded. For "data:image/png;base64,AAAA" only "AAAA" is decoded.
        var bitmap = base64ToBitmap(substring)
        loge("bitmap $bitmap")
        // A null result from save2Album ends the method here, so no toast is shown.
        ImageUtils.save2Album(appContext, bitmap, Bitmap.CompressFormat.JPEG) ?: return
        appContext.toast(appContext.getString(R.string.save_album))
    }


    fun base64ToBitmap(base64String: String): Bitmap? {
        val decodedBytes = Base64.decode(base64String, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }
}
