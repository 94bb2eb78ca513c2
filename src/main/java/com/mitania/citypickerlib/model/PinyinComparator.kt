package com.mitania.citypickerlib.model

/**
 * Orders cities A to Z by their pinyin letter, with "#" after Z.
 */
class PinyinComparator : Comparator<City> {
    override fun compare(o1: City, o2: City): Int {
        if (o1.pinyin == o2.pinyin) return 0
        if (o1.pinyin == "#") return 1
        if (o2.pinyin == "#") return -1
        return o1.pinyin.compareTo(o2.pinyin)
    }
}
