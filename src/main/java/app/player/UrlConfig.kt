/*
 * Holds the six base URLs that the player's NetworkClient serves. Each URL is read at construction
 * through getStringForEnvironment, which picks among a prod, stage, test and dev resource.
 * applyOverrides replaces any URL whose value in the PlayerUrlsHolder is non-null and leaves the
 * others unchanged. The getters then return the latest override, or the resource value if no
 * override was applied. An override lasts for the life of the instance and can only be replaced by
 * another override.
 */
package app.player

import android.content.Context
import app.core2.getStringForEnvironment
import app.util.NetworkClient
import config.model.PlayerUrlsHolder
import de.renmezo.prirodor.R

class UrlConfig(context: Context) : NetworkClient {

    /**
     * For the test environment every URL uses its int resource. For dev, this URL and four others
     * use the stage resource.
     */
    private var entitlementBaseUrl = context.getStringForEnvironment(
        prodResource = R.string.player_entitlement_base_url_prod,
        stageResource = R.string.player_entitlement_base_url_stage,
        testResource = R.string.player_entitlement_base_url_int,
        devResource = R.string.player_entitlement_base_url_stage,
    )
    private var heartbeatBaseUrl = context.getStringForEnvironment(
        prodResource = R.string.player_heartbeat_base_url_prod,
        stageResource = R.string.player_heartbeat_base_url_stage,
        testResource = R.string.player_heartbeat_base_url_int,
        devResource = R.string.player_heartbeat_base_url_stage,
    )
    /**
     * The playback API is the only URL whose dev variant points at the int resource.
     */
    private var playbackApiBaseUrl = context.getStringForEnvironment(
        prodResource = R.string.player_playback_api_base_url_prod,
        stageResource = R.string.player_playback_api_base_url_stage,
        testResource = R.string.player_playback_api_base_url_int,
        devResource = R.string.player_playback_api_base_url_int,
    )
    private var eventCollectorBaseUrl = context.getStringForEnvironment(
        prodResource = R.string.player_event_collector_base_url_prod,
        stageResource = R.string.player_event_collector_base_url_stage,
        testResource = R.string.player_event_collector_base_url_int,
        devResource = R.string.player_event_collector_base_url_stage,
    )
    private var concurrentStreamingBaseUrl = context.getStringForEnvironment(
        prodResource = R.string.player_concurrent_streaming_service_base_url_prod,
        stageResource = R.string.player_concurrent_streaming_service_base_url_stage,
        testResource = R.string.player_concurrent_streaming_service_base_url_int,
        devResource = R.string.player_concurrent_streaming_service_base_url_stage,
    )
    private var someQueryBaseUrl = context.getStringForEnvironment(
        prodResource = R.string.player_somequery_base_url_prod,
        stageResource = R.string.player_somequery_base_url_stage,
        testResource = R.string.player_somequery_base_url_int,
        devResource = R.string.player_somequery_base_url_stage,
    )

    /**
     * Each getter returns the current field value, so results change after applyOverrides.
     */
    override fun entitlementBaseUrl(): String = entitlementBaseUrl

    override fun concurrentStreamingBaseUrl(): String = concurrentStreamingBaseUrl

    override fun eventCollectorBaseUrl(): String = eventCollectorBaseUrl

    override fun playbackApiBaseUrl(): String = playbackApiBaseUrl

    override fun someQueryBaseUrl(): String = someQueryBaseUrl

    override fun heartbeatBaseUrl(): String = heartbeatBaseUrl

    /**
     * Calls add up: a holder with only heartbeatBaseUrl set changes just that URL, and an earlier
     * override of another URL stays in place.
     */
    fun applyOverrides(playerUrlsHolder: PlayerUrlsHolder) {
        playerUrlsHolder.entitlementBaseUrl?.let { entitlementBaseUrl = it }
        playerUrlsHolder.heartbeatBaseUrl?.let { heartbeatBaseUrl = it }
        playerUrlsHolder.playbackApiBaseUrl?.let { playbackApiBaseUrl = it }
        playerUrlsHolder.eventCollectorBaseUrl?.let { eventCollectorBaseUrl = it }
        playerUrlsHolder.concurrentStreamingServiceBaseUrl?.let { concurrentStreamingBaseUrl = it }
        playerUrlsHolder.somqueryBaseUrl?.let { someQueryBaseUrl = it }
    }
}
