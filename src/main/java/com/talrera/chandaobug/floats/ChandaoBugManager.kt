package com.talrera.chandaobug.floats

import android.app.Application

/**
 * Entry of the bug-report tool: holds the application the tool works in (for its cache folder and
 * saved pictures).
 */
object ChandaoBugManager {

    @JvmField
    var mApp: Application? = null

    @JvmStatic
    fun init(app: Application) {
        mApp = app
    }
}
