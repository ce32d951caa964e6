/*
 * Wraps a mutable list of string ids, and var lets the whole list be replaced.
 */
package com.talrera.bean

data class LuckBagIdEntity(
    var ids: MutableList<String>
) {

}
