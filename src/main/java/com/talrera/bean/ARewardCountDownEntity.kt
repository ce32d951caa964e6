/*
 * Wraps one Long ttl value, with data-class equality, hashCode and copy.
 */
package com.talrera.bean

data class ARewardCountDownEntity(val ttl: Long)
