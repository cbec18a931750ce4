// Stand-in for Play services' ApiException (see stubs/com/google/android/gms/GoogleSignIn.kt).
package com.google.android.gms.common.api

class ApiException(val statusCode: Int) : Exception("$statusCode: ")
