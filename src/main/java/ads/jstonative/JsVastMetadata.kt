package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The VAST metadata of an ad or overlay ad (DomainToRxMapper.mapTracks reads it into ads4.VastMetadata).
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsVastMetadata")
data class JsVastMetadata(
    val adSystem: String? = null,
    val adUrl: String? = null,
    val advertiserName: String? = null,
    val creativeId: String? = null,
    val title: String? = null,
    val universalAdId: JsStickyUniversalAdID? = null,
    val universalAdIds: List<JsTentacledUniversalAdID>? = null,
)
