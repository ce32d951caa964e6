/*
 * Serializable holder pairing an open flag with a mutable list of BoxItem.
 */
package com.talrera.module.game.buildWalls

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class MyBoxData(
    val openState: Boolean,
    val boxs: MutableList<BoxItem>
): Serializable
