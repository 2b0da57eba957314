package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SettingJson(
    val updateAlert: UpdateAlertJson? = null,
) {

    /**
     * JSON key "backgroundImage" fills imageUrl; neither field has a default, so a missing key
     * fails decoding.
     */
    @Keep
    @Serializable
    data class AlsalorJson(
        @SerialName("backgroundImage")
        val imageUrl: String,
        val benefits: AlsalorBenefits,
    )

    /**
     * Without a default, infoScreens must be present in the JSON, though its value may be null.
     */
    @Keep
    @Serializable
    data class UserCommunicationJson(
        val infoScreens: List<InfoScreenJson>?,
    )

    @Keep
    @Serializable
    data class RalsaRiaJson(
        @SerialName("vipEmailDomains")
        val emailDomains: List<String>? = null,
        @SerialName("vipBenefits")
        val benefits: VipBenefitsJson? = null,
    )

}
