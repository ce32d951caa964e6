package com.talrera.bean

/**
 * @param pic 商品大图
 * @param miniPic 商品小图
 * @param name 商品名称
 * @param price 商品价格
 * @param grade 商品等级
 * @param preSaleTime 预售时间
 */
data class GoodsVos(
    val goodsId: String,
    var grade: Int,
    val name: String,
    val pic: String,
    var miniPic: String,
    val price: Double,
    var gradePic: String,
    var preSaleTime: Long
)
