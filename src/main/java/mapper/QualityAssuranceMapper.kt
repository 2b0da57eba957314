/*
 * Gathers the test break's feature flags into a map keyed by each flag's wire name, with each
 * value wrapped as a JSON primitive. Only flags that are set appear in the map.
 */
package mapper

import ads4.AdTestMetadata
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import beldato.JsAvailableFeatureFlagsName

class QualityAssuranceMapper(
    private val qualityAssurancePresetMapper: AdErrorMapper = AdErrorMapper(),
) {
    fun map(input: AdTestMetadata): HashMap<String, JsonElement>? {
        // A missing break or missing featureFlags gives null. Feature flags whose entries are all
        // null give an empty map instead.
        val featureFlags = input.adBreak?.featureFlags ?: return null
        return hashMapOf<String, JsonElement>().apply {
            featureFlags.advertisementQualityAssurance?.let {
                put(
                    JsAvailableFeatureFlagsName.AdvertisementQualityAssurance.wireName,
                    JsonPrimitive(it)
                )
            }
            featureFlags.enablePauseAd?.let {
                put(JsAvailableFeatureFlagsName.EnablePauseAd.wireName, JsonPrimitive(it))
            }
            featureFlags.enableServerSideUnwrapping?.let {
                put(
                    JsAvailableFeatureFlagsName.EnableServerSideUnwrapping.wireName,
                    JsonPrimitive(it)
                )
            }
            // The stored value is the value of the mapped result, taken after
            // qualityAssurancePresetMapper converts the preset, not the raw preset itself.
            featureFlags.qualityAssurancePreset?.let {
                put(
                    JsAvailableFeatureFlagsName.QualityAssurancePresetName.wireName,
                    JsonPrimitive(qualityAssurancePresetMapper.mapAdError(it).value)
                )
            }
        }
    }
}
