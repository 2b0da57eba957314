/*
 * Serializable enum telling whether a pause came from the system or the user, each encoded as its
 * lowercase string.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsPauseEventSource")
enum class JsPauseEventSource(private val value: String ) {
    @SerialName("system")
    PauseEventSourceSystem("system"),

    @SerialName("user")
    User("user")
}
