/*
 * Holds a resume point: position, watchedPercentage, an optional fully-watched flag and an
 * optional asset. The asset pairs its __typename with six nullable per-kind branches, each
 * carrying an optional video with an id. All types are data classes whose only override is
 * toString, which prints fixed labels.
 */
package app.graphql.response

import apollo.api.Fragment

data class ResumePosition(
  val position: Int,
  val watchedPercentage: Int,
  val isFullyWatched: Boolean?,
  val asset: Asset?,
) : Fragment.Data {
  override fun toString(): String =
      "_ResumePositionFragment(position=$position, watchedPercentage=$watchedPercentage, isFullyWatched=$isFullyWatched, asset=$asset)"

  /**
   * No check here ties __typename to which branch is set, so any of the six may be null.
   */
  data class Asset(
    val __typename: String,
    val onClip: OnClip?,
    val onCompilationItem: OnCompilationItem?,
    val onEpisode: OnEpisode?,
    val onExtra: OnExtra?,
    val onMovie: OnMovie?,
    val onSportsMatch: OnSportsMatch?,
  )

  data class OnClip(
    val video: ClipVideo?,
  )

  data class OnCompilationItem(
    val video: CompilationItemVideo?,
  )

  data class OnEpisode(
    val video: EpisodeVideo?,
  )

  data class OnExtra(
    val video: ExtraVideo?,
  )

  data class OnMovie(
    val video: MovieVideo?,
  )

  data class OnSportsMatch(
    val video: SportsMatchVideo?,
  )

  data class ClipVideo(
    val id: String,
  ) {
    /**
     * For example, ClipVideo("c1") prints as Video(id=c1); the other video classes print Video1 to
     * Video5.
     */
    override fun toString(): String = "Video(id=$id)"
  }

  data class CompilationItemVideo(
    val id: String,
  ) {
    override fun toString(): String = "Video1(id=$id)"
  }

  data class EpisodeVideo(
    val id: String,
  ) {
    override fun toString(): String = "Video2(id=$id)"
  }

  data class ExtraVideo(
    val id: String,
  ) {
    override fun toString(): String = "Video3(id=$id)"
  }

  data class MovieVideo(
    val id: String,
  ) {
    override fun toString(): String = "Video4(id=$id)"
  }

  data class SportsMatchVideo(
    val id: String,
  ) {
    override fun toString(): String = "Video5(id=$id)"
  }
}
