/*
 * Holds Int counts num and useNum, with suiteId defaulting to 1 when not given.
 */
package com.talrera.bean

import androidx.annotation.Keep

@Keep
data class HomeV4FirstVo(
    val suiteId: Int = 1,
    val num: Int,
    val useNum: Int
) {

}
