/*
 * Wraps a movie, series or compilation in one sealed type, each exposed through the shared asset
 * property, so featured rows can mix them.
 */
package app.browse2

import app.catalog2.Compilation
import app.catalog2.Movie
import app.catalog2.Series
import app.catalog2.TitledAsset

sealed class BlockAsset(val asset: TitledAsset) {
    data class MovieAsset(val movie: Movie) : BlockAsset(movie)

    data class SeriesAsset(val series: Series) : BlockAsset(series)

    data class CompilationAsset(val compilation: Compilation) : BlockAsset(compilation)
}
