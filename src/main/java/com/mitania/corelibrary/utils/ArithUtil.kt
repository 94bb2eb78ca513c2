package com.mitania.corelibrary.utils

import java.math.BigDecimal

/**
 * 精确算术, through BigDecimal so that e.g. 0.3 - 0.1 gives 0.2 and not 0.19999999999999998.
 */
object ArithUtil {

    /**
     * 减法 v1 - v2
     */
    fun sub(v1: Double, v2: Double): Double {
        return BigDecimal(v1.toString()).subtract(BigDecimal(v2.toString())).toDouble()
    }

    /**
     * 乘法 v1 × v2
     */
    fun mul(v1: Double, v2: Int): Double {
        return BigDecimal(v1.toString()).multiply(BigDecimal(v2)).toDouble()
    }
}
