/*
 * Suspend lookup of a page's layout blocks by path, returning Result2.
 */
package pagelayout

import content.pages.PageBlock
import result.Result2

interface PageLayoutConfigSource {
    suspend fun fetchPageLayoutConfig(path: String): Result2<List<PageBlock>>
}
