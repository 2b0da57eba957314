/*
 * Sealed type that is both a Media and a PlayableEpgProgram; it re-declares the inherited id,
 * images and ageRating and adds its own type, tracking, title and parent.
 */
package de.renmezo.pluggable.core.apollo

import content.ContentType

sealed interface ExtraContent : Media, PlayableEpgProgram {
  val type: ContentType
  override val id: String
  val tracking: Tracking
  override val images: List<Image>
  val title: Text
  val parent: Media
  override val ageRating: AgeRating?
}
