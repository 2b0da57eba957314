package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class SettingJson {
    /**
     * Without defaults, decoding fails when any field is missing.
     */
    @Serializable
    @Keep
    data class PelvetecPromotionItem(
        val channelId: String,
        val backgroundUrl: String,
        val navigationPath: String,
        val text: String,
        val subtitle: String,
        val accentColor: String
    )

    @Serializable
    @Keep
    data class PelvetecPromotionTeaser(val items: List<PelvetecPromotionItem>)

    /**
     * Both fields default to null, so either key may be absent from the JSON.
     */
    @Serializable
    @Keep
    data class PerformanceMetricJson(
        val key: String? = null,
        val throughputInPercent: Int? = null
    )
}
