package com.talrera.chandaobug.dialog

/**
 * EventBus message of the bug-report screens; [what] is one of the MyConst request codes.
 */
class MessageEvent @JvmOverloads constructor(@JvmField val what: Int, @JvmField val obj: Any? = null)
