/*
 * Holds a program's __typename and one nullable field per type condition. Program2FragmentAdapter
 * fills a field only when its condition matches __typename; every other field stays null.
 */
package app.epg

import apollo.api.t0_2
import app.graphql.response.ClipFragment
import app.graphql.response.CompilationItemFragment
import app.graphql.response.EpgEntry2Fragment
import app.graphql.response.EpisodeFragment
import app.graphql.response.ExtraFragment2
import app.graphql.response.MovieFragment2
import app.graphql.response.SportsMatchFragment

data class Program2Fragment(
    val __typename: String,
    val epgEntry2Fragment: EpgEntry2Fragment?,
    val _compilationItemFragment: CompilationItemFragment?,
    val _sportsMatchFragment: SportsMatchFragment?,
    val _movieFragment: MovieFragment2?,
    val _extraFragment: ExtraFragment2?,
    val _episodeFragment: EpisodeFragment?,
    val _clipFragment: ClipFragment?,
) : t0_2
