// Stand-in for Baidu OCR (com.baidu.ocr.sdk.model): the fields read from an ID card side, by the
// card's labels (a label not read gives empty words).
package com.baidu.ocr.sdk.model;

import java.util.Map;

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

    /**
     * Built from a label-to-text map here; the SDK's IDCardResult has no such constructor and is
     * filled by parsing the service's JSON.
     */
    public IDCardResult(String side, int direction, Map<String, String> card) {
        this.direction = direction;
        String[] labels = IDCardParams.ID_CARD_SIDE_FRONT.equals(side)
                ? new String[] {"姓名", "性别", "民族", "出生", "住址", "公民身份号码"} : new String[] {"签发日期", "失效日期"};
        for (String label : labels) {
            if (card.containsKey(label)) wordsResultNumber++;
        }
        name = new Word(card.getOrDefault("姓名", ""));
        gender = new Word(card.getOrDefault("性别", ""));
        ethnic = new Word(card.getOrDefault("民族", ""));
        birthday = new Word(card.getOrDefault("出生", ""));
        address = new Word(card.getOrDefault("住址", ""));
        idNumber = new Word(card.getOrDefault("公民身份号码", ""));
        signDate = new Word(card.getOrDefault("签发日期", ""));
        expiryDate = new Word(card.getOrDefault("失效日期", ""));
    }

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
