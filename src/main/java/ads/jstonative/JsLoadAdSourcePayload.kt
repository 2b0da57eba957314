/*
 * Describes the serializable payload for loading an ad's source: its pod and ad positions, start
 * time, media file, and ad and VAST metadata.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only joynAdID is renamed, to joynAdId, so every other JSON key matches its property name.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsLoadAdSourcePayload")
data class JsLoadAdSourcePayload (
    val adIndex: Double,
    val adLoad: JsLoadAdSourcePayloadAdLoad,
    val adPodIndex: Double,
    @SerialName("joynAdId") val joynAdID: String,
    val adMetadata: JsAdMetadataClass,
    val mediaFile: JsMediaFileClass,
    val startTime: Double,
    val vastMetadata: JsVastMetadata
)
