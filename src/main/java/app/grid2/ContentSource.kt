package app.grid2

import app.result.Result2

/**
 * Source of grid content.
 */
interface ContentSource {

    /**
     * Suspending; the request kind selects a block or a page path.
     */
    suspend fun fetch(request: ContentRequest): Result2<GridPage>
}
