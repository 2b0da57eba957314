/*
 * Supplies an EasyTracker2 built from the application, with no initializers listed as
 * dependencies.
 */
package de.jalrovik.easytracking

import android.app.Application
import android.content.Context
import initialization.ComponentInitializer

class EasyTrackerInitializer : ComponentInitializer<EasyTracker2> {
    override fun dependencies() = emptyList<Class<out ComponentInitializer<*>>>()

    override fun create(context: Context): EasyTracker2 {
        // Throws ClassCastException unless the given context is an Application.
        val application = context as Application

        return EasyTracker2(application)
    }
}
