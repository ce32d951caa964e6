package com.talrera.bean

/**
 * pic	图片
 * condition	条件：0-无条件 || dianziquan 1-已使用点子券 2-已累计发货
 * useCondition	使用条件 0 无条件
 * name	昵称
 * goodsName	商品名称
 * endTime	截止时间
 * goodsId	商品id
 * issueNumber	商品期号
 * startTime	开始时间
 * awardId	祝福有礼id
 */
data class BlessCollectVo(
        val goodsName: String,
        val name: String,
        val pic: String,
        val condition: Int,
        val useCondition: Int,
        val goodsId: String,
        val startTime: Long,
        val endTime: Long,
        val issueNumber: Int,
        val awardId: String
)
