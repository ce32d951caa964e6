package com.talrera.chandaobug.utils

import android.util.Log

/**
 * Log of the bug-report tool (tag "chandao").
 */
object LogUtitls {
    private const val TAG = "chandao"

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }
}
