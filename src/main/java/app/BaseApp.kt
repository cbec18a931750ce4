/*
 * The app's Application. onCreate first records the instance and hands the app to
 * AppContextHolder, then applies the stored language, then starts the ad controllers.
 */
package app

import android.app.Application
import android.content.Context
import unnamed.AppContextHolder

class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        AppContextHolder.instance.setApplication(this)
        // The stored language applies from the start.
        androidx.core.AppDispatchers.updateLanguageCode(unnamed.PlatformUtils.getLanguageCode())
        // The ad controllers load their first ads.
        androidx.core.AdControllers.start(this)
    }

    companion object {
        /**
         * Reading it before onCreate has run throws.
         */
        lateinit var INSTANCE: BaseApp

        /**
         * Lets Java call BaseApp.getContext() without going through the companion.
         */
        @JvmStatic
        fun getContext(): Context = AppContextHolder.instance.context
    }
}
