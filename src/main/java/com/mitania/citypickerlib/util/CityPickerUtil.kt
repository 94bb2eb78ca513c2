package com.mitania.citypickerlib.util

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType

object CityPickerUtil {
    private val format = HanyuPinyinOutputFormat().apply { toneType = HanyuPinyinToneType.WITHOUT_TONE }

    /**
     * Upper-case first letter of the name's pinyin ("重庆" gives "C"; the whole name is read, so
     * known words get their own reading), a Latin first letter as it is, anything else "#".
     */
    @JvmStatic
    fun ToFirstChar(name: String): String {
        val pinyin = PinyinHelper.toHanYuPinyinString(name.trim(), format, "", true)
        val first = pinyin.firstOrNull()?.uppercaseChar() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }
}
