/*
 * Sets the app's root composable as content when BaseActivity's onCreate calls init.
 */
package app

import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import base.BaseActivity
import unnamed.ComposeRoots

/** The launcher activity: shows the app's root composable. */
class MainActivity : BaseActivity() {
    override fun init() {
        setContent { ComposeRoots.showMainView(currentComposer, 0) }
    }
}
