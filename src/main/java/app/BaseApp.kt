package app

import android.app.Application
import android.content.Context
import unnamed.AppContextHolder

class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        AppContextHolder.instance.setApplication(this)
    }

    companion object {
        lateinit var INSTANCE: BaseApp

        @JvmStatic
        fun getContext(): Context = AppContextHolder.instance.context
    }
}
