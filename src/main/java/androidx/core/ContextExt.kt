/*
 * Opens links outside the app and shows short toasts on the application context.
 */
package androidx.core

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.BaseApp

/** Opens [url] in the app that handles it outside this app; [onError] runs when none does. */
fun Context.openUrlExternally(url: String, onError: () -> Unit) {
    try {
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the viewer.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        onError()
    }
}

/** Opens this app's page in the store. */
fun Context.openAppStore() = openUrlExternally("market://details?id=$packageName") {
    toast("url error")
}

/**
 * The application context lets view models show a toast without holding an activity.
 */
fun toast(message: String) = Toast.makeText(BaseApp.getContext(), message, Toast.LENGTH_SHORT).show()
