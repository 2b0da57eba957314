/*
 * Describes a screen view with an optional referrer, path, asset id and extra properties.
 * toProperties merges these into properties, and toTrackerEvent turns the event into a
 * BaseScreenEvent, choosing the case by the event name. agofCode and uri are reachable only
 * through getters and are never put into properties.
 */
package app.events3

import app.error2.ScreenError
import app.tracking.screen.TrackingKey
import app.analytics.BaseScreenEvent
import app.tracking.TrackingNameSanitizer
import de.renmezo.tracking.event.BaseTrackingEvent

open class ScreenEvent(
    private val name: String,
    private val screenName: String,
    private val referrer: String? = "-1",
    private val path: String? = "/",
    private val assetId: String = "no_asset_id",
    private val agofCode: TrackingKey = TrackingKey.Primary,
    private val uri: String? = null,
    private val extraProperties: Map<String, Any> = emptyMap()
) : BaseTrackingEvent() {

    override fun getName() = name

    fun getScreenName() = screenName

    fun getReferrer() = referrer

    fun getPath() = path

    fun getAssetId() = assetId

    fun getAgofCode() = agofCode

    fun getUri() = uri

    override fun toProperties(): Map<String, Any> {
        // A null referrer is sent as "", while a null path is left out.
        return properties.apply {
            putAll(
                mapOf("referrer" to (referrer ?: ""), "name" to getName(), "screen_name" to screenName)
            )
            path?.let { put("path", it) }
            // The default asset id is only a placeholder and is not reported
            val currentAssetId = assetId.takeIf { it != "no_asset_id" }
            currentAssetId?.let { put("asset_id", it) }
            // extraProperties go in last, so a key such as "name" given there overrides the
            // built-in value.
            putAll(extraProperties)
        }
    }

    fun toTrackerEvent(): BaseScreenEvent? {
        // "Error" yields a ScreenError that holds only the screen name, and "Other" yields null.
        // Any other name builds a BaseScreenEvent under the sanitized screen name and copies every
        // property into it.
        return when (getName()) {
            "Error" -> ScreenError(screenName)
            "Other" -> null
            else -> BaseScreenEvent(TrackingNameSanitizer.sanitize(screenName)).apply {
                toProperties().forEach { putProperty(it.key, it.value) }
            }
        }
    }

    /**
     * Both the event name and the screen name must equal "No Value".
     */
    fun isNoValue(): Boolean = getName() == "No Value" && screenName == "No Value"
}
