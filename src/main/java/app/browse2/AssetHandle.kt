/*
 * Wraps a Movie, Series or Compilation in one sealed type, so callers can match on the case or
 * read any of them as a TitledAsset.
 */
package app.browse2

import app.catalog2.Compilation
import app.catalog2.Movie
import app.catalog2.Series
import app.catalog2.TitledAsset

sealed class AssetHandle(val asset: TitledAsset) {
    data class MovieAsset(val movie: Movie): AssetHandle(movie)
    data class SeriesAsset(val series: Series): AssetHandle(series)
    data class CompilationAsset(val compilation: Compilation): AssetHandle(compilation)
}
