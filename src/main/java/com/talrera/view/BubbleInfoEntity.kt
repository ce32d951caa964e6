/*
 * Holds what one bubble notice shows: an avatar, a nickname and the prize text.
 */
package com.talrera.view

data class BubbleInfoEntity(val avatar: String, val nickName: String, val prizeType: String)
