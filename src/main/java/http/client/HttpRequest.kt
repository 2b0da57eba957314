/*
 * Describes an HTTP request built through a nested builder, which collects method, url, headers,
 * an optional body and an Apollo execution context. newBuilder copies an existing request's values
 * into a fresh builder so a variant can be made.
 */
package http.client

import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpBody

/**
 * The private constructor makes HttpRequestBuilder.build the only way to create an instance.
 */
class HttpRequest private constructor(
    val method: HttpMethod,
    val url: String,
    val headers: List<HttpHeader>,
    val body: HttpBody?,
    val executionContext: ExecutionContext,
) {
    class HttpRequestBuilder(private val method: HttpMethod, private val url: String) {
        private val headers = mutableListOf<HttpHeader>()
        private var body: HttpBody? = null
        private var executionContext: ExecutionContext = ExecutionContext.Empty

        fun setExecutionContext(executionContext: ExecutionContext) = apply {
            // Contexts are combined with plus, so repeated calls accumulate elements instead of
            // replacing the earlier context.
            this.executionContext = this.executionContext + executionContext
        }

        /**
         * Headers are appended, so duplicate names are kept in insertion order.
         */
        fun addHeader(name: String, value: String) = apply { headers.add(HttpHeader(name, value)) }

        fun addHeaders(headers: List<HttpHeader>) = apply { this.headers.addAll(headers) }

        fun setBody(body: HttpBody): HttpRequestBuilder {
            this.body = body
            return this
        }

        fun build() = HttpRequest(method, url, headers, body, executionContext)

        /**
         * Clears first, so only the given headers remain.
         */
        fun replaceHeaders(headers: List<HttpHeader>): HttpRequestBuilder {
            this.headers.clear()
            this.headers.addAll(headers)
            return this
        }
    }

    /**
     * Generates Java overloads taking zero, one or both arguments, each defaulting to this
     * request's values.
     */
    @JvmOverloads
    fun newBuilder(
        method: HttpMethod = this.method,
        url: String = this.url,
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder(method, url)
        // Skipped when body is null, because setBody takes a non-null body.
        body?.also(builder::setBody)
        builder.addHeaders(headers)
        builder.setExecutionContext(executionContext)
        return builder
    }
}
