// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model): one recognised field.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public Word(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }
}
