// Stand-in for kotlinx-coroutines' TaskContext (kotlinx.coroutines.scheduling), gone in 1.10: the
// library's Task now keeps only a blocking flag and its scheduler does the after-task work itself.
// This repo's DispatchedTask (a copy of an older library's) calls afterTask (a) once a task has
// run, which here has nothing left to do.
package androidx.core

internal class TaskContext(val isBlocking: Boolean) {
    fun a() {
    }
}
