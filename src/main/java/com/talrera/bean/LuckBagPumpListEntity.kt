/*
 * Groups an exchange gold amount with LuckBagPumpEntity items and a CollectMap.
 */
package com.talrera.bean

data class LuckBagPumpListEntity(
    val exchangeGold: Double,
    val list: List<LuckBagPumpEntity>,
    val collectMap: CollectMap
)
