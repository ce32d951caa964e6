/*
 * Bundles a page of GoldRecordEntity rows with a more string and a myGold count.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class GoldRecordListEntity(val list : ArrayList<GoldRecordEntity>, val more:String, val myGold:Int)
