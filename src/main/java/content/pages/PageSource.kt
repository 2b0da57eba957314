/*
 * Loads a page by its path through a suspending call that returns Result2.
 */
package content.pages

import result.Result2

interface PageSource {
    suspend fun loadPage(path: String): Result2<Page>
}
