/*
 * Holds four Int values, compared field by field like any data class.
 */
package com.talrera.bean

data class MyRankingEntity(
        val num: Int,
        val ranking: Int,
        val type: Int,
        val setUp: Int,
)
