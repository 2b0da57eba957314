/*
 * Builds the content resource for one playback, encodes it to JSON and passes it to the JS
 * toolkit's start call. Tracking JSON and the user agent come from the toolkit, the error flag is
 * cleared and the start is recorded in the state tracker before the bridge is called, and the
 * awaited result decides whether the empty-source check runs.
 */
package com.velririx.vvsplayer.toolkit

import logging.Logger
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.network.NetworkConnectionClass
import com.velririx.vvsplayer.player_api.SubscriptionTier
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.pluggable.chromecast.ChromecastContentResource
import de.renmezo.pluggable.chromecast.ChromecastContentResourceImpl
import de.renmezo.pluggable.chromecast.ContentType
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import serialization.getDefaultJson

/**
 * Builds a ChromecastContentResource, serializes it to JSON and starts the toolkit with it.
 */
internal class ContentResourceStarter(private val toolkit: PlayerToolkitImpl, private val videoId: String, private val sourceId: String, private val playerVersion: String, private val deviceType: String, private val tier: SubscriptionTier, private val contentId: String, private val contentType: ContentType, private val isLive: Boolean, private val appInfo: AppInfo, private val title: String, private val subtitle: String, private val tags: List<String>, private val durationMs: Long?, private val clientData: ClientData?, private val networkClass: NetworkConnectionClass, private val isPlaybackTracked: Boolean, private val extraParams: String) {
    suspend operator fun invoke() {
        val trackingJson = toolkit.buildTrackingJson(videoId, sourceId, playerVersion, deviceType, tier)
        // The tracking JSON built just above is embedded here, so it has to be ready before the
        // resource is created.
        val contentResource = ChromecastContentResource.create(contentId, contentType, isLive, appInfo, title, subtitle, tags, durationMs, clientData, networkClass, trackingJson, toolkit.userAgent, isPlaybackTracked, extraParams)

        // If encoding throws a SerializationException it is logged and reported, the result
        // becomes null, and the start below still goes ahead with an empty JSON string.
        val contentResourceJson = try {
            getDefaultJson().encodeToString(contentResource)
        } catch (e: SerializationException) {
            Logger.error(e, "Can't encode $contentResource to JSON string")
            Logger.logException(e)
            null
        }

        Logger.debug("Toolkit disabled prerolls? => ${clientData?.disablePreroll}")
        Logger.debug("Toolkit ContentResource jsonString: ${contentResourceJson}")
        val contentResourceJo = JsonObjectWrapper(contentResourceJson ?: "")
        Logger.tagged("PlayerCoreFlow").info("Prepared content resource : ${contentResourceJo.jsonString}")
        // The error flag is cleared before the bridge start, so any error raised while starting is
        // recorded against this content.
        toolkit.setErrorOccurred(false)
        Logger.tagged("PlayerCoreFlow").info("PlayerToolkitImpl -> start: $contentId")

        toolkit.stateTracker.recordMethodCall("toolkit.start()") { contentInfo(contentResource, contentId) }
        // A non-null awaited result is ignored here; only a null result leads to checkEmptySource.
        toolkit.playerToolkitBridge.start(contentResourceJo).await()?.let { result ->
        } ?: run {
            toolkit.checkEmptySource()
            Unit
        }
    }

    companion object {
        /**
         * Builds the detail map for the state tracker; the connection type is only read when the
         * resource is a ChromecastContentResourceImpl, so any other implementation, or a missing
         * appInfo, gives "unknown".
         */
        fun contentInfo(contentResource: ChromecastContentResource, contentId: String) = mapOf(
            "appInfo" to (contentResource.appInfo?.toString() ?: "unknown"),
            "contentId" to contentId,
            "contentType" to contentResource.contentType.name,
            "connectionInfo" to ((contentResource as? ChromecastContentResourceImpl)?.connectionType?.name ?: "unknown")
        )
    }
}
