/*
 * Lists three error severity levels, which kotlinx.serialization reads and writes as their
 * @SerialName strings.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAdsSDKErrorSeverity")
enum class JsAdsSDKErrorSeverity(private val wireName: String) {
    /**
     * The constants are in alphabetical order, so comparing ordinals does not rank severity.
     */
    @SerialName("FATAL")
    Fatal("FATAL"),
    @SerialName("MINOR")
    Minor("MINOR"),
    @SerialName("SEVERE")
    Severe("SEVERE"),
}
