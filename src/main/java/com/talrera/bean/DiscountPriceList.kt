package com.talrera.bean

/**
buyNum:number = 购买多少的折扣
discountPrice: number = 折扣
 */
data class DiscountPriceList(
        val buyNum: Int,
        val discountPrice: Double
)
