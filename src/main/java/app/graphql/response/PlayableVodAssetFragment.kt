/*
 * Holds one fragment's data: a required __typename and six nullable fragment values, each of which
 * may be absent.
 */
package app.graphql.response

import apollo.api.FragmentData

public data class PlayableVodAssetFragment(
  public val __typename: String,
  public val _compilationItemFragment: CompilationItemFragment?,
  public val _sportsMatchFragment: SportsMatchFragment?,
  public val _movieFragment: MovieFragment2?,
  public val _extraFragment: ExtraFragment2?,
  public val _episodeFragment: EpisodeFragment?,
  public val _clipFragment: ClipFragment?,
) : FragmentData
