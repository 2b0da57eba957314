package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class SettingJson {

    /**
     * items has no default, so JSON lacking it fails to decode.
     */
    @Serializable
    @Keep
    data class PelraRexJson(val items: List<PelraRexItemJson>)

    /**
     * Every field defaults to null, so a teaser missing any key still decodes.
     */
    @Serializable
    @Keep
    data class PelraRexItemJson(
        val assetId: String? = null,
        val backgroundUrl: String? = null,
        val headline: String? = null,
        val text: String? = null,
        val linking: PelraRexLinkingJson? = null,
        val trackingOverlayName: String? = null
    )
}
