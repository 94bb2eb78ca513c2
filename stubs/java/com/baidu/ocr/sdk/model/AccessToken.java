// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model): the token of the OCR service (the stand-in issues its own).
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
