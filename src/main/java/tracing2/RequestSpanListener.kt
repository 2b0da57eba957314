/*
 * Callback receiving each finished request with its span; response and throwable are nullable.
 */
package tracing2

import app.tracing.Span
import okhttp3.Request
import okhttp3.Response

interface RequestSpanListener {
    fun onRequestFinished(request: Request, span: Span, response: Response?, throwable: Throwable?)
}
