/*
 * Wraps the static Adjust SDK behind AdjustSdkApi. The full constructor registers a callback that
 * forwards activity pause and resume to Adjust, builds an AdjustConfig, then enables and
 * initialises the SDK. The debug-only constructor builds a no-op instance. Both constructors go
 * through the private one, which stores the callback, the dispatcher and the noop flag that
 * destroy reads. destroy unregisters the callback and, unless noop is set, disables and tears down
 * the SDK.
 */
package adjust.bridge

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import app.easytracker.ActivityLifecycleDispatcher
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel

class AdjustSdk : AdjustSdkApi {
    private val activityCallbacks: ActivityLifecycleCallbacks?
    private val lifecycleWrapper: ActivityLifecycleDispatcher?

    // True for instances that never initialised the SDK; destroy() then leaves Adjust untouched
    private val noop: Boolean

    override fun trackEvent(eventToken: String) {
        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    constructor(
            context: Application,
            activityLifecycleWrapper: ActivityLifecycleDispatcher?,
            appToken: String,
            environment: Environment,
            debug: Boolean
    ) : this(ActivityLifecycleTracker(), activityLifecycleWrapper, false) {
        // With no dispatcher, registration is skipped, so pause and resume are never forwarded and
        // destroy has nothing to unregister.
        activityCallbacks?.let { lifecycleWrapper?.registerCallback(it) }
        val adjustConfig = AdjustConfig(
                context,
                appToken,
                when (environment) {
                    // Every value other than production, which here means sandbox, maps to
                    // "sandbox".
                    Environment.production -> "production"
                    else -> "sandbox"
                }
        )
        // When debug is true the SDK logs verbosely; when false its logging is suppressed.
        adjustConfig.setLogLevel(if (debug) LogLevel.VERBOSE else LogLevel.SUPPRESS)
        // enable runs before initSdk, which reverses the disable from an earlier instance's
        // destroy.
        Adjust.enable()
        Adjust.initSdk(adjustConfig)
    }

    constructor(debug: Boolean) : this(null, null, true)

    override fun removeSessionPartnerParameter(key: String) {
        Adjust.removeGlobalPartnerParameter(key)
    }

    override fun addSessionPartnerParameter(key: String, value: String) {
        Adjust.addGlobalPartnerParameter(key, value)
    }

    override fun destroy() {
        super.destroy()
        if (noop) return
        // On this path activityCallbacks is always set, but lifecycleWrapper may be null.
        if (activityCallbacks != null && lifecycleWrapper != null) {
            lifecycleWrapper.unregisterCallback(activityCallbacks)
        }
        Adjust.disable()
        Adjust.getDefaultInstance().teardown()
    }

    /**
     * Only pause and resume are forwarded, and every other callback is left empty.
     */
    private class ActivityLifecycleTracker : ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    }

    /**
     * noop is true only for an instance that never called initSdk.
     */
    private constructor(activityCallbacks: ActivityLifecycleCallbacks?, lifecycleWrapper: ActivityLifecycleDispatcher?, noop: Boolean) {
        this.activityCallbacks = activityCallbacks
        this.lifecycleWrapper = lifecycleWrapper
        this.noop = noop
    }
}
