/*
 * Feeds the path grid. loadCovers fetches one page of assets for a path and maps each one to a
 * DetailsCover by its model type, keeping their order. observePath resolves a path through the
 * lookup repository.
 */
package app.brand2

import app.catalog.LaneRepository
import app.catalog.PathLookupRepository
import app.cover.CompilationCoverMapper
import app.cover.MovieCoverMapper
import app.cover.SeriesCoverMapper
import de.renmezo.pluggable.core.cover.DetailsCover
import app.model2.Compilation
import app.model2.Movie
import app.model2.Series
import io.reactivex.Single
import result.LookupResult

class PathGridInteractor(
  private val layoutRepository: LaneRepository,
  private val pageRepository: PathLookupRepository
) {

  /**
   * The parameter order here (skip, limit, path) differs from getPathAssets (path, skip, limit).
   */
  fun loadCovers(skip: Int, limit: Int, path: String): Single<List<DetailsCover>> =
    layoutRepository.getPathAssets(path, skip, limit)
      .toObservable()
      .flatMapIterable { it }
      .map {
        // error() throws IllegalStateException, so a single asset that is not a Series, Movie or
        // Compilation fails the whole page rather than being skipped.
        when (it) {
          is Series -> SeriesCoverMapper.toSeriesCover(it)
          is Movie -> MovieCoverMapper.toMovieCover(it)
          is Compilation -> CompilationCoverMapper.toCompilationCover(it)
          else -> error("Unsupported type:${it.javaClass.canonicalName}")
        }
      }
      .toList()

  fun observePath(path: String): Single<LookupResult<String>> = pageRepository.fetchByPath(path)
}
