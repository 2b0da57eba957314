/*
 * Builds a configuration text fragment for the ad player from optional overrides held in this
 * immutable class. Each set value becomes one entry that starts with a newline and indentation and
 * ends with a comma. Null or empty values add nothing. The caller's somquery base URL and b2b
 * context are merged in, and the scheduler options are always appended last.
 */
package app.ads.config

import de.ixviren.player.ads.data.AdLoadOverrideConfig
import som.DefaultSomAdSchedulerOptions
import som.SomAdSchedulerFormatter
import som.SomAdSchedulerOptions
import som.SomIntegrationIdProvider
import kotlinx.serialization.json.Json

data class AdsConfig(
    private val adLoadOverrideConfig: AdLoadOverrideConfig? = null,
    private val somForcedShowroom: String? = null,
    private val adServerOverrideUrl: String? = null,
    private val somqueryOverrideUrl: String? = null,
    private val playerSomIntegrationIdProvider: SomIntegrationIdProvider? = null,
    private val openMeasurementPartner: String? = null,
    private val openMeasurementVersion: String? = null,
    private val somAdSchedulerApiOptions: SomAdSchedulerOptions = DefaultSomAdSchedulerOptions(),
    private val deviceProvidedId: DeviceProvidedId? = null,
    private val isWhyThisAdSupported: Boolean? = null
) {
    /**
     * Example: if only somForcedShowroom is "x" and b2bContext is "b", the result is a
     * somForcedShowroom entry, then a b2bContext entry, then the formatter output.
     */
    fun toConfigString(
        somqueryBaseUrl: String?,
        b2bContext: String?
    ): String {
        return buildString {
            if (!adServerOverrideUrl.isNullOrEmpty()) {
                append("\n                    adServerOverrideUrl: '$adServerOverrideUrl',")
            }
            if (adLoadOverrideConfig != null) {
                // Serialized to JSON and left unquoted, so this entry holds a nested object rather
                // than a string.
                append("\n                    adLoadOverride: ${Json.encodeToString(AdLoadOverrideConfig.serializer(), adLoadOverrideConfig)},")
            }
            if (!somForcedShowroom.isNullOrEmpty()) {
                append("\n                    somForcedShowroom: '$somForcedShowroom',")
            }
            // The stored override wins. The parameter is used only when the override is null or
            // empty.
            if (!somqueryOverrideUrl.isNullOrEmpty()) {
                append("\n                    somqueryBaseUrl: '$somqueryOverrideUrl',")
            } else if (!somqueryBaseUrl.isNullOrEmpty()) {
                append("\n                    somqueryBaseUrl: '$somqueryBaseUrl',")
            }
            // The provider is asked again on every call, so each call uses the id it currently
            // returns.
            val somIntegrationId = playerSomIntegrationIdProvider?.getIntegrationId()
            if (!somIntegrationId.isNullOrEmpty()) {
                append("\n                    somqueryIntegrationId: '$somIntegrationId',")
            }
            if (!openMeasurementPartner.isNullOrEmpty()) {
                append("\n                    openMeasurementPartner: '$openMeasurementPartner',")
            }
            if (!openMeasurementVersion.isNullOrEmpty()) {
                append("\n                    openMeasurementVersion: '$openMeasurementVersion',")
            }
            // Written without quotes, so false is emitted too. Only null leaves it out.
            if (isWhyThisAdSupported != null) {
                append("\n                    isWhyThisAdSupported: $isWhyThisAdSupported,")
            }
            // The fragment supplies its own newline and trailing comma.
            deviceProvidedId?.toConfigFragment()?.also {
                append(it)
            }
            if (!b2bContext.isNullOrEmpty()) {
                append("\n                    b2bContext: '$b2bContext',")
            }
            // Appended on every call, because the options default to DefaultSomAdSchedulerOptions
            // and are never null.
            append(SomAdSchedulerFormatter.format(somAdSchedulerApiOptions))
        }
    }
}
