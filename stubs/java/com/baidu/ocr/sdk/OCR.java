// Stand-in for Baidu OCR (com.baidu.ocr.sdk): the recognition service is remote and can't be had, so
// the words printed on the card are read from the picture file itself: a PNG whose tEXt chunks hold
// "label: value" lines (the chunk's text after its keyword, read as UTF-8, as the labels are Chinese).
// recognizeIDCard answers an IDCardResult of the side asked for (front: 姓名, 性别, 民族, 出生, 住址,
// 公民身份号码; back: 签发日期, 失效日期); recognizeDrivingLicense / recognizeVehicleLicense answer the
// service's JSON, its words_result holding each label of the picture with its words. A picture without
// card text answers the error "[282103] recognize error". initAccessTokenWithAkSk answers a token of
// its own (the keys are not checked). Every answer comes on the main thread through the listener.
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
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class OCR {

    private static final OCR INSTANCE = new OCR();
    private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;
    private final Handler main = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        main.post(() -> listener.onResult(new AccessToken()));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        Map<String, String> words = cardText(params.getImageFile());
        // Direction 0: the picture is read as it lies; -1 when no direction was asked for.
        answer(listener, words, () -> new IDCardResult(params.getIdCardSide(), params.isDetectDirection() ? 0 : -1, words));
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeLicense(params, listener);
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognizeLicense(params, listener);
    }

    /** Nothing is held, so nothing to release. */
    public void release() {
    }

    private void recognizeLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        Map<String, String> words = cardText(params.getImageFile());
        answer(listener, words, () -> {
            JsonObject result = new JsonObject();
            words.forEach((label, value) -> {
                JsonObject word = new JsonObject();
                word.addProperty("words", value);
                result.add(label, word);
            });
            JsonObject json = new JsonObject();
            json.add("words_result", result);
            return new OcrResponseResult(json.toString());
        });
    }

    private <T> void answer(OnResultListener<T> listener, Map<String, String> words, Supplier<T> result) {
        if (words.isEmpty()) {
            main.post(() -> listener.onError(new OCRError("[282103] recognize error")));
        } else {
            T answer = result.get();
            main.post(() -> listener.onResult(answer));
        }
    }

    /** The "label: value" lines of the picture's PNG tEXt chunks, by label; none if it has none. */
    private static Map<String, String> cardText(File picture) {
        Map<String, String> words = new LinkedHashMap<>();
        try (DataInputStream in = new DataInputStream(new FileInputStream(picture))) {
            if (in.readLong() != PNG_SIGNATURE) return words;
            while (true) {
                byte[] type = new byte[4];
                byte[] data = new byte[in.readInt()];
                in.readFully(type);
                in.readFully(data);
                in.readInt(); // CRC
                String chunk = new String(type, StandardCharsets.US_ASCII);
                if ("IEND".equals(chunk)) return words;
                if (!"tEXt".equals(chunk)) continue;
                String text = new String(data, StandardCharsets.UTF_8);
                for (String line : text.substring(text.indexOf('\0') + 1).split("\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) words.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        } catch (IOException e) {
            return words; // no picture, or not a whole PNG: what was read so far
        }
    }
}
