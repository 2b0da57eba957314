/*
 * Log levels, serialized as lowercase @SerialName strings. The entries are in alphabetical order,
 * so their ordinals do not rank verbosity.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsLogLevel")
enum class JsLogLevel(private val wireName: String) {
    @SerialName("debug")
    Debug("debug"),

    @SerialName("error")
    Error("error"),

    @SerialName("info")
    Info("info"),

    @SerialName("silent")
    Silent("silent"),

    @SerialName("warn")
    Warn("warn")
}
