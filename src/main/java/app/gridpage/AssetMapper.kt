/*
 * Turns one asset from the genre page query into a `PlaybackAsset` by checking which fragment is
 * present. It checks in a fixed order: movie, then series, then compilation.
 */
package app.gridpage

import app.blockgrid.GenreGridPageQuery
import app.grid2.PlaybackAsset
import app.graphql.mapper.CastMapper
import app.graphql.mapper.SeriesMapper
import app.graphql.mapper.StreamMapper

class AssetMapper(
  private val movieMapper: CastMapper,
  private val seriesMapper: SeriesMapper,
  private val compilationMapper: StreamMapper
) {

  fun map(asset: GenreGridPageQuery.Asset): PlaybackAsset? {
    // The first non-null fragment wins. An asset carrying both movie and series fragments becomes
    // a `MovieAsset`.
    return when {
      asset._movieFragment != null -> {
        // The movie fragment goes through `CastMapper`, and the two trailing arguments are always
        // null here.
        PlaybackAsset.MovieAsset(movieMapper.mapCast(asset._movieFragment), null, null)
      }
      asset._seriesFragment != null -> {
        PlaybackAsset.SeriesAsset(seriesMapper.mapSeries(asset._seriesFragment))
      }
      asset._compilationFragment != null -> {
        PlaybackAsset.CompilationAsset(
          compilationMapper.mapStream(asset._compilationFragment, asset._compilationFragment.id ?: "")
        )
      }
      else -> {
        // The caller treats null as an unknown asset type.
        null
      }
    }
  }
}
