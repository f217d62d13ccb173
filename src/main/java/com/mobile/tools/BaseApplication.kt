/*
 * Stores the Application instance at construction so getContext can return its application context
 * anywhere; calls made before construction throw.
 */
package com.mobile.tools

import android.app.Application
import android.content.Context

class BaseApplication : Application() {

    init {
        instance = this
    }

    companion object {
        private var instance: BaseApplication? = null

        fun getContext(): Context {
            return instance!!.applicationContext
        }
    }
}
