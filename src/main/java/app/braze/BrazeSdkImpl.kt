/*
 * Wraps the Braze Android SDK. Construction sets the log level, registers Braze's activity
 * lifecycle listener with the given dispatcher, enables and configures Braze with the API key and
 * endpoint, then opens a session. Each tracker operation forwards to the Braze instance, most of
 * them through its current user. destroy unregisters the listener and disables the SDK, so a later
 * instance must enable and configure Braze again.
 */
package app.braze

import android.app.Application
import android.util.Log
import app.easytracker.ActivityLifecycleDispatcher
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeLogger
import org.json.JSONArray as DateValue
import org.json.JSONObject as JsonBuilder

internal class BrazeSdkImpl(
    context: Application,
    activityLifecycleWrapper: ActivityLifecycleDispatcher?,
    apiKey: String,
    sdkEndpoint: String,
    debug: Boolean,
) : BrazeSdk {
    private val application: Application
    private val braze: Braze
    private val listener: BrazeActivityLifecycleCallbackListener
    private val lifecycleWrapper: ActivityLifecycleDispatcher?

    init {
        if (debug) {
            BrazeLogger.logLevel = Log.VERBOSE
        } else {
            // Int.MAX_VALUE is above every android.util.Log priority, so no message reaches the
            // threshold.
            BrazeLogger.logLevel = Int.MAX_VALUE // No Logging
        }
        listener = BrazeActivityLifecycleCallbackListener(true, true)
        lifecycleWrapper = activityLifecycleWrapper
        // With a null dispatcher the listener is never registered, and destroy skips unregistering
        // it in the same way.
        lifecycleWrapper?.registerCallback(listener)

        val configuration =
            BrazeConfig.Builder()
                .setApiKey(apiKey)
                .setCustomEndpoint(sdkEndpoint)
                .build()
        // enableSdk comes first because a previous instance's destroy called Braze.disableSdk,
        // which keeps the SDK off until it is enabled again.
        Braze.enableSdk(context)
        Braze.configure(context, configuration)
        application = context
        braze = Braze.getInstance(context)
        braze.openSession(null)
    }

    override fun setDebug(debug: Boolean) {
        super.setDebug(debug)
    }

    override fun logCustomEvent(
        eventName: String,
        metadata: Map<String, Any?>?,
    ) {
        // Null metadata is passed on as null properties; otherwise the map is wrapped in
        // BrazeProperties.
        braze.logCustomEvent(
            eventName,
            metadata?.let { BrazeProperties(it) },
        )
    }

    override fun destroy() {
        super.destroy()
        lifecycleWrapper?.unregisterCallback(listener)
        Braze.disableSdk(application)
    }

    override fun addAlias(
        alias: String,
        label: String,
    ) {
        // When Braze has no current user, the alias is not added and no error is raised.
        braze.currentUser?.addAlias(alias, label = label)
    }

    /**
     * Value can be of the type [Int], [Long], [Float], [Double], [Boolean], [String],
     * [DateValue], or [JsonBuilder].
     * If the value is of another type or [value] is actually [null], do nothing.
     */
    override fun setCustomUserAttribute(
        key: String,
        value: Any?,
    ) {
        // Each branch smart-casts value, so the call resolves at compile time to the Braze
        // overload for that exact type.
        when (value) {
            is Int -> braze.currentUser?.setCustomUserAttribute(key, value)
            is Long -> braze.currentUser?.setCustomUserAttribute(key, value)
            is Float -> braze.currentUser?.setCustomUserAttribute(key, value)
            is Double -> braze.currentUser?.setCustomUserAttribute(key, value)
            is String -> braze.currentUser?.setCustomUserAttribute(key, value)
            is Boolean -> braze.currentUser?.setCustomUserAttribute(key, value)
            is DateValue -> braze.currentUser?.setCustomUserAttribute(key, value)
            is JsonBuilder -> braze.currentUser?.setCustomUserAttribute(key, value)
            else -> { /* do nothing */ }
        }
    }

    override fun changeUser(userId: String) {
        braze.changeUser(userId)
    }
}
