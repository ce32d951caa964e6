/*
 * Serializable box entry with serial number, name and picture, kept from code shrinking.
 */
package com.talrera.module.game.buildWalls

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BoxItem(val serialNumber: String,val name: String,val pic: String) :
    Serializable
