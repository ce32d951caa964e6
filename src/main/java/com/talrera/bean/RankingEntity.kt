/*
 * Immutable ranking over a day-of-week span.
 */
package com.talrera.bean

import androidx.annotation.Keep
import java.util.LinkedList

@Keep
data class RankingEntity(val beginDayOfWeek: Int, val endDayOfWeek: Int, val list: LinkedList<ListBean>, val more: String) {
    /**
     * Single ranked user with avatar, nickname and an integer count.
     */
    @Keep
    data class ListBean(val avatar: String, val nickName: String, val num: Int)
}
