package de.ixviren.mobile.app.startup

import android.content.Context
import androidx.startup.Initializer
import java.util.Collections

/**
 * Startup initializer that only records that it was executed, so that later startup code can
 * check whether it ran.
 */
class AppEarlyInitializer: Initializer<AppEarlyInitializer.InitializerResult> {

    class InitializerResult

    override fun create(context: Context): InitializerResult {
        initialized = true
        return InitializerResult()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Has no other initializers to wait for.
        return Collections.emptyList()
    }

    companion object {
        fun wasInitialized() = initialized

        /**
         * Held in the companion, so it lasts for the whole process.
         */
        private var initialized: Boolean = false
    }

}
