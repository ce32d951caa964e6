/*
 * Immutable award record with every field as a string, made Serializable for Java object
 * serialization.
 */
package com.talrera.bean

import java.io.Serializable

data class SingleStoryEntity(
    val awardId: String,
    val awardName: String,
    val awardNum: String,
    val awardPic: String,
    val awardType: String,
    val theaterId: String
) : Serializable
