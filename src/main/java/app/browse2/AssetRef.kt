/*
 * Same three sealed cases over Movie, Series or Compilation, each handing its value up as the
 * shared TitledAsset.
 */
package app.browse2

import app.catalog2.Compilation
import app.catalog2.Movie
import app.catalog2.Series
import app.catalog2.TitledAsset

sealed class AssetRef(val asset: TitledAsset) {
    data class MovieAsset(val movie: Movie) : AssetRef(movie)
    data class SeriesAsset(val series: Series) : AssetRef(series)
    data class CompilationAsset(val compilation: Compilation) : AssetRef(compilation)
}
