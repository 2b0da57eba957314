/*
 * Holds a universal ad ID string and its registry string, both required when decoding.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsStickyUniversalAdID")
data class JsStickyUniversalAdID(val id: String, val registry: String)
