/*
 * Immutable holder of three strings, goodId, goodName and goodPic, compared by value.
 */
package com.talrera.bean

data class CollectMap(
        val goodId: String,
        val goodName: String,
        val goodPic: String
)
