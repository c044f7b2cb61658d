/*
 * Stores the application object in onCreate, so getApplication returns it from then on and null
 * before.
 */
package com.lansadex.lib_base.app

open class BaseApplication : android.app.Application() {
    override fun onCreate() {
        super.onCreate()
        application = this
    }

    companion object {
        private var application: BaseApplication? = null

        fun getApplication(): BaseApplication? = application
    }
}
