/*
 * One record pairing desc and type strings with an Int number and a Long time.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class GoldRecordEntity(val desc: String, val type: String, val number: Int, val time: Long)
