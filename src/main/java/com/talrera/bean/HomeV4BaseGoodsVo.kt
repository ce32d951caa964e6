/*
 * Holds goods fields with a raw first discount, and derives a two-decimal value by dividing it by
 * 100.
 */
package com.talrera.bean

import androidx.annotation.Keep
import java.math.BigDecimal
import java.math.RoundingMode

@Keep
data class HomeV4BaseGoodsVo(
    val firstDiscount: Double,
    val preSale: Int,
    val suiteId: Int = 1,
    val saleTime: Long,
) {

    /**
     * BigDecimal division gives two places, rounding half up, so 1999.0 becomes 19.99 and 12.345
     * becomes 0.12.
     */
    val firstDiscountYuan: Double
        get() = firstDiscount.toBigDecimal()
            .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
            .toDouble()

}
