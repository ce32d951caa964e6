/*
 * Holds an Int bag count and a Long minimum and maximum price.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class HomeV4BagVo(
    val bagCollect: Int,
    val maxPrice: Long,
    val minPrice: Long
) {


}
