// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model): the fields read from an ID card (the stand-in
// service never makes one).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private int direction = -1;
    private int wordsResultNumber;
    private Word address;
    private Word idNumber;
    private Word name;
    private Word gender;
    private Word birthday;
    private Word ethnic;
    private Word signDate;
    private Word expiryDate;

    public int getDirection() {
        return direction;
    }

    public int getWordsResultNumber() {
        return wordsResultNumber;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }
}
