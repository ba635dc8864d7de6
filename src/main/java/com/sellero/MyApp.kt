/*
 * Sets the companion's instance in onCreate; reading instance before that throws, because a
 * lateinit property has no value until it is assigned.
 */
package com.sellero

import android.app.Application

/** The application: keeps itself in [instance] for the objects that need a context. */
class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: MyApp
    }
}
