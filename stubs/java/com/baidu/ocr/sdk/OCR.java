// Stand-in for Baidu OCR (com.baidu.ocr.sdk): the recognition service is remote and can't be had, so
// every call answers on the main thread through the listener's onError with an OCRError saying so.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public final class OCR {

    private static final OCR INSTANCE = new OCR();
    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        unavailable(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        unavailable(listener);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        unavailable(listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        unavailable(listener);
    }

    /** Nothing is held, so nothing to release. */
    public void release() {
    }

    private void unavailable(OnResultListener<?> listener) {
        main.post(() -> listener.onError(new OCRError("Baidu OCR service unavailable")));
    }
}
