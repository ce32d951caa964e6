/*
 * Holds an Int luckyBall value with a Long minimum and maximum price.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class HomeV4WheelVo(
    val luckyBall:Int,
    val maxPrice: Long,
    val minPrice: Long
){



}
