/*
 * Sends a call-police report through PersonRepository and shows the outcome as a toast on the app
 * context. It also holds location and togetherId strings that are set from outside. requestNoCheck
 * runs the repository call first, then either the success lambda or the error lambda.
 */
package com.mitania.personalapp.viewmodel.safety

import android.content.Intent
import android.net.Uri
import com.mitania.corelibrary.base.appContext
import com.mitania.corelibrary.ext.requestNoCheck
import com.mitania.corelibrary.ext.toast
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.CallPoliceEntity
import com.mitania.personalapp.data.repository.PersonRepository

class SafetyCenterViewModel : BaseViewModel() {

    /*位置信息*/
    var locationLatLng: String? = null
    var togetherId: String? = null

    fun tel() {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:" + "911")
        intent.data = data

    }

    fun requestcallPolice(callPolice:CallPoliceEntity) {
        requestNoCheck(
            {
                PersonRepository.INSTANCE.requestcallPolice(callPolice)
            },
            {
                // Only code "1" counts as sent, and any other code shows the server's message. The
                // third lambda handles a failed request by showing its errorMsg.
                if (it.code == "1") {
                    appContext.toast("发送成功")
                } else {
                    appContext.toast(it.message)
                }
            },
            {
                appContext.toast(it.errorMsg)

            }
        )
    }
}
