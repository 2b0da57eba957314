/*
 * The contract for loading one grid page for a block request, with the outcome wrapped in Result2.
 */
package app.grid2

import result.Result2

interface GridPageSource {
    suspend fun load(gridRequest: ContentRequest.BlockRequest): Result2<GridPage>
}
