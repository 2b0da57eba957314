/*
 * Passes the application context to a setup call that runs on the IO dispatcher while the calling
 * thread waits for it.
 */
package com.qualerex.sdk.chat.startup

import android.content.Context
import dispatchers.DispatcherProvider
import kotlinx.coroutines.runBlocking
import z3.a_2

/**
 * Startup initializer that runs the ThreeTen setup.
 */
class ThreeTenInitializer : a_2<Unit> {

    override fun a(): List<Class<out a_2<*>>> {
        return emptyList()
    }

    override fun b(context: Context) {
        initialize(context)
    }

    /**
     * runBlocking makes both b and initialize return only after the setup call has finished, even
     * though that call runs on another dispatcher.
     */
    fun initialize(context: Context) = runBlocking(DispatcherProvider.IO) {
        initThreeTen(context)
    }

    private fun initThreeTen(applicationContext: Context) {
        ik.a_2.a(applicationContext)
    }
}
