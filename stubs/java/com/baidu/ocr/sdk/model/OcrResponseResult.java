// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model): a licence recognition answer, as the service's
// JSON (the stand-in service never makes one).
package com.baidu.ocr.sdk.model;

public class OcrResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
