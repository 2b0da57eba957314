/*
 * Describes the shape of a settings JSON document so kotlinx.serialization can decode it into one
 * SettingJson tree. Each nested class mirrors a nested JSON object, and a parent holds it as a
 * typed property. A property with a default may be left out of the JSON. With the default Json
 * setup, a property without a default must appear as a key, even when its type allows null. @Keep
 * stops code shrinking from removing these classes, which are only reached through serialization.
 */
package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every section has a null default, so an empty object decodes to all nulls. Any present section
 * is decoded by its own class's rules, and a missing required key inside it fails the whole
 * decode. Each SerialName here equals its property name, so renaming a property does not change
 * the JSON key.
 */
@Keep
@Serializable
public data class SettingJson(
    @SerialName("updateAlert")
    val updateAlert: UpdateAlertJson? = null,
    @SerialName("images")
    val images: ImagesJson? = null,
    @SerialName("player")
    val player: PlayerJson? = null,
    @SerialName("reportingStrategy")
    val reportingStrategy: ReportingStrategyJson? = null,
    @SerialName("userCommunication")
    val userCommunication: UserCommunicationJson? = null,
    @SerialName("pelvetecHighlightTeaser")
    val pelvetecHighlightTeaser: PelvetecPromotionTeaser? = null,
    @SerialName("search")
    val search: SearchJson? = null,
    @SerialName("detailPagePelraRex")
    val detailPagePelraRex: PelraRexJson? = null,
    @SerialName("ralsaRia")
    val ralsaRia: RalsaRiaJson? = null,
    @SerialName("discovery")
    val discovery: DiscoveryJson? = null,
    @SerialName("alsalor")
    val alsalor: AlsalorJson? = null,
) {
    /**
     * Neither URL has a default, so both keys must be present, though either may hold null.
     */
    @Keep
    @Serializable
    data class BackgroundJson(
        val portraitImageUrl: String?,
        val landscapeImageUrl: String?,
    )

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
     * The key must be present and may be null.
     */
    @Serializable
    @Keep
    data class FeatureFlagStatusJson(
        val key: String?,
    )

    /**
     * Both keys are required, and either may be null. An object with only "count" fails to decode.
     */
    @Keep
    @Serializable
    data class FrequencyJson(
        val count: Int?,
        val cadenceInDays: Int?
    ) {
        
    }

    @Keep
    @Serializable
    data class ImagesJson(
        val noServiceCoverwallPortrait: String? = null,
        val noServiceCoverwallLandscape: String? = null,
        val alsalorImagePhoneModernLayout: String? = null,
        val alsalorImageTabletModernLayout: String? = null,
        val alsalorImageTv: String? = null
    ) {
        
    }

    /**
     * No property has a default, so all eleven keys must appear in each info screen object. Nested
     * frequency, predicate and background objects bring their own required keys.
     */
    @Serializable
    @Keep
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

        val background: BackgroundJson?,
    )

    /**
     * All six values are non-null strings without defaults, so a missing key or a JSON null fails
     * decoding.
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

    /**
     * The "items" array is required and cannot be null.
     */
    @Serializable
    @Keep
    data class PelvetecPromotionTeaser(val items: List<PelvetecPromotionItem>)

    /**
     * Both fields default to null, so {} decodes to an instance with no key and no throughput.
     */
    @Serializable
    @Keep
    data class PerformanceMetricJson(
        val key: String? = null,
        val throughputInPercent: Int? = null
    )

    // Player service base URLs, network timeouts, watch time and buffer limits.
    @Keep
    @Serializable
    data class PlayerConfigJson(
        val entitlementBaseUrl: String? = null,

        val heartbeatBaseUrl: String? = null,

        val playbackApiBaseUrl: String? = null,

        val eventCollectorBaseUrl: String? = null,

        val somqueryBaseUrl: String? = null,

        val concurrentStreamingServiceBaseUrl: String? = null,

        val connectTimeout: Int? = null,

        val readTimeout: Int? = null,

        val somQueryIntegrationIds: SomQueryIntegrationId? = null,

        val watchTimeLimit: Int? = null,

        val maxBufferMs: Int? = null, )

    /**
     * Holds the player URL and an optional nested config.
     */
    @Keep
    @Serializable
    data class PlayerJson(
        val url: String? = null,
        val config: PlayerConfigJson? = null,
    )

    /**
     * The serialization plugin places the generated serializer() on this companion.
     */
    companion object {}

    /**
     * appVersions decodes from a JSON object whose values must be strings. All four keys are
     * required.
     */
    @Keep
    @Serializable
    data class PredicateJson(
        val sdkVersions: List<Int>?,
        val installerStores: List<String>?,
        val tenants: List<String>?,
        val appVersions: Map<String, String>?,
    ) {
        companion object {}
    }

    @Serializable
    @Keep
    data class PelraRexJson(val items: List<PelraRexItemJson>)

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

    /**
     * Not a data class, so equals compares identity and no copy is generated.
     */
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
     * The JSON key is spelled exactly as the property, "minimimCharacterCount".
     */
    @Keep
    @Serializable
    data class SearchJson(
        val debounceInMillis: Long? = null,
        val minimimCharacterCount: Int? = null
    )

    /**
     * The JSON key "default" maps to defaultId. Both keys are required.
     */
    @Keep
    @Serializable
    data class SomQueryIntegrationId(
        @SerialName("default") val defaultId: String?,
        val fireTv: String?,
    )

    /**
     * Three required non-null values. A missing or null key fails decoding of the whole settings
     * tree.
     */
    @Keep
    @Serializable
    data class UpdateAlertJson(
        val active: Boolean,
        val title: String,
        val allowAppStart: Boolean,
    )

    /**
     * Each of the three uppercase keys must be present with a non-null string array.
     */
    @Keep
    @Serializable
    data class AlsalorBenefits(
        @SerialName("JOYN") val germanBenefits: List<String>,
        @SerialName("JOYN_AT") val austrianBenefits: List<String>,
        @SerialName("JOYN_CH") val swissBenefits: List<String>,
    )

    /**
     * The image URL is read from "backgroundImage". Both fields are required and non-null.
     */
    @Keep
    @Serializable
    data class AlsalorJson(
        @SerialName("backgroundImage")
        val imageUrl: String,
        val benefits: AlsalorBenefits,
    )

    /**
     * The "infoScreens" key is required, but its value may be null.
     */
    @Keep
    @Serializable
    data class UserCommunicationJson(
        val infoScreens: List<InfoScreenJson>?,
    )

    /**
     * Reads "vipEmailDomains" and "vipBenefits" into shorter property names. Both are optional.
     */
    @Keep
    @Serializable
    data class RalsaRiaJson(
        @SerialName("vipEmailDomains")
        val emailDomains: List<String>? = null,
        @SerialName("vipBenefits")
        val benefits: VipBenefitsJson? = null,
    )

    @Keep
    @Serializable
    data class VipBenefitsJson(
        val introduction: String? = null,
        val footnotes: String? = null,
        val benefits: List<VipBenefitItemJson>? = null
    )

    @Keep
    @Serializable
    data class VipBenefitItemJson(
        val type: String? = null,
        val title: String? = null,
        val description: String? = null
    )
}
