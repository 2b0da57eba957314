/*
 * Describes the shape of a settings JSON document so kotlinx.serialization can decode it into
 * nested immutable objects. Every top-level section defaults to null, so an absent key leaves that
 * section null instead of failing the decode. Nested types follow the JSON nesting: player
 * settings carry a config of base URLs, reporting strategy holds a list of metrics, and each info
 * screen combines frequency, predicate and background objects. @Keep stops code shrinking from
 * removing or renaming these classes.
 */
package de.ixviren.networking.onboarding.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SettingJson(
    val updateAlert: UpdateAlertJson? = null,
    val errors: Errors? = null,
    val images: ImagesJson? = null,
    val player: PlayerJson? = null,
    val reportingStrategy: ReportingStrategyJson? = null,
    val userCommunication: UserCommunicationJson? = null
) {
    /**
     * The list has no default, so under default decoder settings an errors object without
     * nonReportables fails to decode.
     */
    @Keep
    @Serializable
    data class Errors(
        val nonReportables: List<String>
    )

    /**
     * A plain class, not a data class, so instances compare by identity and have no copy; all
     * three keys are required under default decoder settings.
     */
    @Keep
    @Serializable
    class UpdateAlertJson(
        val active: Boolean,
        val title: String,
        val allowAppStart: Boolean
    )

    @Keep
    @Serializable
    data class PlayerJson(
        val url: String? = null,
        val config: PlayerConfigJson? = null
    )

    @Keep
    @Serializable
    data class ImagesJson(
        val noServiceCoverwallPortrait: String? = null,
        val noServiceCoverwallLandscape: String? = null,
        val alsalorImagePhoneModernLayout: String? = null,
        val alsalorImageTabletModernLayout: String? = null,
        val alsalorImageTv: String? = null
    )

    @Keep
    @Serializable
    data class PlayerConfigJson(
        val entitlementBaseUrl: String? = null,
        val heartbeatBaseUrl: String? = null,
        val playbackApiBaseUrl: String? = null,
        val eventCollectorBaseUrl: String? = null,
        val somqueryBaseUrl: String? = null,
        val concurrentStreamingServiceBaseUrl: String? = null,
        val interactivePlaybackApiBaseUrl: String? = null
    )

    @Keep
    @Serializable
    data class ReportingStrategyJson(
        val performanceMetrics: List<PerformanceMetricJson>? = null,
    )

    /**
     * Both fields default to null, so a metric entry may omit either key.
     */
    @Keep
    @Serializable
    data class PerformanceMetricJson(
        val key: String? = null,
        val throughputInPercent: Int? = null,
    )

    @Keep
    @Serializable
    data class UserCommunicationJson(
        val infoScreens: List<InfoScreenJson>?
    )

    @Keep
    @Serializable
    data class FrequencyJson(
        val count: Int?,
        val cadenceInDays: Int?
    )

    @Keep
    @Serializable
    data class PredicateJson(
        val sdkVersions: List<Int>?,
        val installerStores: List<String>?,
        val tenants: List<String>?
    )

    @Keep
    @Serializable
    data class BackgroundJson(
        val portraitImageUrl: String?,
        val landscapeImageUrl: String?
    )

    /**
     * Every field is nullable but has no default, so under default decoder settings each key must
     * be present, even if its value is null.
     */
    @Keep
    @Serializable
    data class InfoScreenJson(
        val id: String?,
        val icon: String?,
        val frequency: FrequencyJson?,
        val predicate: PredicateJson?,
        val headline: String?,
        val message: String?,
        val moreInfoUrl: String?,
        val infoButtonText: String?,
        val proceedButtonText: String?,
        val background: BackgroundJson?
    )
}
