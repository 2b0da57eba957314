package network

import okhttp3.Request
import okhttp3.Response

/**
 * Gives the extra attributes a request trace records for a request, with its response or the
 * failure that ended it.
 */
interface RequestExtrasProvider {
    fun provideExtras(request: Request, response: Response?, throwable: Throwable?): Map<String, Any?>
}
