/*
 * Sets up the application process at start-up, using a stored tracking flag to decide which crash,
 * monitoring, social and analytics features start. Firebase, the Segment client, dependency
 * injection and the Instabug reporter start regardless of that flag. Injection wiring runs in a
 * fixed order: adapter, plugin registration (skipped if the plugin is already present),
 * environment, module, then s.a.a with this application. A companion flag tells other code whether
 * the device resources mark it as a tablet.
 */
package de.renmezo.playerpluggable.testapp

import android.app.Application
import androidx.appcompat.app.f
import androidx.multidex.MultiDexApplication
import com.bumptech.glide.Glide
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.conf.DynatraceConfigurationBuilder
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.instabug.bug.BugReporting
import com.instabug.chat.Chats
import com.instabug.chat.Replies
import com.instabug.crash.CrashReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.InstabugColorTheme
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.ui.onboarding.WelcomeMessage
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.adjust.AdjustIntegration
import de.renmezo.pluggable.core.PluggableCore
import de.renmezo.pluggable.core.logging.RemoteLogger
import de.renmezo.pluggable.core.rx.RxErrorHandler
import de.renmezo.pluggable.core.tracking.SharedPreferencesStorage
import de.renmezo.pluggable.core.tracking.TrackingSettings
import de.renmezo.shared.crashlytics.reportErrorToCrashlytics
import io.fabric.sdk.android.Fabric
import io.jentz.winter.ab
import io.jentz.winter.r
import io.jentz.winter.s
import io.reactivex.plugins.RxJavaPlugins
import java.util.Locale
import timber.log.Timber

class PluggableApplication : MultiDexApplication() {

    /**
     * Read from the private "DefaultSharedPrefs" store on first access only. The lazy delegate
     * caches the result, so every check in onCreate sees the same value even if the stored setting
     * changes later.
     */
    private val isTrackingEnabled: Boolean by lazy {
        val sharedPrefs = getSharedPreferences("DefaultSharedPrefs", MODE_PRIVATE)
        TrackingSettings(SharedPreferencesStorage(sharedPrefs)).isTrackingEnabled()
    }

    override fun onCreate() {
        super.onCreate()

        // Set before any other setup. Until onCreate runs, the companion value stays false.
        tablet = resources.getBoolean(R.bool.is_tablet)

        if (r.a.b()) {
            r.a.c()
        }
        if ("release" == "qa") {
            Timber.a(Timber.DebugTree())
        }

        RxJavaPlugins.setErrorHandler(RxErrorHandler)

        // Crashlytics and the RemoteLogger error hook are installed only when tracking is enabled.
        // Otherwise errorReporter keeps whatever value RemoteLogger already holds.
        if (isTrackingEnabled) {
            // init crashlytics
            val crashlyticsKit = CrashlyticsCore.Builder()
                .a().build()
            val crashlytics = Crashlytics.Builder().core(crashlyticsKit).build()
            Fabric.with(this, crashlytics)

            RemoteLogger.errorReporter = ::reportErrorToCrashlytics
        }

        f.l()

        val isTrackingDisabled = !isTrackingEnabled
        // The flag is negated twice, so this block runs exactly when tracking is enabled.
        if (!isTrackingDisabled) {
            // dynatrace
            Dynatrace.startup(
                this, DynatraceConfigurationBuilder(
                    getString(R.string.dynatrace_application_id),
                    getString(R.string.dynatrace_environment_id),
                    getString(R.string.dynatrace_cluster)
                )
                    .withDebugLogging(false)
                    .withCrashReporting(true)
                    .buildConfiguration()
            )

            // facebook
            try {
                // A failure here is logged and reported, so Facebook setup cannot abort the rest
                // of onCreate.
                FacebookSdk.a(this)
            } catch (e: Exception) {
                Timber.c(e, "Error initializing Facebook SDK")
                RemoteLogger.logError(e, null)
            }
        }

        // Receives the disabled flag, not the enabled one.
        initAnalytics(this, isTrackingDisabled)

        // initialize Firebase app
        FirebaseApp.initializeApp(this)

        // dependency injection setup
        s.a.b = InjectionAdapter(r.a)

        // register the plugin only once
        val plugins = ab.a.b
        val plugin = io.jentz.winter.c.a_2.a
        // The check keeps the shared plugin list free of duplicates if it already holds this
        // plugin.
        if (!plugins.a.contains(plugin)) {
            plugins.a.add(plugin)
        }

        PluggableCore.setEnvironment("Production")
        // The module from appModule(this) is assigned after the environment is set and before
        // s.a.a is called with this application.
        ab.a.c = io.jentz.winter.g.a(appModule(this))

        s.a.a(this, null)

        // instabug
        Instabug.Builder(this, getString(R.string.instabug_beta_id))
            .setInvocationEvents(InstabugInvocationEvent.SHAKE)
            .build()
        Instabug.setLocale(Locale.GERMAN)
        CrashReporting.setState(Feature.State.DISABLED)
        Instabug.setWelcomeMessageState(WelcomeMessage.State.DISABLED)
        Chats.setState(Feature.State.DISABLED)
        Replies.setState(Feature.State.DISABLED)
        BugReporting.setShakingThreshold(900)
        BugReporting.setReportTypes(0, 1)
        Instabug.setColorTheme(InstabugColorTheme.InstabugColorThemeDark)
        Instabug.setPrimaryColor(-1)
        // Each key replaces a default Instabug text with a string resource. The holder takes
        // effect only once it is passed to setCustomTextPlaceHolders below.
        val holder = InstabugCustomTextPlaceHolder()
        holder.set(
            InstabugCustomTextPlaceHolder.Key.INVOCATION_HEADER,
            getString(R.string.instabug_invocation_dialog_title)
        )
        holder.set(
            InstabugCustomTextPlaceHolder.Key.REPORT_BUG,
            getString(R.string.instabug_report_bug)
        )
        holder.set(
            InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT,
            getString(R.string.instabug_report_bug_hint)
        )
        holder.set(
            InstabugCustomTextPlaceHolder.Key.REPORT_FEEDBACK,
            getString(R.string.instabug_report_feedback)
        )
        holder.set(
            InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FEEDBACK,
            getString(R.string.instabug_report_feedback_hint)
        )
        Instabug.setCustomTextPlaceHolders(holder)
    }

    /**
     * The Segment client is always built and registered as the singleton, so callers can reach it
     * even with tracking off. Only lifecycle events, the Adjust integration and attribution data
     * depend on the flag.
     */
    private fun initAnalytics(application: Application, isTrackingDisabled: Boolean) {
        val builder: Analytics.Builder = Analytics.Builder(
            application,
            getString(R.string.segment_api_key)
        )
        if (!isTrackingDisabled) {
            builder.trackApplicationLifecycleEvents()
            builder.use(AdjustIntegration.FACTORY)
            builder.trackAttributionInformation()
        }
        Analytics.setSingletonInstance(builder.build())
    }

    /**
     * The Glide call runs for every trim level. level is passed on to super and not checked
     * otherwise.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Glide.a(this).a()
    }

    companion object {
        /**
         * Readable from anywhere, but writable only inside this class, in onCreate.
         */
        var tablet: Boolean = false
            private set
    }
}
