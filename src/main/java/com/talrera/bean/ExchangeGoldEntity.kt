/*
 * Because select is a var inside a data class, toggling it changes equals and hashCode results.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class ExchangeGoldEntity(
    val catchId: String, val gold: Int, val goodsName: String, val pic: String,
    var select: Boolean
)
