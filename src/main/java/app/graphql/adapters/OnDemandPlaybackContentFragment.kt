/*
 * Holds one parsed on-demand playback content object: its __typename, up to four type-specific
 * parts that each carry an optional resume position, and a required shared
 * PlayableVodAssetFragment. OnDemandPlaybackContentAdapter and the On*Adapter objects build and
 * write these values; the classes themselves only keep data and give value-based equals, hashCode
 * and toString. The four resume position classes have the same fields but are distinct types, each
 * read by its own adapter.
 */
package app.graphql.adapters

import de.ixviren.graphql.schema.fragment.ResumePositionFragment as PlaybackPositionFragment
import apollo.api.FragmentData
import app.graphql.response.PlayableVodAssetFragment

/**
 * playableVodAssetFragment is the only part that is not nullable, matching the adapter reading it
 * for every typename.
 */
class OnDemandPlaybackContentFragment(
  val __typename: String,
  val onCompilationItem: OnCompilationItem?,
  val onSportsMatch: OnSportsMatch?,
  val onMovie: OnMovie?,
  val onEpisode: OnEpisode?,
  val playableVodAssetFragment: PlayableVodAssetFragment,
) : FragmentData {
  /**
   * Two fragments are equal only when all six fields are equal; a null type part matches only
   * another null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnDemandPlaybackContentFragment) return false
    if (this.__typename != other.__typename) return false
    if (this.onCompilationItem != other.onCompilationItem) return false
    if (this.onSportsMatch != other.onSportsMatch) return false
    if (this.onMovie != other.onMovie) return false
    if (this.onEpisode != other.onEpisode) return false
    if (this.playableVodAssetFragment != other.playableVodAssetFragment) return false

    return true
  }

  /**
   * Combines the fields in declaration order with multiplier 31, counting a null part as 0, and
   * Int overflow wraps. Example: with all four type parts null the result is the typename hash
   * times 31^5 plus the playableVodAssetFragment hash.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
        result = 31 * result + (onCompilationItem?.hashCode() ?: 0)
        result = 31 * result + (onSportsMatch?.hashCode() ?: 0)
        result = 31 * result + (onMovie?.hashCode() ?: 0)
        result = 31 * result + (onEpisode?.hashCode() ?: 0)
        result = 31 * result + (playableVodAssetFragment.hashCode() ?: 0)
    return result
  }

  /**
   * Lists every field, relying on each nested class's own toString for the parts.
   */
  override fun toString(): String =
      "OnDemandPlaybackContentFragment(__typename=${__typename}, onCompilationItem=${onCompilationItem}, onSportsMatch=${onSportsMatch}, onMovie=${onMovie}, onEpisode=${onEpisode}, playableVodAssetFragment=${playableVodAssetFragment})"

  /**
   * Present only when the adapter's CompilationItem type condition matched; its resumePosition can
   * still be null when that key is absent.
   */
  class OnCompilationItem(
    val resumePosition: CompilationItemResumePosition?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnCompilationItem) return false
      if (this.resumePosition != other.resumePosition) return false

      return true
    }

    /**
     * The hash is just the resumePosition hash, or 0 when it is null, which agrees with equals
     * comparing only that field.
     */
    override fun hashCode(): Int {
      var result = resumePosition?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
        "OnCompilationItem(resumePosition=${resumePosition})"
  }

  class OnSportsMatch(
    val resumePosition: SportsMatchResumePosition?,
  ) {
    /**
     * Because of the type check, an OnSportsMatch never equals an OnMovie or any other sibling
     * class, even with equal resumePosition values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnSportsMatch) return false
      if (this.resumePosition != other.resumePosition) return false

      return true
    }

    override fun hashCode(): Int {
      var result = resumePosition?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
        "OnSportsMatch(resumePosition=${resumePosition})"
  }

  class OnMovie(
    val resumePosition: MovieResumePosition?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnMovie) return false
      if (this.resumePosition != other.resumePosition) return false

      return true
    }

    override fun hashCode(): Int {
      var result = resumePosition?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
        "OnMovie(resumePosition=${resumePosition})"
  }

  /**
   * Set for Episode content; OnEpisodeAdapter reads its resumePosition with
   * TypenameObjectAdapterV2.
   */
  class OnEpisode(
    val resumePosition: EpisodeResumePosition?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnEpisode) return false
      if (this.resumePosition != other.resumePosition) return false

      return true
    }

    override fun hashCode(): Int {
      var result = resumePosition?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
        "OnEpisode(resumePosition=${resumePosition})"
  }

  /**
   * Same shape as the other three resume position classes; equals uses both fields, and hashCode
   * is the typename hash times 31 plus the fragment hash.
   */
  class CompilationItemResumePosition(
    val __typename: String,
    val initialPlaybackPositionFragment: PlaybackPositionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CompilationItemResumePosition) return false
      if (this.__typename != other.__typename) return false
      if (this.initialPlaybackPositionFragment != other.initialPlaybackPositionFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (initialPlaybackPositionFragment.hashCode() ?: 0)
      return result
    }

    /**
     * The printed text begins with ResumePosition rather than the class name, and the sibling
     * classes print ResumePosition1 to ResumePosition3, so log output must be searched by those
     * labels.
     */
    override fun toString(): String =
        "ResumePosition(__typename=${__typename}, initialPlaybackPositionFragment=${initialPlaybackPositionFragment})"
  }

  /**
   * SportsMatchResumePositionAdapter fills both fields from one JSON object: __typename directly,
   * and the position fields through PlaybackPositionFragmentAdapter after a rewind.
   */
  class SportsMatchResumePosition(
    val __typename: String,
    val initialPlaybackPositionFragment: PlaybackPositionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SportsMatchResumePosition) return false
      if (this.__typename != other.__typename) return false
      if (this.initialPlaybackPositionFragment != other.initialPlaybackPositionFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (initialPlaybackPositionFragment.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ResumePosition1(__typename=${__typename}, initialPlaybackPositionFragment=${initialPlaybackPositionFragment})"
  }

  class MovieResumePosition(
    val __typename: String,
    val initialPlaybackPositionFragment: PlaybackPositionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is MovieResumePosition) return false
      if (this.__typename != other.__typename) return false
      if (this.initialPlaybackPositionFragment != other.initialPlaybackPositionFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (initialPlaybackPositionFragment.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ResumePosition2(__typename=${__typename}, initialPlaybackPositionFragment=${initialPlaybackPositionFragment})"
  }

  class EpisodeResumePosition(
    val __typename: String,
    val initialPlaybackPositionFragment: PlaybackPositionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EpisodeResumePosition) return false
      if (this.__typename != other.__typename) return false
      if (this.initialPlaybackPositionFragment != other.initialPlaybackPositionFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (initialPlaybackPositionFragment.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ResumePosition3(__typename=${__typename}, initialPlaybackPositionFragment=${initialPlaybackPositionFragment})"
  }
}
