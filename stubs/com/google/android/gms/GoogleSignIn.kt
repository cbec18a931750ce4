// Stand-in for Google Sign-In (Play services auth, tasks and common API), a sign-in service that is
// not rebuilt: the classes and members the app calls. The sign-in screen answers with the account in
// GoogleSignIn.chosenAccount, which only a test or the start command's user sets; with none, the
// sign-in fails as ApiException reports a cancelled sign-in (status 12501).
@file:JvmName("GoogleSignInStandIn")

package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInAccount(
    val id: String?,
    val idToken: String?,
    val displayName: String?,
    val email: String?,
    val photoUrl: Uri? = null
)

class GoogleSignInOptions private constructor() {
    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInClient internal constructor() {
    /** Opens the sign-in screen; its result comes back to the caller's launcher. */
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
}

object GoogleSignIn {
    /** The account that the user picks on the sign-in screen; none means the user cancelled. */
    @JvmStatic
    var chosenAccount: GoogleSignInAccount? = null

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    /**
     * The intent is ignored here, and the result comes only from chosenAccount, whereas Play
     * services reads the account or the failure out of the returned intent.
     */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> =
        chosenAccount?.let { Task(it, null) } ?: Task(null, ApiException(12501))
}
