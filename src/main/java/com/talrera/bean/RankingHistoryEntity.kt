/*
 * Immutable history of rankings, one period per list element.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class RankingHistoryEntity(val mapList: List<MapListBean>, val more: String) {
    @Keep
    data class MapListBean(val beginDayOfWeek: Long, val endDayOfWeek: Long, val list: List<ListBean>) {
        @Keep
        data class ListBean(val avatar: String, val nickName: String, val num: Int)
    }
}
