/*
 * A request span listener whose callback does nothing, so every finished request is ignored.
 */
package tracing2

import app.tracing.Span
import okhttp3.Request
import okhttp3.Response

class NoOpSpanListener: RequestSpanListener {
    override fun onRequestFinished(
        request: Request,
        span: Span,
        response: Response?,
        throwable: Throwable?
    ) {

    }
}
