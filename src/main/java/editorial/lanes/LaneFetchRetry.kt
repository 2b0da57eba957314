/*
 * Retry policy for lane fetches, applied as a Maybe transformer. A failing fetch is resubscribed
 * while shouldRetry approves. It stops at once on a timeout, and otherwise logs the error and
 * allows another try.
 */
package editorial.lanes

import app.layout.BookmarkLayoutItem
import logging.Logger
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/** Retries a failed lane fetch while at most three attempts were made, but never after a timeout. */
internal object LaneFetchRetry : MaybeTransformer<BookmarkLayoutItem, BookmarkLayoutItem> {
    override fun apply(upstream: Maybe<BookmarkLayoutItem>): MaybeSource<BookmarkLayoutItem> =
        upstream.retry(::shouldRetry)

    private fun shouldRetry(numberOfTries: Int, e: Throwable): Boolean {
        if (e.isTimeout) {
            return false
        }
        // Counts 1 to 3 pass, so the fourth failure ends retrying and the error reaches the
        // subscriber.
        if (numberOfTries > 3) {
            return false
        }

        Logger.e(e, "Lane handler fetch exception: ")

        return true // Retry
    }

    private val Throwable.isTimeout: Boolean
        get() = this is TimeoutException || this is SocketTimeoutException
}
