/*
 * Wraps the single used source in a serializable payload whose serial name and toString both carry
 * a Js-prefixed name, not the Kotlin class name.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsSourcesLoadedPayload")
internal data class SourcesLoadedPayload(
    val usedSource: JsSourcesLoadedPayloadUsedSource
) {
    override fun toString(): String = "JsSourcesLoadedPayload(usedSource=$usedSource)"
}
