/*
 * Wraps one catalog asset per subclass, and the private constructor limits block items to movies,
 * series and compilations.
 */
package app.browse2

import app.catalog2.TitledAsset

sealed class BlockItem private constructor(val asset: TitledAsset) {
  data class Movie(val movie: app.catalog2.Movie) : BlockItem(movie)
  data class Series(val series: app.catalog2.Series) : BlockItem(series)
  data class Compilation(val compilation: app.catalog2.Compilation) : BlockItem(compilation)
}
