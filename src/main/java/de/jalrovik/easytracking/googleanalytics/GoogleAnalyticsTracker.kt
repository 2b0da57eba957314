/*
 * Adapts generic tracking commands to a Google Analytics SDK wrapper. Enabling with an "account"
 * config builds a wrapper through the injected factory and stores it in sdkWrapper. Later commands
 * reach processTrackerCommand, which routes "sendEvent" and "sendPageview" to handlers and rejects
 * any other name. Each handler checks its required parameters, throwing CommandError when one is
 * absent or not a String. It then converts the optional maps into index-keyed maps and passes
 * everything to the wrapper.
 */
package de.jalrovik.easytracking.googleanalytics

import android.content.Context
import androidx.annotation.Keep
import de.jalrovik.easytracking.Command
import de.jalrovik.easytracking.TrackerBase
import de.jalrovik.easytracking.TrackerErrors.CommandError

/**
 * EasyTracking Google Analytics adapter.
 */
@Keep
class GoogleAnalyticsTracker(private val wrapperFactory: GoogleAnalyticsWrapperFactory) :
    TrackerBase("googleAnalytics", setOf("account")) {

    /**
     * Creates the tracker with a wrapper factory built from [context].
     */
    constructor(context: Context) : this(DefaultGoogleAnalyticsWrapperFactory(context))

    override val sdkVersion: String = "3.0.0"

    override fun doEnable(command: Command, enableConfig: Map<String, String>) {
        // Without an "account" entry nothing happens. Otherwise doDisable runs before sdkWrapper
        // is reassigned, so each enable replaces the previous wrapper with one built for the new
        // account and the current isDebug flag.
        enableConfig["account"]?.let { account ->
            doDisable()
            sdkWrapper = wrapperFactory.createWrapper(account, isDebug)
        }
    }

    override fun processTrackerCommand(command: Command) {
        // While the tracker is disabled, commands are dropped silently: they are neither rejected
        // nor processed.
        if (isEnabled) {
            when (command.name) {
                "sendEvent" -> processEventCommand(command)
                "sendPageview" -> processPageViewCommand(command)
                else -> command.reject()
            }
        }
    }

    /**
     * This is a safe cast. If sdkWrapper is null or of another type, the handlers below do nothing
     * and the command is not rejected.
     */
    private fun getTracker() = sdkWrapper as? GoogleAnalyticsSdk

    private fun processEventCommand(command: Command) {
        getTracker()?.let { tracker ->
            val category = command.params["category"]
                ?: throw CommandError(
                    command, "category",
                    "Google Analytics event does not contain a category"
                )

            // A category that is present but not a String, such as 42, fails here rather than
            // being turned into text.
            if (category !is String) {
                throw CommandError(
                    command,
                    "category",
                    "Invalid data for command `$command` (reason: value of `category` is `${String::class.java.name}` but `${category::class.java.name}` was expected."
                )
            }

            val action = command.params["action"]
                ?: throw CommandError(
                    command, "action",
                    "Google Analytics event does not contain an action"
                )


            if (action !is String) {
                throw CommandError(
                    command,
                    "action",
                    "Invalid data for command `$command` (reason: value of `action` is `${String::class.java.name}` but `${action::class.java.name}` was expected."
                )
            }

            // These values are optional: a missing or wrongly typed label, screenName or
            // deepLinkUrl becomes null instead of throwing.
            val label = command.param("label") as? String
            val customDimensions =
                convertCustomDimensions(command.param("customDimensions") as? Map<String, *>?)
            val customMetrics =
                convertCustomMetrics(command.param("customMetrics") as? Map<String, *>?)
            val screenName = command.param("screenName") as? String?
            val deepLinkUrl = command.param("deepLinkUrl") as? String?

            tracker.trackEvent(category, action, label, customDimensions, customMetrics, screenName, deepLinkUrl)
        }
    }

    private fun processPageViewCommand(command: Command) {
        getTracker()?.let {
            // A page view requires screenName, and it is the only required parameter for page
            // views.
            val screenName = command.params["screenName"]
                ?: throw CommandError(
                    command, "screenName",
                    "Google Analytics page view event does not contain a screen name."
                )

            if (screenName !is String) {
                throw CommandError(
                    command,
                    "screenName",
                    "Invalid data for command `$command` (reason: value of `screenName` is `${String::class.java.name}` but `${screenName::class.java.name}` was expected."
                )
            }

            val customDimensions =
                convertCustomDimensions(command.param("customDimensions") as? Map<String, *>?)

            // Custom metrics are not read for page views; only dimensions and the deep link are
            // forwarded.
            it.trackPageView(
                pageName = screenName,
                customDimensions = customDimensions,
                deepLinkUrl = command.param(DEEP_LINK_URL) as? String?
            )
        }
    }

    /**
     * Keys must parse as integers and values must be Strings; other entries are skipped without
     * error. For example, {"1": "blue", "a": "red", "2": 7} yields {1: "blue"}. A null map stays
     * null, while an empty map gives an empty map.
     */
    private fun convertCustomDimensions(dimension: Map<String, *>?): Map<Int, String>? {
        dimension ?: return null

        return mutableMapOf<Int, String>().apply {
            dimension.forEach { (key, value) ->
                val index = key.toIntOrNull()
                val stringValue = value as? String?

                if (index != null && stringValue != null) {
                    put(index, stringValue)
                }
            }
        }
    }

    private fun convertCustomMetrics(metrics: Map<String, *>?): Map<Int, Float>? {
        metrics ?: return null

        return mutableMapOf<Int, Float>().apply {
            metrics.forEach { (key, value) ->
                val index = key.toIntOrNull()
                // Only Int values pass this cast. So {"3": 5} yields {3: 5.0}, but {"3": 5.5} is
                // dropped because a Double is not an Int.
                val stringValue = value as? Int?

                if (index != null && stringValue != null) {
                    put(index, stringValue.toFloat())
                }
            }
        }
    }

    companion object {
        const val ACTION_KEY = "action"
        const val CATEGORY_KEY = "category"
        const val LABEL_KEY = "label"
        const val CUSTOM_DIMENSIONS_KEY = "customDimensions"
        const val CUSTOM_METRICS_KEY = "customMetrics"

        const val DEEP_LINK_URL = "deepLinkUrl"

        const val SCREENNAME_KEY = "screenName"
        const val CUSTOM_PARAM_SCREENNAME = "screenName"
    }
}
