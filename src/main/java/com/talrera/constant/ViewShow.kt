package com.talrera.constant

import android.view.View

/**
 * `view setShow condition`: VISIBLE when true, GONE when false.
 */
infix fun View.setShow(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
