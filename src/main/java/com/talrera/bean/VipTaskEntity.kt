/*
 * Holds a user's tasks in named groups, with identifiers beside them. @Keep on each level stops a
 * code shrinker from removing or renaming these classes.
 */
package com.talrera.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VipTaskEntity(
        val act_id: String,
        val act_id_key: Boolean,
        val last_version: String,
        val user_id: String,
        val vip_task: List<VipTask>,
        val wall_act: Int
) {
    /**
     * VipTask is Serializable while the outer class is not, so a group can be serialized without
     * the rest. That works only because Task below is Serializable too.
     */
    @Keep
    data class VipTask(
            val task_group_name: String,
            val task_list: List<Task>
    ) : Serializable {
        @Keep
        data class Task(
                val btn_name: String,
                val seconds: Int,
                val status: Int,
                val task_desc: String,
                val task_href: String,
                val task_id: String,
                val task_name: String,
                val task_pic: String
        ) : Serializable
    }
}
