/*
 * Holds a GoodsItem list plus a more string, and @Keep stops shrinkers from renaming it.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class GoodsEntity(val list: List<GoodsItem>, val more: String)
