/*
 * Declares the one ad pod provider; its serialized name and its value property are both Somquery.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsAdPodProvider")
public enum class JsAdPodProvider(public val value: String) {
    @SerialName("Somquery") Somquery("Somquery")
}
