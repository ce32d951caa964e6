/*
 * Holds one purchase option's title, quantity and prices, and works out how much the discounted
 * price saves.
 */
package com.talrera.module.game.luckBeg

import java.io.Serializable
import java.math.BigDecimal

data class PurchaseEntity(
    val title: String,
    val buyNum: Int,
    var discountPrice: Double,
    val price: Double
) : Serializable {
    /**
     * BigDecimal avoids float drift: price 2.5, buyNum 3, discountPrice 6.0 gives 7.5 − 6.0 = 1.5.
     */
    fun difference(): Double {
        return BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(buyNum.toLong())).subtract(BigDecimal.valueOf(discountPrice)).toDouble()
    }
}
