/*
 * Prepares the process at startup: on mobile it first runs the early initializer, then takes the
 * app component from the service locator, sets logging by build type, registers and starts
 * performance metrics, starts the component's services and keeps its worker factory for
 * WorkManager. The order inside onCreate matters, because workerFactory is lateinit and
 * workManagerConfiguration reads it, so that configuration can only be built after onCreate has
 * assigned it. Glide is created eagerly and later receives the system's memory trim levels.
 */
package de.ixviren.mobile.app

import android.app.Application
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.AppInitializer
import app.startup.AppStartupInitializer
import androidx.work.Configuration
import app.core2.DeviceChecker
import app.di.PlatformCheck
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.logging.Logger
import app.rx.UndeliverableErrorHandler
import app.rxhooks.GlobalErrorHooks
import app.timing2.PerformanceMetric
import app.tracking.EventTracker
import app.work.AppWorkerFactory
import com.bumptech.glide.Glide
import de.ixviren.mobile.app.startup.AppEarlyInitializer
import logging.AppLogger
import logging.LogCategory

// Mobile Application class
open class MobileApplication : Application(), Configuration.Provider {

    /**
     * Assigned in onCreate from the component, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var workerFactory: AppWorkerFactory

    private fun initEarlyStartup() {
        // Returns early off mobile, so AppEarlyInitializer runs only on mobile.
        if (!PlatformCheck.isMobile(this)) return
        AppInitializer
            .getInstance(this)
            .initializeComponent(AppEarlyInitializer::class.java)
    }

    private fun registerDefaults() {
        val eventTracker = EventTracker

        eventTracker.register(
            PerformanceMetric.ApplicationInitMetric,
            PerformanceMetric.ActivityInitMetric,
            PerformanceMetric.HomePageLoadingMetric,
            PerformanceMetric.ClickToPlayMetric,
            PerformanceMetric.EpgChannelSwitchMetric,
            PerformanceMetric.OldPlayerTimeToPlaybackReadyMetric,
            PerformanceMetric.LaunchDarklyInitializationMetric,
            PerformanceMetric.AppSettingsInitializationMetric,
        )
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        initEarlyStartup()
        // Runs before super.onCreate(), so Logger.enabled already follows the build type when the
        // first log line below is written.
        val component = ServiceLocator.get(applicationContext, AppComponent::class.java)
        val buildType = component.buildType
        Logger.enabled = buildType.isLoggingEnabled()
        super.onCreate()

        AppLogger.instance.v(
            LogCategory.APPLICATION_CALLBACK,
            "application started",
        )

        registerDefaults()

        // performance start
        EventTracker.start(PerformanceMetric.AppInitializerMetric.key)

        DeviceChecker.init(this)

        EventTracker.start(PerformanceMetric.HomePageLoadingMetric.key)

        GlobalErrorHooks.setErrorHandler(UndeliverableErrorHandler)
        // Services must be started before AppStartupInitializer is fetched from them and
        // initialized.
        component.services.start()
        component.services[AppStartupInitializer::class.java].initialize()
        // Assigned here, so workManagerConfiguration can be read only after this line has run.
        workerFactory = component.workerFactory
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        if (buildType.isDebugBuild()) {
            // A failure is caught and logged through the active sink, if there is one, so startup
            // goes on without web debugging.
            runCatching {
                WebView.setWebContentsDebuggingEnabled(true)
            }.onFailure { error ->
                Logger.defaultLogger.activeSink()?.logError(error, WebDebugErrorMessage())
            }
        }

        // Initialize Glide eagerly.
        Glide.get(this)

        // performance stop
        EventTracker.stop(PerformanceMetric.AppInitializerMetric.key)
    }

    override fun onTrimMemory(level: Int) {
        // Passes the same trim level to Glide so its caches shrink under system memory pressure.
        Glide.get(this).trimMemory(level)
        super.onTrimMemory(level)
    }

    /**
     * Builds the error text only when the sink invokes it.
     */
    private class WebDebugErrorMessage : () -> String {
        override fun invoke(): String = "Failed to enable debugging on web contents."
    }
}
