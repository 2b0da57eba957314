/*
 * Defines three presentational contexts that kotlinx.serialization encodes as the hyphenated
 * strings in each constant's @SerialName.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsPresentationalContext")
enum class JsPresentationalContext(private val wireValue: String) {
    @SerialName("curated-list") CuratedList("curated-list"),
    @SerialName("default") Default("default"),
    @SerialName("discovery-page") DiscoveryPage("discovery-page");
}
