// Stand-in for Play services' Task (see stubs/com/google/android/gms/GoogleSignIn.kt): a finished
// task holding its result or its failure.
package com.google.android.gms.tasks

class Task<T>(private val result: T?, private val exception: Exception?) {
    fun isSuccessful() = exception == null

    /**
     * Throws any failure as it is, ignoring the type; Play services throws only a failure of that
     * type this way and wraps others in RuntimeExecutionException.
     */
    fun <X : Throwable> getResult(type: Class<X>): T {
        exception?.let { throw it }
        return result!!
    }
}
