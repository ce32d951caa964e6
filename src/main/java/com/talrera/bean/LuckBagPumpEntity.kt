package com.talrera.bean

/**
 * isSelect and gradePic are var, and isSelect takes part in equals and hashCode.
 */
data class LuckBagPumpEntity(
    val catchId: String,
    val gold: Int,
    val goodsGrade: String,
    val goodsId: String,
    val goodsNum: String,
    val goodsPic: String,
    val grade: Int,
    var gradePic: String,
    var isSelect: Boolean
)
