/*
 * Pairs a Double exchangeGold with a mutable String-to-String goodsGoldMap, kept by @Keep during
 * code shrinking.
 */
package com.talrera.bean

import androidx.annotation.Keep
import java.util.HashMap

@Keep
class ARewardItemEntity(val exchangeGold: Double, val goodsGoldMap: HashMap<String, String>)
