/*
 * Sets up the application process at startup. An early initializer runs first, in the main process
 * only. A startup timer then measures the dependency-injection phase and the library phase. After
 * the DI module is registered, services are resolved from the graph to start tracking, crash
 * reporting, push-token storage, process lifecycle observation, Glide and storage. The private
 * Resolve* function classes at the end each look up one type in the DI graph, so they work only
 * after initHandlers has run; onCreate therefore has to keep its order. A preference-based
 * analytics flag, computed once, gates Firebase Analytics and crash collection.
 */
package de.renmezo.playerpluggable.testapp

import analyticsflags.AnalyticsFlagBuilder
import analyticsflags.PrefsSource
import analyticsplugins.Analytics2
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import activitycallbacks.SimpleActivityCallbacks
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import appconfig.AppBootstrap
import appconfig.AppConfig
import appconfig.BuildInfo
import appconfig.EmailUtils
import appconfig.FeatureFlags
import com.adjust.sdk.Adjust
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.segment.analytics.Analytics
import de.renmezo.playerpluggable.testapp.startup.AppEarlyInitializer
import di.ClassQualifier
import di.DependencyInjection
import di.DiDefaults
import di.DiQualifiers
import easytracker.EasyTrackerConfig
import easytracker.EasyTrackerTracking
import errorreporting.ErrorContext
import errorreporting.ErrorReporter
import instrumentation.Instrumentation
import io.reactivex.plugins.RxJavaPlugins
import launcher.LauncherInteractor
import launcherworker.LauncherWorkerFactory
import logging.LogCategory
import logging.Logger
import mobileservices.MobileServicesAvailability
import mobileservices.MobileServicesUtils
import plugins.Plugins
import push.PushManager
import rxerrors.RxErrors
import startuptiming.EventLogger
import startuptiming.StartupPhase
import startuptiming.StartupTimer
import storage.StorageInitializer
import timber.log.Timber
import toggles.ToggleRouter
import worksetup.WorkManagerSetup

class JoynMobileApplication : BaseApplication(), Configuration.Provider {

    /**
     * Assigned in onCreate and stopped in onTerminate, which checks initialization so stop is
     * skipped if onCreate never reached the assignment.
     */
    private lateinit var easyTrackerInitProxy: EasyTrackerTracking

    // Firebase Analytics

    private var firebaseAnalytics: FirebaseAnalytics? = null

    // Private

    private val analyticsEnabled: Boolean by lazy {
        // Computed on first read only, and the lookup below needs the DI module registered, so the
        // first read must come after initHandlers; in onCreate that is inside initTracking.
        val prefs = getSharedPreferences("DefaultSharedPrefs", Context.MODE_PRIVATE)

        val toggleRouter: ToggleRouter = lazy(ResolvePrefsConfigScope(this)).value

        val builder = AnalyticsFlagBuilder(PrefsSource(prefs))
        // An enabled toggle forces the builder's config before build; otherwise the result rests
        // on what PrefsSource reads from these prefs.
        if (toggleRouter.isEnabled) {
            builder.setConfigForced(true)
        }
        builder.build()
    }

    /**
     * The getter builds a fresh Configuration on every read and resolves both dependencies from
     * the DI graph each time, so the graph must exist before WorkManager asks for it.
     */
    override val workManagerConfiguration: Configuration
        get() {
            val service: LauncherInteractor = lazy(ResolveService(this)).value
            val configToggle: ToggleRouter = lazy(ResolveConfig(this)).value
            return Configuration.Builder()
                .setMinimumLoggingLevel(Log.DEBUG)
                .setWorkerFactory(
                    DelegatingWorkerFactory().apply {
                        // DelegatingWorkerFactory asks its added factories in order and falls back
                        // to WorkManager's default creation when all of them return null.
                        addFactory(LauncherWorkerFactory(service, configToggle = configToggle))
                    }
                )
                .build()
        }

    /**
     * Forwards startup timing events to Firebase Analytics; the safe call makes events logged
     * before initTracking vanish without error.
     */
    private val eventLogger = object : EventLogger {
        override fun logEvent(eventName: String, params: Bundle) {
            firebaseAnalytics?.logEvent(eventName, params)
        }
    }

    override fun onCreate() {
        // Runs before super.onCreate so early initializer components are ready before anything
        // else in startup touches them.
        initEarlyStartup()
        super.onCreate()
        // Phases are timed with begin/end pairs; di_init_time spans module registration and
        // HeroNavigator.start, lib_init_time spans initTracking.
        val result = StartupTimer.create(eventLogger)

        Logger.log(LogCategory.APPLICATION_CALLBACK, "application started")

        AppBootstrap.init(this)

        // The DI defaults are reset only when they report it is required; otherwise they are kept
        // as they are.
        if (DiDefaults.isResetRequired()) {
            DiDefaults.reset()
        }

        // logging

        if (BuildInfo.current().isDebug) {
            Timber.plant(Timber.DebugTree())
            Timber.i(FeatureFlags.toString())
        }

        Analytics2.register(
            Plugins.Session,
            Plugins.Screen,
            Plugins.Event,
            Plugins.User,
            Plugins.Device
        )
        // Of the five registered plugins, only Session is enabled here.
        Analytics2.enable(Plugins.Session.key)

        // Routes RxJava errors that could not be delivered to a subscriber to RxErrors instead of
        // the default handler.
        RxJavaPlugins.setErrorHandler(RxErrors)

        result.begin(StartupPhase.di_init_time)
        // Registers the DI module; every graph lookup below, and the lazy analytics flag, depends
        // on this having run.
        initHandlers()
        HeroNavigator.start(this, BuildInfo.current(), result)
        result.end(StartupPhase.di_init_time)

        // Resolves Analytics and discards the result, so its instance is created during startup
        // rather than on first use.
        DependencyInjection.instance
            .graphFor(this)
            .resolve(ClassQualifier(Analytics::class.java, null))
            .get(Unit)

        registerActivityCallbacks()

        val mobileServiceAvailability: MobileServicesAvailability =
            lazy(ResolveMobileServices(this)).value
        // Stored in the field so onTerminate can stop the same instance.
        easyTrackerInitProxy = lazy(ResolveEasyTracker(this)).value

        result.begin(StartupPhase.lib_init_time)
        initTracking(
            this,
            lazy(ResolveAppConfig(this)).value,
            mobileServiceAvailability,
            easyTrackerInitProxy
        )
        result.end(StartupPhase.lib_init_time)

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // Masks the flags word; with FLAG_DEBUGGABLE (value 2) set, flags and 2 yields 2, which is
        // nonzero, so web debugging is enabled.
        if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
            EmailUtils.enableWebDebugging(WebDebugToggle)
        }

        val processLifecycleTracker: ProcessLifecycleTracker =
            lazy(ResolveProcessLifecycle(this)).value

        // The tracker resolved above receives the whole process's lifecycle events, not those of a
        // single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleTracker)

        // init Glide
        Glide.get(this)

        (lazy(ResolveStorageInit(this)).value).init(applicationContext)
    }

    override fun onTerminate() {
        if (::easyTrackerInitProxy.isInitialized) {
            easyTrackerInitProxy.stop()
        }
        Logger.log(LogCategory.APPLICATION_CALLBACK, "onTerminate()")
        Logger.flush()

        super.onTerminate()
    }

    @SuppressLint("CheckResult")
    override fun onTrimMemory(level: Int) {
        // Lets Glide shrink its caches for the given level before the default handling runs.
        Glide.get(this).trimMemory(level)
        super.onTrimMemory(level)
    }

    private fun initEarlyStartup() {
        // runs the early initializer only in the main process
        if (ProcessCheck.isMainProcess(this)) {
            AppInitializer.getInstance(this).initializeComponent(AppEarlyInitializer::class.java)
        }
    }

    private fun initCrashlytics() {
        // Collection is on only when analytics is enabled and the build is not debuggable; for
        // example, a debuggable build with analytics on still gets false.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(isAnalyticsEnabled() && !BuildInfo.current().isDebuggable)
        ErrorReporter.init(ErrorContext(), true)
    }

    private fun initFacebookSdk() {
        // Any exception is logged and reported but never rethrown, so a failure here does not stop
        // startup.
        try {
            vc.h_2.B(this)
            vc.h_2.D(true)
        } catch (e: Exception) {
            Timber.e(e, "Error initializing Facebook SDK")
            ErrorReporter.reportError(e)
        }
    }

    private fun initTracking(
        application: Application,
        appConfig: AppConfig,
        mobileServicesAvailability: MobileServicesAvailability?,
        easyTracker: EasyTrackerTracking
    ) {
        // The tracker's first config flag is true for debug or staging builds, for example a
        // staging release build.
        easyTracker.start(
            application,
            EasyTrackerConfig(appConfig.isDebugBuild || appConfig.isStaging, FeatureFlags)
        )

        // This block needs only the analytics flag; the block below also needs mobile services,
        // and it gates instrumentation and crash reporting.
        if (isAnalyticsEnabled()) {
            initFacebookSdk()
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        }
        if (MobileServicesUtils.isAvailable(mobileServicesAvailability)) {
            if (isAnalyticsEnabled()) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this)
            }
            Instrumentation.init(this)
            initCrashlytics()
        }

        // The token is fetched asynchronously; on failure a warning is logged and nothing is
        // saved, and on success the token goes to PushManager.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w("Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }

            PushManager.get(applicationContext).saveToken(task.result)
        }
        // The early-initialization check runs only where mobile services are available.
        if (MobileServicesUtils.isAvailable(mobileServicesAvailability)) {
            checkEarlyInitialized()
        }
    }

    private fun isAnalyticsEnabled(): Boolean {
        return analyticsEnabled
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : SimpleActivityCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                Adjust.onResume()
            }

            override fun onActivityPaused(activity: Activity) {
                Adjust.onPause()
            }
        })
    }

    private fun checkEarlyInitialized() {
        // A missing early initialization is reported as a NotInitializedException through
        // ErrorContext rather than thrown, so the app keeps running.
        if (!AppEarlyInitializer.dependencies()) {
            ErrorContext().report(
                NotInitializedException(),
                "JoynTvApplication executed onCreate without a previous StartupInitializer execution"
            )

        }
    }

    private fun initHandlers() {
        DependencyInjection.instance.register(DiModule(DiDefaults))
        // The module is registered first so that the WorkManager setup can rely on the registered
        // defaults.
        WorkManagerSetup.install(DiQualifiers.main)
    }

    private class NotInitializedException : Exception("AppEarlyInitializer was not initialized")

    companion object

    /**
     * Passed to enableWebDebugging as a callback; invoking it turns on WebView content debugging
     * for the process.
     */
    private object WebDebugToggle : () -> Unit {
        override fun invoke() {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }
}

/**
 * Each Resolve class looks up the graph for the given callbacks, resolves its type with a null
 * qualifier name and calls get(Unit); wrapping it in lazy(...).value runs it once, right away.
 */
private class ResolveService(private val callbacks: ComponentCallbacks2) : () -> LauncherInteractor {
    override fun invoke() = DependencyInjection.instance
        .graphFor(callbacks)
        .resolve(ClassQualifier(LauncherInteractor::class.java, null))
        .get(Unit)
}
private class ResolveConfig(private val callbacks: ComponentCallbacks2) : () -> ToggleRouter {

    override fun invoke() = DependencyInjection
        .instance
        .graphFor(callbacks)
        .resolve(ClassQualifier(ToggleRouter::class.java, null))
        .get(Unit)
}
/**
 * Performs the same ToggleRouter lookup as ResolveConfig.
 */
private class ResolvePrefsConfigScope(private val callbacks: ComponentCallbacks2) :
    () -> ToggleRouter {

    override fun invoke() = DependencyInjection
        .instance
        .graphFor(callbacks)
        .resolve(ClassQualifier(ToggleRouter::class.java, null))
        .get(Unit)
}
private class ResolveMobileServices(private val callbacks: ComponentCallbacks2) :
    () -> MobileServicesAvailability {

    override fun invoke() = DependencyInjection
        .instance
        .graphFor(callbacks)
        .resolve(ClassQualifier(MobileServicesAvailability::class.java, null))
        .get(Unit)
}
private class ResolveEasyTracker(private val callbacks: ComponentCallbacks2) :
    () -> EasyTrackerTracking {

    override fun invoke() = DependencyInjection
        .instance
        .graphFor(callbacks)
        .resolve(ClassQualifier(EasyTrackerTracking::class.java, null))
        .get(Unit)
}

private class ResolveAppConfig(private val callbacks: ComponentCallbacks2) : () -> AppConfig {

    override fun invoke() = DependencyInjection
        .instance
        .graphFor(callbacks)
        .resolve(ClassQualifier(AppConfig::class.java, null))
        .get(Unit)
}

private class ResolveProcessLifecycle(private val callbacks: ComponentCallbacks2) :
    () -> ProcessLifecycleTracker {

    override fun invoke() = DependencyInjection
        .instance
        .graphFor(callbacks)
        .resolve(ClassQualifier(ProcessLifecycleTracker::class.java, null))
        .get(Unit)
}

private class ResolveStorageInit(private val callbacks: ComponentCallbacks2) :
    () -> StorageInitializer {

    override fun invoke() = DependencyInjection
        .instance
        .graphFor(callbacks)
        .resolve(ClassQualifier(StorageInitializer::class.java, null))
        .get(Unit)
}
