package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any section still decodes and callers must
 * handle null.
 */
@Keep
@Serializable
data class SettingJson(
    val updateAlert: UpdateAlertJson? = null,
    val images: ImagesJson? = null,
    val pelraRexLinking: PelraRexLinkingJson? = null,
    val reportingStrategy: ReportingStrategyJson? = null,
    val searchOptions: SearchJson? = null
) {

    @Keep
    @Serializable
    class DebugModeJson(
        val enabled: Boolean? = null,
        val resourceVersion: Int? = null
    )

    @Keep
    @Serializable
    data class PelraRexLinkingJson(
        val webUrl: String? = null
    )

    @Keep
    @Serializable
    data class ReportingStrategyJson(
        val performanceMetrics: List<PerformanceMetricJson>? = null,
        val featureFlagStatus: List<FeatureFlagStatusJson>? = null
    )

    /**
     * Property names are the JSON keys, so renaming minimimCharacterCount changes which key is
     * read.
     */
    @Keep
    @Serializable
    data class SearchJson(
        val debounceInMillis: Long? = null,
        val minimimCharacterCount: Int? = null
    )
}
