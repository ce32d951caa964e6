/*
 * Holds a grid list where each item carries two titles, a picture string, a price and a url.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class HomeGridEntity(
    val list: List<HomeGridListEntity>,
) {
    @Keep
    data class HomeGridListEntity(
        val mainTitle: String,
        val pic: String,
        val price: Double,
        val sunTitle: String,
        val url: String,
    )
}
