/*
 * Supplies no extra data for any request, response or error, always returning an empty map.
 */
package app.tracing2

import network.RequestExtrasProvider
import okhttp3.Request
import okhttp3.Response

class EmptyExtrasProvider : RequestExtrasProvider {
    override fun provideExtras(request: Request, response: Response?, throwable: Throwable?): Map<String, Any?> =
        emptyMap()
}
