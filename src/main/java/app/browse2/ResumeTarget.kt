/*
 * Models resumable content, where each subclass wraps one catalog content type and passes it up as
 * the base asset along with an optional resume position and restriction. Because the constructor
 * is private, the six subclasses declared here are the only ones.
 */
package app.browse2

import app.catalog2.AssetRestriction
import app.catalog2.Content
import app.catalog2.ResumePosition

sealed class ResumeTarget private constructor(
  val asset: Content.ContentDetails,
  open val resumePosition: ResumePosition?,
  open val restriction: AssetRestriction?,
) {
  data class Movie(
    private val movie: app.catalog2.Movie,
    override val resumePosition: ResumePosition?,
    override val restriction: AssetRestriction?,
  ) : ResumeTarget(movie, resumePosition, restriction)

  data class Clip(
    private val clip: app.catalog2.Clip,
    override val resumePosition: ResumePosition?,
    override val restriction: AssetRestriction?,
  ) : ResumeTarget(clip, resumePosition, restriction)

  data class Extra(
    private val extra: app.catalog2.Extra,
    override val resumePosition: ResumePosition?,
    override val restriction: AssetRestriction?,
  ) : ResumeTarget(extra, resumePosition, restriction)

  data class CompilationItem(
    private val compilationItem: app.catalog2.CompilationItem,
    override val resumePosition: ResumePosition?,
    override val restriction: AssetRestriction?,
  ) : ResumeTarget(compilationItem, resumePosition, restriction)

  data class Episode(
    private val episode: app.catalog2.Episode,
    override val resumePosition: ResumePosition?,
    override val restriction: AssetRestriction?,
  ) : ResumeTarget(episode, resumePosition, restriction)

  data class SportsMatch(
    private val sportsMatch: app.catalog2.SportsMatch,
    override val resumePosition: ResumePosition?,
    override val restriction: AssetRestriction?,
  ) : ResumeTarget(sportsMatch, resumePosition, restriction)
}
