/*
 * Carries an order id, an Int box id and a name, and equality compares all three.
 */
package com.talrera.bean

data class LuckBagNotPump(
    val orderId: String,
    val boxId: Int,
    val name: String
)
