/*
 * Holds one content item as a kotlinx.serialization data class; assetTitle, brand, contentType and
 * id must be given, and every other field defaults to null when it is missing.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is fixed by the annotation rather than taken from the Kotlin package, and
 * tvShowID is encoded and decoded under the key tvShowId.
 */
@Serializable
@SerialName("de.example.omni.ads.client.internal.beldato.JsContentData")
data class JsContentData(
  val actors: List<String>? = null,
  val ageRating: Double? = null,
  val assetTitle: String,
  val brand: String,
  val categories: List<String>? = null,
  val contentTags: List<String>? = null,
  val contentType: JsContentType,
  val duration: Double? = null,
  val episodeNumber: Double? = null,
  val genres: List<String>? = null,
  val id: String,
  val isLivestream: Boolean? = null,
  val keywords: List<String>? = null,
  val language: String? = null,
  val parentAssetTitle: String? = null,
  val presentationalContext: JsPresentationalContext? = null,
  val productionQuality: Double? = null,
  val seasonNumber: Double? = null,
  @SerialName("tvShowId")
  val tvShowID: String? = null,
)
