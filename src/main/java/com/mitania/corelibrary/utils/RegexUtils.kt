package com.mitania.corelibrary.utils

import java.util.regex.Pattern

/**
 * 正则校验
 */
object RegexUtils {

    /** 中国大陆手机号 by its carrier prefixes: 13x, 14x, 15x, 16x, 17x, 18x, 19x */
    private const val REGEX_MOBILE_EXACT =
        "^1(3\\d|4[014-9]|5[0-35-9]|6[2567]|7[0-8]|8\\d|9[0-35-9])\\d{8}$"

    /** 1 followed by ten digits */
    private const val REGEX_MOBILE_SIMPLE = "^1\\d{10}$"

    private const val REGEX_NUMBER = "^\\d+$"

    /** 18位身份证: area, birth date 18xx-20xx, sequence, check digit */
    private const val REGEX_ID_CARD18 =
        "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$"

    private val ID_CARD_WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val ID_CARD_CHECK_CODES = "10X98765432"

    /**
     * 精确验证手机号
     */
    fun isMobileExact(input: CharSequence?): Boolean = isMatch(REGEX_MOBILE_EXACT, input)

    /**
     * 简单验证手机号
     */
    fun isMobileSimple(input: CharSequence?): Boolean = isMatch(REGEX_MOBILE_SIMPLE, input)

    /**
     * 是否纯数字
     */
    fun isNumber(input: CharSequence?): Boolean = isMatch(REGEX_NUMBER, input)

    /**
     * 18位身份证号: the pattern, then the check digit (GB 11643: the first 17 digits weighted, the
     * sum mod 11 picks the last character).
     */
    fun isIDCard18(input: CharSequence?): Boolean {
        if (!isMatch(REGEX_ID_CARD18, input)) return false
        val id = input.toString()
        var sum = 0
        for (i in 0 until 17) {
            sum += (id[i] - '0') * ID_CARD_WEIGHTS[i]
        }
        return ID_CARD_CHECK_CODES[sum % 11] == id[17].uppercaseChar()
    }

    /**
     * 手机号中间四位打码: 13812345678 → 138****5678; shorter strings come back unchanged.
     */
    fun phone2mixNumber(phone: String): String {
        if (phone.length < 11) return phone
        return phone.replaceRange(3, 7, "****")
    }

    /**
     * 去掉字符串中的空格
     */
    fun getStrSPeace(str: String): String = str.replace(" ", "")

    /**
     * Whether the whole [input] matches [regex]; false for null or empty input.
     */
    fun isMatch(regex: String, input: CharSequence?): Boolean {
        return !input.isNullOrEmpty() && Pattern.matches(regex, input)
    }
}
