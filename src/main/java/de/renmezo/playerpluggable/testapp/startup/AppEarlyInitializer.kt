/*
 * Runs early startup: sets the release build flavor, initialises feature flags, logs a startup
 * trace and starts deferred initialisation on a single background thread. It then marks itself
 * done in a companion flag without waiting for that deferred work.
 */
package de.renmezo.playerpluggable.testapp.startup

import android.content.Context
import appstart.DeferredInitializer
import appstart.StartupTracer
import common.AppEnvironment
import common.BuildFlavor
import common.FeatureFlagSource
import common.FeatureFlags
import common.FeatureName
import initialization.ComponentInitializer
import java.util.Collections
import java.util.concurrent.Executors

class AppEarlyInitializer : ComponentInitializer<AppEarlyInitializer.InitResult> {

    /**
     * No other initializers must run before this one.
     */
    override fun dependencies(): List<Class<out ComponentInitializer<*>>> = Collections.emptyList()

    override fun initialize(context: Context): InitResult {
        AppEnvironment.setup(BuildFlavor("release"))

        FeatureFlags.initialize(context, FeatureFlagSource.create(context, FeatureName("deGoogleIntegration")))

        StartupTracer.log("App Start", "AppEarlyInitializer")

        val executor = Executors.newSingleThreadExecutor()
        executor.execute { startDeferredWork(context) }
        // The task already queued still runs; the executor accepts no new tasks.
        executor.shutdown()

        // Set while the deferred work may still be running.
        initialized = true

        return InitResult()
    }

    private fun startDeferredWork(context: Context) {
        DeferredInitializer(context).start(true)
    }

    class InitResult

    companion object {

        private var initialized = false

        fun isInitialized(): Boolean {
            return initialized
        }
    }
}
