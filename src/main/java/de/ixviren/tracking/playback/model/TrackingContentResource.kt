/*
 * Holds the descriptive and tracking fields of one playback content item as a
 * kotlinx.serialization data class. Every property is nullable with a null default, so a key
 * missing from the input decodes as null instead of failing.
 */
package de.ixviren.tracking.playback.model

import androidx.annotation.Keep
import de.ixviren.player.core.models.ContentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TrackingContentResource(
  val id: String? = null,
  val ageRating: Int? = null,
  val ageRatingDescriptors: List<String>? = null,
  val contentType: ContentType? = null,
  val duration: Long? = null,
  val episodeId: String? = null,
  val tvShowId: String? = null,
  @SerialName(value = "playbackStartPosition")
  val position: Long? = null,
  val stillImage: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  @SerialName(value = "primaryColor")
  val vibrantColor: String? = null,
  val titleImage: String? = null,
  val hasProductPlacement: Boolean? = null,
  @SerialName(value = "brandLogo")
  val brandLogoUrl: String? = null,
  val brandName: String? = null,
  val seasonTitle: String? = null,
  val seasonNumber: Int? = null,
  val episodeTitle: String? = null,
  val episodeNumber: Int? = null,
  val seriesTitle: String? = null,
  val compilationItemTitle: String? = null,
  val parentCompilationId: String? = null,
  val parentCompilationTitle: String? = null,
  val parentCompilationTitleImage: String? = null,
  val externalTrackingId: String? = null,
  val infOnlineCode: String? = null,
  val sportsMatchTitle: String? = null,
  val sportsCompetitionTitle: String? = null,
  val requiredSubscription: String? = null,
  val highestStreamQualityProvided: String? = null
)
