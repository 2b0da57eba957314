/*
 * Builds the serializable description of a content item. ContentResource is a sealed base exposing
 * an id, a content type, app info and a nullable isOdc flag. Its companion's create assembles a
 * ContentResourceImpl from the caller's app info, client data, network class and optional segment
 * JSON. The client data becomes one of two TkClientData shapes depending on whether npa is set,
 * the network class is mapped to a ConnectionType, and a livestream id is read from the segment's
 * properties.
 */
package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.models.input.InternalAppInfo
import com.velririx.commons.network.NetworkConnectionClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Keep
@Serializable
sealed class ContentResource {
    abstract val id: String
    abstract val contentType: ContentType
    abstract val appInfo: InternalAppInfo
    abstract val isOdc: Boolean?

    @Keep
    companion object {
        // clientData may be null, in which case every field taken from it gets its default. dorteDex
        // is left-padded to four digits: 7 becomes "0007", and 12345 stays "12345" because
        // padStart never truncates. videoOnDemandId is set only for VideoOnDemand content.
        fun create(
            id: String,
            contentType: ContentType,
            enableConviva: Boolean,
            appInfo: AppInfo?,
            tvShowId: String?,
            brand: String?,
            genres: List<String>?,
            duration: Long?,
            clientData: ClientData?,
            networkConnectionClass: NetworkConnectionClass,
            segment: JsonObject? = null,
            userAgent: String? = null,
            isOdc: Boolean = false,
        ): ContentResource = ContentResourceImpl(
            id = id,
            type = contentType,
            enableConviva = enableConviva,
            appInfo = InternalAppInfo.fromAppInfo(appInfo),
            userTokenId = clientData?.userToken,
            tvShowId = tvShowId,
            brand = brand,
            genres = genres,
            durationInMillis = duration,
            clientData = if (clientData?.npa == null) {
                // With npa null, or no clientData at all, the current ToolkitClientData shape is
                // built; any non-null npa selects the legacy shape.
                createToolkitClientData(clientData, segment)
            } else {
                createToolkitClientDataLegacy(clientData, segment)
            },
            connectionType = mapToConnectionType(networkConnectionClass),
            dorteDex = clientData?.dorteDex?.toString()?.padStart(4, '0'),
            userAgent = userAgent,
            playerName = "ExoPlayer",
            playerVersion = "2.14.0",
            isOdc = isOdc,
            videoOnDemandId = if (contentType == ContentType.VideoOnDemand) id else null,
            livestreamId = livestreamIdFromSegmentData(segment)
        )

        private fun createToolkitClientData(clientData: ClientData?, segment: JsonObject?): TkClientData {
            // disableAds takes precedence: when both flags are true the result is "#all", not
            // "#preContent".
            val adSuppression = when {
                clientData?.disableAds == true -> "#all"
                clientData?.disablePreroll == true -> "#preContent"
                else -> null
            }
            return TkClientData.ToolkitClientData(
                ppid = clientData?.ppid,
                advertisingId = clientData?.advertisingId,
                startTimeInSeconds = clientData?.startTimeInSeconds ?: 0f,
                adSuppression = adSuppression,
                disableAdCooldown = clientData?.disableAdCooldown ?: false,
                adConfigUrl = clientData?.adConfigUrl,
                segment = segment,
                isMuted = clientData?.isMuted(),
                gdprConsent = clientData?.gdprConsent ?: "Not available",
                uncertifiedVendors = clientData?.uncertifiedVendors ?: false,
                npaRedButton = clientData?.npaRedButton ?: false,
                isPlaylistItem = clientData?.isPlaylistItem,
                webviewUserAgent = clientData?.webviewUserAgent,
            )
        }

        // Unlike the current shape, this one carries isNpa and has no gdprConsent,
        // uncertifiedVendors or npaRedButton fields.
        @Suppress("DEPRECATION")
        @Deprecated("ToolkitClientDataLegacy is deprecated and will not be used anymore when CMP is in place")
        private fun createToolkitClientDataLegacy(clientData: ClientData?, segment: JsonObject?): TkClientData {
            val adSuppression = when {
                clientData?.disableAds == true -> "#all"
                clientData?.disablePreroll == true -> "#preContent"
                else -> null
            }
            return TkClientData.ToolkitClientDataLegacy(
                ppid = clientData?.ppid,
                advertisingId = clientData?.advertisingId,
                // npa defaults to true when the client doesn't provide it.
                isNpa = clientData?.npa ?: true,
                startTimeInSeconds = clientData?.startTimeInSeconds ?: 0f,
                adSuppression = adSuppression,
                disableAdCooldown = clientData?.disableAdCooldown ?: false,
                adConfigUrl = clientData?.adConfigUrl,
                segment = segment,
                isMuted = clientData?.isMuted(),
                isPlaylistItem = clientData?.isPlaylistItem,
                webviewUserAgent = clientData?.webviewUserAgent,
            )
        }

        private fun livestreamIdFromSegmentData(segmentData: JsonObject?): String? {
            if (segmentData == null) return null

            // With no "properties" key an empty map is used, so assetType becomes null and the
            // method returns null.
            val segmentProperties = if (segmentData.containsKey("properties")) {
                // jsonObject throws IllegalArgumentException when "properties" holds anything but
                // a JSON object, JsonNull included.
                segmentData["properties"]!!.jsonObject.toMap()
            } else {
                JsonObject(mapOf()).toMap()
            }

            val assetType = segmentProperties["asset_type"]
                ?.toString()
                ?.replace("\"", "")
            // The comparison is exact, so "Livestream" or "live" returns null.
            if (assetType != "livestream") return null

            val assetId = segmentProperties["asset_id"]
                ?.toString()
                ?.replace("\"", "")
            // A blank id or the value "-1", whether sent as a string or a number, counts as
            // absent.
            if (assetId.isNullOrBlank() || assetId == "-1") return null

            return assetId
        }

        // The when has no else branch, so adding a NetworkConnectionClass constant requires a new
        // branch here before this compiles.
        private fun mapToConnectionType(networkConnectionClass: NetworkConnectionClass): ConnectionType = when (networkConnectionClass) {
            NetworkConnectionClass.NOT_CONNECTED -> ConnectionType.CONNECTION_TYPE_NOT_CONNECTED
            NetworkConnectionClass.NETWORK_CLASS_UNKNOWN -> ConnectionType.CONNECTION_TYPE_UNKNOWN
            NetworkConnectionClass.NETWORK_CLASS_ETHERNET -> ConnectionType.CONNECTION_TYPE_ETHERNET
            NetworkConnectionClass.NETWORK_CLASS_WIFI -> ConnectionType.CONNECTION_TYPE_WIFI
            NetworkConnectionClass.NETWORK_CLASS_5_G -> ConnectionType.CONNECTION_TYPE_5G
            NetworkConnectionClass.NETWORK_CLASS_4_G -> ConnectionType.CONNECTION_TYPE_4G
            NetworkConnectionClass.NETWORK_CLASS_3_G -> ConnectionType.CONNECTION_TYPE_3G
            NetworkConnectionClass.NETWORK_CLASS_2_G -> ConnectionType.CONNECTION_TYPE_EDGE
        }
    }
}
