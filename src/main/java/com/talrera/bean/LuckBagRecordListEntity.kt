/*
 * Wraps a list of LuckBagRecordEntity items in one object.
 */
package com.talrera.bean

data class LuckBagRecordListEntity(
    val list: List<LuckBagRecordEntity>
)
