/*
 * Shares one OkHttpClient.Builder and adapts OkHttp and header types for the Apollo client.
 * getClientBuilder returns that builder. applyClient sends both web-socket and HTTP traffic
 * through a given OkHttpClient, and toHeaders copies name-value pairs into OkHttp Headers.
 */
package app.network.client

import apollo.ApolloClient
import app.http.createWithClient
import com.apollographql.apollo3.network.http.DefaultHttpEngine
import com.apollographql.apollo3.api.http.HttpHeader
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * Kotlin's lazy is synchronized by default, so the builder is created once and every caller gets
 * and changes the same instance.
 */
private val lazyBuilder = lazy { createBuilder() }

private fun createBuilder() = OkHttpClient.Builder()

fun getClientBuilder(): OkHttpClient.Builder {
    return lazyBuilder.value
}

/**
 * Uses the given [okHttpClient] as underlying http client for web socket and query.
 */
fun ApolloClient.Builder.applyClient(okHttpClient: OkHttpClient): ApolloClient.Builder = this.apply {
    webSocketEngine(createWithClient(okHttpClient))
    httpEngine(DefaultHttpEngine(okHttpClient))
}

fun List<HttpHeader>.toHeaders(): Headers {
    val builder = Headers.Builder()
    forEach {
        // Headers.Builder.add appends, so repeated names stay as separate entries and are not
        // replaced.
        builder.add(it.name, it.value)
    }

    return builder.build()
}
