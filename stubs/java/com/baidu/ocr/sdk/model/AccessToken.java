// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model): the token of the OCR service (never issued here).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
