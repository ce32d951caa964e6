/*
 * Holds a mutable ExchangeGoldEntity list that callers may edit in place, alongside a more string.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class ExchangeGoldListEntity(val list: MutableList<ExchangeGoldEntity>, val more: String)
