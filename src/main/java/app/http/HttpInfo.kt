/*
 * Carries one HTTP exchange's start and end times, status code and headers as an execution-context
 * element, looked up through its companion Key.
 */
package app.http

import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.http.HttpHeader

class HttpInfo @Deprecated("HttpInfo is only to be constructed internally. Declare your own class if needed")
constructor(
    val startMillis: Long,
    val endMillis: Long,
    val statusCode: Int,
    val headers: List<HttpHeader>,
) : ExecutionContext.Element {
    override val key: ExecutionContext.Key<*>
        get() = Key

    companion object Key : ExecutionContext.Key<HttpInfo>
}
