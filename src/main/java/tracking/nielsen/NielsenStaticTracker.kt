/*
 * Maps screen views and screen events through ScreenMapper into one track path that loads
 * static-content metadata into a Nielsen SDK instance and remembers the last loaded event. Before
 * each new load, and when the app moves to the background, p() is called on the SDK for that
 * remembered event, which is then cleared. The background watcher runs as a coroutine on ioScope
 * and shares that same field. The SDK is built lazily, and only if the static-tracking feature
 * flag is on.
 */
package tracking.nielsen

import app.coroutines.atomicLateInit
import app.events3.ScreenEvent
import app.features.FeatureFlags
import app.flags.FeatureFlag
import app.foreground.AppStateSource
import app.foreground.backgroundEvents
import org.json.JSONObject
import app.logging.Logger
import app.logging.untaggedLogger
import app.analytics.BaseScreenEvent
import app.tracking.screen.NielsenStaticEvent
import app.tracking.screen.ScreenMapper
import app.tracking.screen.TrackingListener
import com.nielsen.app.sdk.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nielsen2.NielsenConfig
import nielsen2.NielsenSdkProvider

/**
 * A class responsible to create a Nielsen SDK instance and to report track requests to Nielsen.
 */
public class NielsenStaticTracker(
    configuration: NielsenConfig.NielsenStaticConfig,
    factory: NielsenSdkProvider,
    featureFlags: FeatureFlags,
    private val eventMapper: ScreenMapper,
    appLifecycleState: AppStateSource,
    ioScope: CoroutineScope
) : TrackingListener {

    private val logger: Logger by untaggedLogger()

    /**
     * Evaluated once, on the first getValidSdk call; if the flag is off at that moment, the
     * property stays null for the life of this instance even if the flag later turns on.
     */
    private val sdk: c_2? by lazy {
        if (featureFlags.isEnabled(FeatureFlag.ENABLE_NIELSEN_STATIC_TRACKING)) {
            factory.getOrCreateSdk(configuration)
        } else {
            null
        }
    }

    /**
     * Regex for characters that are not letters, digits, or dots
     */
    private val invalidCharacters = "[^a-zA-Z\\d.]+".toRegex()

    /**
     * Regex for underscores at the beginning or end of a string
     */
    private val edgeUnderscores = "^_|_$".toRegex()

    /**
     * Set after each load and cleared just before each p() call; it is read and written both by
     * track callers and by the background collector coroutine.
     */
    private var lastTrackedEvent: NielsenStaticEvent? by atomicLateInit()

    init {
        ioScope.launch {
            appLifecycleState
                .backgroundEvents()
                .collect {
                    // Does nothing when there is no valid SDK or nothing is loaded, so background
                    // events after the first do not call p() again.
                    getValidSdk()?.let { trackingSdk ->
                        if (lastTrackedEvent != null) {
                            logger.logWarning {
                                "[StaticEnd] App moved to background, sending static end for last tracked event: ${lastTrackedEvent}"
                            }
                            lastTrackedEvent = null
                            trackingSdk.p()
                        }
                    }
                }
        }
    }

    // Returns the SDK only when it exists and reports itself as valid.
    private fun getValidSdk(): c_2? =
        sdk?.takeIf { sdk ->
            runCatching { sdk.f() }.getOrDefault(false)
        }

    private fun containsInvalidCharacters(input: String): Boolean =
        input.any { !it.isLetterOrDigit() && it != '.' }

    private fun replaceInvalidCharacters(inputString: String): String {
        val replacedString = invalidCharacters.replace(inputString, "_")
            .lowercase()

        return edgeUnderscores.replace(replacedString, "")
    }

    /**
     * Example: a section lowercased to "news & sport" has invalid characters and becomes
     * "news_sport"; an assetid such as "home_123" always takes the replace path because of its
     * underscore, yet comes out unchanged.
     */
    private fun sanitizeSegment(value: String): String =
        if (containsInvalidCharacters(value)) {
            replaceInvalidCharacters(value)
        } else {
            value
        }

    private fun track(event: NielsenStaticEvent) {
        if (event.agofCode.isEmpty()) {
            logger.logWarning {
                "Nielsen static tracking skipped: AGOF code is empty for event: $event"
            }
            return
        }

        val validSdk = getValidSdk() ?: return
        // The previous event gets p() before the video player check below, so even a skipped video
        // player screen leaves lastTrackedEvent null.
        lastTrackedEvent?.let {
            logger.logWarning { "[StaticEND] Sending event for last tracked event: $it" }
            lastTrackedEvent = null
            validSdk.p()
        }

        // Skip tracking for video player screen as it is already tracked via video tracker
        if (event.agofCode == "video-player-agof-code") {
            logger.logWarning { "Nielsen static tracking skipped video player screen as tracked via video tracker, event: $event" }
            return
        }
        val metadata = buildMetadata(event)
        logger.logWarning { "[LOAD] of Nielsen static SDK with metadata: $metadata" }
        lastTrackedEvent = event

        validSdk.g(metadata)
    }

    override fun onScreen(screen: BaseScreenEvent) {
        track(eventMapper.fromScreen(screen))
    }

    override fun onEvent(event: ScreenEvent) {
        track(eventMapper.fromEvent(event))
    }

    private fun buildMetadata(event: NielsenStaticEvent): JSONObject {
        val json = JSONObject()
        json.add("type", "static")
        json.add("section", sanitizeSegment(event.section.lowercase()))
        json.add("assetid", sanitizeSegment("${event.section.lowercase()}_${event.contentId}"))
        json.add("segA", event.agofCode)
        json.add("segB", "CPI")

        json.add("subbrand", "b02")

        return json
    }
}
