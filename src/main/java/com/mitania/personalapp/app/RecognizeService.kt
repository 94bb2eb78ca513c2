/*
 * recDrivingLicense and recVehicleLicense differ only in which OCR call they make; both build
 * request params from the path and wrap the listener with answer.
 */
package com.mitania.personalapp.app

import android.content.Context
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.baidu.ocr.sdk.model.OcrResponseResult
import java.io.File

/**
 * Licence recognition through Baidu OCR: the answer's JSON, or the error's message, goes to the
 * listener as one string.
 */
object RecognizeService {

    fun interface ServiceListener {
        fun onResult(result: String)
    }

    fun recDrivingLicense(ctx: Context, filePath: String, listener: ServiceListener) {
        OCR.getInstance(ctx).recognizeDrivingLicense(params(filePath), answer(listener))
    }

    fun recVehicleLicense(ctx: Context, filePath: String, listener: ServiceListener) {
        OCR.getInstance(ctx).recognizeVehicleLicense(params(filePath), answer(listener))
    }

    /**
     * The path is not checked here; it reaches the OCR client as given.
     */
    private fun params(filePath: String) = OcrRequestParams().apply { imageFile = File(filePath) }

    /**
     * A new adapter is made for each call, so concurrent requests each reach their own listener.
     */
    private fun answer(listener: ServiceListener) = object : OnResultListener<OcrResponseResult> {
        override fun onResult(result: OcrResponseResult) {
            listener.onResult(result.jsonRes)
        }

        override fun onError(error: OCRError) {
            listener.onResult(error.message ?: "")
        }
    }
}
