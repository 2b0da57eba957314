/*
 * Loads one genre grid page by running `GenreGridPageQuery` and shaping the reply into a
 * `GridPage`. Only the first block of the genre page is read. Its grid assets are mapped through
 * `AssetMapper`. Assets that cannot be mapped are reported as minor non-fatal reports and left
 * out, rather than failing the whole page.
 */
package app.gridpage

import app.asset.mapping.requireNonEmpty
import app.blockgrid.GenreGridPageQuery
import app.grid2.ContentRequest
import app.grid2.GridPage
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import network.apollo.ApolloExecutor

class GenreGridPageDataSource(
  private val client: ApolloExecutor,
  private val assetMapper: AssetMapper,
  private val nonFatalReporter: NonFatalReportSink
) {

  /**
   * The request's limit is sent as `first`. Inside `transform`, a null page or a page with no
   * genre blocks throws `IllegalStateException` with the path in its message.
   */
  suspend fun fetchPage(request: ContentRequest.PageRequest): Result2<GridPage> = client.execute(
      call = {
        it.query(
          GenreGridPageQuery(path = request.path, offset = request.offset, first = request.limit)
        )
      },
      transform = { data ->
        val page = checkNotNull(data.page) {
          "No page data available for pagePath = ${request.path}"
        }

        val block = checkNotNull(page.onGenrePage?.blocks?.firstOrNull()) {
          "No block data available for pagePath = ${request.path}"
        }

        val mappedAssets = requireNonEmpty(
          requireNonEmpty(block.onGrid?.assets)
            .filterNotNull()
            .mapNotNull {
              // Null nested fragments were already dropped by `filterNotNull`. A null here means
              // the asset had none of the known fragments.
              val asset = assetMapper.map(it)
              if (asset == null) {
                // The report carries the request path, block id and the asset's `__typename`.
                nonFatalReporter.report(
                  UnknownAssetException(
                    path = request.path,
                    blockId = block.id,
                    assetTypeName = it.__typename
                  )
                )
              }
              // Returning null lets `mapNotNull` drop this asset while the rest of the page still
              // loads.
              asset
            }
        )

        GridPage(GridPage.GridPageKey.PathKey(page.path ?: ""), items = mappedAssets)
      }
    )

  /**
   * If `assetTypeName` is null, the Kotlin template prints it as the text null.
   */
  class UnknownAssetException(path: String, blockId: String, assetTypeName: String?) : NonFatalReport.MinorReport(
    message = "Unknown asset ($assetTypeName) for page ($path) and block ($blockId)"
  )
}
