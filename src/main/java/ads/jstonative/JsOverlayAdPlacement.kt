/*
 * Lists where an overlay ad can be placed, encoding each entry as a lowercase string.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsOverlayAdPlacement")
enum class JsOverlayAdPlacement (val value: String) {
    @SerialName("fullscreen")  Fullscreen("fullscreen"),
    @SerialName("image-bottom") ImageBottom("image-bottom"),
    @SerialName("image-left")  ImageLeft("image-left")
}
