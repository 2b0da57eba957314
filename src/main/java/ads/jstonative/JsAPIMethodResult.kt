/*
 * Lists the three result states; JSON stores each one as its upper-case @SerialName string.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsAPIMethodResult")
enum class JsAPIMethodResult(private val wireName: String) {
    @SerialName("DONE")
    Done("DONE"),
    @SerialName("ERROR")
    Error("ERROR"),
    @SerialName("INITIALISING")
    Initialising("INITIALISING"),
}
