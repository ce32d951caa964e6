/*
 * Immutable record of an activity's cover, name, price, soldOut and unsold counts, and time
 * bounds.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class PutBoxActVo(
    val cover: String,

    val name: String,

    val price: Int,

    val soldOut: Int,

    val unsold: Int,

    val startTime: Long,

    val endTime: Long
)
