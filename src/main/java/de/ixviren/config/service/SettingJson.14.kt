package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// Nested VIP benefit models of the settings payload.
@Keep
@Serializable
class SettingJson {

    /**
     * Every field defaults to null, so payloads that omit any key still decode.
     */
    @Keep
    @Serializable
    data class VipBenefitsJson(
        val introduction: String? = null,
        val footnotes: String? = null,
        val benefits: List<VipBenefitItemJson>? = null
    )

    /**
     * An item may arrive with any field absent.
     */
    @Keep
    @Serializable
    data class VipBenefitItemJson(
        val type: String? = null,
        val title: String? = null,
        val description: String? = null
    )
}
