package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so a missing update_alert, images or player key fails decoding.
 */
@Keep
@Serializable
data class SettingJson(
    @SerialName("update_alert") val updateAlert: UpdateAlertJson,
    val images: ImagesJson,
    val player: PlayerJson,
) {
    @Keep
    @Serializable
    data class SomQueryIntegrationId(
        @SerialName("default") val defaultId: String?,
        val fireTv: String?,
    )

    @Keep
    @Serializable
    data class UpdateAlertJson(
        val active: Boolean,
        val title: String,
        val allowAppStart: Boolean,
    )

    /**
     * JSON keys stay JOYN, JOYN_AT and JOYN_CH whatever the properties are called.
     */
    @Keep
    @Serializable
    data class AlsalorBenefits(
        @SerialName("JOYN") val germanBenefits: List<String>,
        @SerialName("JOYN_AT") val austrianBenefits: List<String>,
        @SerialName("JOYN_CH") val swissBenefits: List<String>,
    )
}
