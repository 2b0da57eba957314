// Stand-in for the GraphQL runtime's web-socket engine under the renamed name HttpClientImpl,
// which can't be had under that name: it implements the real library's interface
// (com.apollographql.apollo3.network.ws.WebSocketEngine) and hands every call on to its
// DefaultWebSocketEngine, over the given OkHttp client or one built with the given timeout.
package app.http

import com.apollographql.apollo3.network.ws.DefaultWebSocketEngine
import com.apollographql.apollo3.network.ws.WebSocketEngine
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class HttpClientImpl(okHttpClient: OkHttpClient) : WebSocketEngine by DefaultWebSocketEngine(okHttpClient) {

    constructor(timeoutMillis: Long) : this(
        OkHttpClient.Builder()
            .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .build()
    )
}
