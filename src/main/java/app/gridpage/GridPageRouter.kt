/*
 * Sends each content request to the data source for its kind. Page requests go to the genre page
 * source, and block requests go to the `GridPageSource`.
 */
package app.gridpage

import app.grid2.ContentRequest
import app.grid2.ContentSource
import app.grid2.GridPage
import app.grid2.GridPageSource
import app.result.Result2

class GridPageRouter(
  private val genreGridPageDataSource: GenreGridPageDataSource,
  private val blockGridPageDataSource: GridPageSource
) : ContentSource {
  override suspend fun fetch(request: ContentRequest): Result2<GridPage> {
    // This `when` is an expression with no else branch, so it must cover every `ContentRequest`
    // subtype. A new subtype needs a branch here before it compiles.
    return when (request) {
      is ContentRequest.PageRequest -> {
        genreGridPageDataSource.fetchPage(request)
      }

      is ContentRequest.BlockRequest -> blockGridPageDataSource.load(request)
    }
  }
}
