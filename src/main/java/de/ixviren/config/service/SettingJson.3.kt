package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
class SettingJson {

    @Serializable
    @Keep
    data class DiscoveryItemJson(
        val path: String? = null,
        val title: String? = null,
        val accentColor: String? = null,
        val type: String? = null,
    )

    @Serializable
    @Keep
    data class DiscoveryJson(
        // Serialized under the JSON key "categories"
        @SerialName("categories")
        val items: List<DiscoveryItemJson>? = null,
    )

    /**
     * Key has no default, so decoding throws when the JSON omits it, though an explicit null is
     * accepted.
     */
    @Serializable
    @Keep
    data class FeatureFlagStatusJson(
        val key: String?,
    )
}
