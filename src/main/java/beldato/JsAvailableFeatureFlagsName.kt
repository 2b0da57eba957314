/*
 * Lists feature flag names. kotlinx.serialization writes and reads each entry as its @SerialName
 * string, and the public wireName carries the same text.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsAvailableFeatureFlagsName")
enum class JsAvailableFeatureFlagsName(val wireName: String) {
    /**
     * Decoding text that matches no entry's serial name fails, so each new flag needs an entry
     * here.
     */
    @SerialName("advertisement-quality-assurance")
    AdvertisementQualityAssurance("advertisement-quality-assurance"),

    /** An ability to pause and resume advertisement */
    @SerialName("enable-pause-ad")
    EnablePauseAd("enable-pause-ad"),

    /** An ability to unwrap on server side */
    @SerialName("enable-server-side-unwrapping")
    EnableServerSideUnwrapping("enable-server-side-unwrapping"),

    @SerialName("quality-assurance-preset-name")
    QualityAssurancePresetName("quality-assurance-preset-name"),
}
