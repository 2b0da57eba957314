/*
 * Enumerates four runtime environments; serialization uses each entry's SerialName, not the
 * private value field, which holds matching text.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class JsAppRuntimeEnvironment(private val value: String) {
    @SerialName("cast") Cast("cast"),
    @SerialName("mobile-web") MobileWeb("mobile-web"),
    @SerialName("native") Native("native"),
    @SerialName("web") Web("web");
}
