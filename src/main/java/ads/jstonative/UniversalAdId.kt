/*
 * Serializable id and registry pair whose serial name and overridden toString both report a
 * Js-prefixed name rather than UniversalAdId.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsPurpleUniversalAdID")
data class UniversalAdId(
    val id: String,
    val registry: String
) {
    override fun toString(): String = "JsPurpleUniversalAdID(id=$id, registry=$registry)"
}
