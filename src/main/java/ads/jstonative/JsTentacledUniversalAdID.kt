/*
 * Pairs an id with its registry, and decoding fails when either key is missing.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.omni.ads.client.internal.jstonative.JsTentacledUniversalAdID")
data class JsTentacledUniversalAdID (
    val id: String,
    val registry: String
)
