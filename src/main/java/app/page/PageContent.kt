/*
 * Holds page state as content with a refreshing flag, placeholders while loading, or an error
 * cause.
 */
package app.page

sealed interface PageContent<T> {
    data class Content<T>(val blocks: List<T>, val refreshing: Boolean) :
        PageContent<T>

    data class Loading<T>(val placeholders: List<T>) : PageContent<T>
    data class Error<T>(val cause: Throwable) : PageContent<T>
}
