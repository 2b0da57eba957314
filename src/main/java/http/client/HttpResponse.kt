/*
 * Describes an HTTP response whose body is held either as a BufferedSource or as a ByteString,
 * never both. The builder refuses a second body, and newBuilder copies status, headers and
 * whichever body exists.
 */
package http.client

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo3.api.http.HttpHeader

class HttpResponse private constructor(
    val statusCode: Int,
    val headers: List<HttpHeader>,
    private val sourceBody: BufferedSource?,
    private val stringBody: ByteString?,
) {
    /**
     * A ByteString body is written into a new Buffer on each access, so every read starts from the
     * beginning, while a source body is the same instance each time and reading consumes it.
     */
    val bodySource: BufferedSource? get() =
        sourceBody ?: stringBody?.let { Buffer().write(it) }

    class HttpResponseBuilder(private val statusCode: Int) {
        private var sourceBody: BufferedSource? = null
        private var stringBody: ByteString? = null

        private val headers: MutableList<HttpHeader> = mutableListOf()

        /**
         * True once either body has been set, which lets both setters enforce a single body.
         */
        private val hasBody
            get() = sourceBody != null || stringBody != null

        fun addHeaders(headers: List<HttpHeader>) = apply {
            this.headers.addAll(headers)
        }

        fun setBodySource(bodySource: BufferedSource) = apply {
            // A second body call throws IllegalStateException.
            check(!hasBody) { "body() can only be called once" }
            sourceBody = bodySource
        }

        @Deprecated("Use body(BufferedSource) instead", replaceWith = ReplaceWith("Buffer().write(bodyString)", "okio.Buffer"))
        fun setBodyString(bodyString: ByteString) = apply {
            check(!hasBody) { "body() can only be called once" }
            stringBody = bodyString
        }

        fun build() = HttpResponse(statusCode, headers, sourceBody, stringBody)

        fun replaceHeaders(headers: List<HttpHeader>): HttpResponseBuilder {
            this.headers.clear()
            this.headers.addAll(headers)
            return this
        }
    }

    /**
     * At most one body field is non-null, so only one setter runs and its check passes; a copied
     * source is shared, so reading it through either response consumes it for both.
     */
    fun newBuilder(): HttpResponseBuilder {
        val builder = HttpResponseBuilder(statusCode)
        (sourceBody)?.also(builder::setBodySource)
        (stringBody)?.also(builder::setBodyString)
        builder.addHeaders(headers)
        return builder
    }
}
