package com.talrera.bean

/**
 * Only blessCollectVo is nullable, so callers must handle its absence. Prices are Doubles.
 */
data class LuckBegInfoEntity(
    val actId: String,//活动id
    val actName: String,//活动名称
    val blessCollectVo: BlessCollectVo?,
    val blessGradeList: List<BlessGradeList>,//祈福开奖等级列表
    val discountPrice: Double,// 礼包祝福次数价格
    val discountPriceList: List<DiscountPriceList>,// 礼包单价列表，有折扣信息
    val notPumpOrderId: String,// 未抓取的订单
    val price: Double,// 原价
    val recovery: Double,// 回收价格
    val rule: String// 玩法规则
)
