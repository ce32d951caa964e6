/*
 * Holds a nested record: a top-level title, picture and backdrop, a list of groups each with its
 * own start and end, and in each group a list of items with prices and stock.
 */
package com.talrera.bean

data class SpikeEntity(
    val info: ArrayList<Info>,
    val killActName: String,
    val killActPic: String,
    val killBackdrop: String
) {
    data class Info(
        val actName: String,
        val end: Long,
        val killGoodsInfo: List<KillGoodsInfo>,
        val start: Long
    ) {
        /**
         * isRemind is the only var in this nesting, so it can be changed on an existing item; any
         * other field needs copy().
         */
        data class KillGoodsInfo(
            val cutRmb: Double,
            val end: Long,
            val goodsType: Int,
            val id: Int,
            var isRemind: Int,
            val name: String,
            val originalPrice: Double,
            val pic: String,
            val relateId: String,
            val specialPrice: Double,
            val start: Long,
            val stock: Int,
            val totalStock: Int
        )
    }
}
