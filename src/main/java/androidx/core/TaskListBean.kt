/*
 * Holds achievement and daily task lists for serialization; a list missing from the input defaults
 * to empty.
 */
package androidx.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("http.bean.task.TaskListBean")
data class TaskListBean(
    val achievementTasks: List<TaskItem> = emptyList(),
    val dayTasks: List<TaskItem> = emptyList(),
)
