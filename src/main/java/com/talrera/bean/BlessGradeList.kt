/*
 * Groups a list of GoodsVos under one Int grade, its gradeName and a Double probability.
 */
package com.talrera.bean

data class BlessGradeList(
        val goodsVos: List<GoodsVos>,
        val grade: Int,
        val gradeName: String,
        val probability: Double
)
