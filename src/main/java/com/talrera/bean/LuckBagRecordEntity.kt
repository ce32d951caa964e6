/*
 * Groups four String values describing one luck bag record.
 */
package com.talrera.bean

data class LuckBagRecordEntity(
    val avatar: String,
    val gradeName: String,
    val name: String,
    val nickName: String
)
