/*
 * Builds the serializable description of content to play from caller data, through the single
 * factory create in the companion object. create gathers the app info, user token and content
 * metadata. It picks one of two PlayerToolkitClientData shapes depending on whether the client
 * data carries npa. It maps the platform network class to ConnectionType, zero-pads the dorteDex
 * value, and pulls a livestream id out of the tracking JSON. Everything goes into
 * ChromecastContentResourceImpl. Every subclass must expose id, contentType, appInfo and isOdc.
 */
package de.renmezo.pluggable.chromecast

import androidx.annotation.Keep
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.ClientData
import com.velririx.commons.models.input.InternalAppInfo
import com.velririx.commons.network.NetworkConnectionClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

@Serializable
@Keep
sealed class ChromecastContentResource {
    companion object {
        @Suppress("LongParameterList")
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
            trackingData: JsonObject? = null,
            userAgent: String? = null,
            isOdc: Boolean = false,
            referrerUrl: String? = null
        ): ChromecastContentResource {
            val internalAppInfo = InternalAppInfo.fromAppInfo(appInfo)
            val userToken = clientData?.userToken
            // The shape is chosen by whether npa is present, not by its value: npa = false still
            // yields Legacy, while a null clientData or a null npa yields Current.
            val toolkitClientData = if (clientData?.npa != null) {
                createToolkitClientDataLegacy(
                    clientData = clientData,
                    trackingData = trackingData,
                    referrerUrl = referrerUrl
                )
            } else {
                createToolkitClientData(
                    clientData = clientData,
                    trackingData = trackingData,
                    referrerUrl = referrerUrl
                )
            }
            val connectionType = mapToConnectionType(networkConnectionClass)
            // The number is rendered as text and left-padded to four characters, so 7 becomes
            // "0007" and 12345 stays "12345" because padStart never truncates; a missing
            // clientData or dorteDex gives null.
            val maxDorteDexValue = clientData?.dorteDex?.toString()?.padStart(4, '0')
            // Only video-on-demand content reuses its id as odcAssetId; live content sends null
            // here whatever isOdc says.
            val odcAssetId = if (contentType == ContentType.VideoOnDemand) id else null
            val livestreamId = livestreamIdFromTrackingData(trackingData)
            // The requester name and version are fixed literals, not read from the running player.
            return ChromecastContentResourceImpl(
                id = id,
                contentType = contentType,
                enableConviva = enableConviva,
                appInfo = internalAppInfo,
                userToken = userToken,
                tvShowId = tvShowId,
                brand = brand,
                genre = genres,
                duration = duration,
                clientData = toolkitClientData,
                connectionType = connectionType,
                maxDorteDexValue = maxDorteDexValue,
                customUserAgent = userAgent,
                userAgentRequester = "ExoPlayer",
                userAgentRequesterVersion = "2.14.0",
                isOdc = isOdc,
                odcAssetId = odcAssetId,
                livestreamId = livestreamId
            )
        }

        /**
         * Both adId and customId take advertisingId. Without clientData the defaults are position
         * 0, ad cooldown not disabled, vendors and npaRedButton false, and consent text "Not
         * available".
         */
        private fun createToolkitClientData(
            clientData: ClientData?,
            trackingData: JsonObject?,
            referrerUrl: String?
        ): PlayerToolkitClientData {
            return PlayerToolkitClientData.Current(
                ppid = clientData?.ppid,
                adId = clientData?.advertisingId,
                customId = clientData?.advertisingId,
                oasisId = clientData?.ifaType,
                pos = clientData?.startTimeInSeconds ?: 0f,
                bt = when {
                    // disableAds is checked first, so when both flags are true bt is "#all"; when
                    // neither is true it is null.
                    clientData?.disableAds == true -> "#all"
                    clientData?.disablePreroll == true -> "#preContent"
                    else -> null
                },
                disableAdCooldown = clientData?.disableAdCooldown ?: false,
                adConfigUrl = clientData?.adConfigUrl,
                trackingData = trackingData,
                mute = clientData?.isMuted,
                vendors = clientData?.uncertifiedVendors ?: false,
                npaRedButton = clientData?.npaRedButton ?: false,
                cmpConsentText = clientData?.gdprConsent ?: "Not available",
                isPlaylistItem = clientData?.isPlaylistItem,
                webviewUserAgent = clientData?.webviewUserAgent,
                packageName = clientData?.bundle,
                referrerUrl = referrerUrl
            )
        }

        /**
         * This is deprecated because it will not be used anymore when CMP is in place
         */
        @Deprecated("ToolkitClientDataLegacy is deprecated and will not be used anymore when CMP is in place")
        private fun createToolkitClientDataLegacy(
            clientData: ClientData?,
            trackingData: JsonObject?,
            referrerUrl: String?
        ): PlayerToolkitClientData {
            // Unlike Current, this shape has npa but no customId, oasisId, vendors, npaRedButton
            // or consent text; npa defaults to true if absent, though create calls this only when
            // npa is set.
            return PlayerToolkitClientData.Legacy(
                ppid = clientData?.ppid,
                adId = clientData?.advertisingId,
                npa = clientData?.npa ?: true,
                pos = clientData?.startTimeInSeconds ?: 0f,
                bt = when {
                    clientData?.disableAds == true -> "#all"
                    clientData?.disablePreroll == true -> "#preContent"
                    else -> null
                },
                disableAdCooldown = clientData?.disableAdCooldown ?: false,
                adConfigUrl = clientData?.adConfigUrl,
                trackingData = trackingData,
                mute = clientData?.isMuted,
                isPlaylistItem = clientData?.isPlaylistItem,
                webviewUserAgent = clientData?.webviewUserAgent,
                packageName = clientData?.bundle,
                referrerUrl = referrerUrl
            )
        }

        /**
         * Each key is looked up first inside a nested "properties" object and then at the top
         * level of the tracking data.
         */
        private const val PROPERTIES_KEY = "properties"
        private const val ASSET_TYPE_KEY = "asset_type"
        private const val ASSET_ID_KEY = "asset_id"
        private fun livestreamIdFromTrackingData(trackingData: JsonObject?): String? {
            if (trackingData == null) return null
            // When "properties" is present but is not a JSON object (including JSON null),
            // jsonObject throws; when it is absent, an empty map lets the top-level fallback run.
            val properties: Map<String, JsonElement> = when {
                PROPERTIES_KEY in trackingData -> trackingData[PROPERTIES_KEY]!!
                    .jsonObject.toMap()
                else -> JsonObject(emptyMap()).toMap()
            }
            // toString on a JSON string primitive keeps its quotes, so they are stripped:
            // "livestream" in JSON becomes livestream here. A nested value wins over a top-level
            // one.
            val assetType = properties[ASSET_TYPE_KEY]?.toString()?.replace("\"", "")
                ?: if (ASSET_TYPE_KEY in trackingData) {
                    trackingData[ASSET_TYPE_KEY]?.toString()?.replace("\"", "")
                } else {
                    null
                }
            // Any asset type other than "livestream", or no asset type at all, yields no
            // livestream id.
            return when (assetType) {
                "livestream" -> {
                    val assetId =
                        properties[ASSET_ID_KEY]?.toString()?.replace("\"", "")
                            ?: if (ASSET_ID_KEY in trackingData) {
                                trackingData[ASSET_ID_KEY]?.toString()?.replace("\"", "")
                            } else {
                                null
                            }
                    // A blank id or "-1" counts as absent. For example,
                    // {"properties":{"asset_type":"livestream","asset_id":"-1"}} returns null, and
                    // a numeric asset_id 42 returns "42".
                    if (!assetId.isNullOrBlank() && assetId != "-1") assetId else null
                }
                else -> null
            }
        }

        /**
         * The when has no else branch, so a new NetworkConnectionClass constant fails compilation
         * here until it is mapped.
         */
        private fun mapToConnectionType(networkConnectionClass: NetworkConnectionClass): ConnectionType {
            return when (networkConnectionClass) {
                NetworkConnectionClass.NOT_CONNECTED -> ConnectionType.CONNECTION_TYPE_NOT_CONNECTED
                NetworkConnectionClass.NETWORK_CLASS_UNKNOWN -> ConnectionType.CONNECTION_TYPE_UNKNOWN
                NetworkConnectionClass.NETWORK_CLASS_ETHERNET -> ConnectionType.CONNECTION_TYPE_ETHERNET
                NetworkConnectionClass.NETWORK_CLASS_WIFI -> ConnectionType.CONNECTION_TYPE_WIFI
                NetworkConnectionClass.NETWORK_CLASS_5_G -> ConnectionType.CONNECTION_TYPE_5G
                NetworkConnectionClass.NETWORK_CLASS_4_G -> ConnectionType.CONNECTION_TYPE_4G
                NetworkConnectionClass.NETWORK_CLASS_3_G -> ConnectionType.CONNECTION_TYPE_3G
                // 2G networks are reported with the "edge" label.
                NetworkConnectionClass.NETWORK_CLASS_2_G -> ConnectionType.CONNECTION_TYPE_EDGE
            }
        }
    }

    /**
     * create passes a non-null Boolean for isOdc, but the abstract type allows null.
     */
    abstract val id: String
    abstract val contentType: ContentType
    abstract val appInfo: InternalAppInfo
    abstract val isOdc: Boolean?
}
