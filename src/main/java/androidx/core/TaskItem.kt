/*
 * Serializable task record whose fields all have defaults, so absent keys decode to zero, null, or
 * 1 for taskBigType.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable()
@SerialName("http.bean.task.TaskItem")
data class TaskItem(
    val currentNum: Int = 0,
    val taskCondition: Int = 0,
    val taskId: Int=0,
    val taskRewardGold: Int=0,
    val taskTitle: String? = null,
    val taskBigType:Int=1,
)
