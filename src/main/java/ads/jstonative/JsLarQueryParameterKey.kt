/*
 * Lists query-parameter keys as a serializable enum whose only entry is encoded as
 * linearAdReplacement.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsLarQueryParameterKey")
enum class JsLarQueryParameterKey(val value: String) {
    /**
     * value holds the same string as the serial name.
     */
    @SerialName("linearAdReplacement")  LinearAdReplacement("linearAdReplacement")
}
