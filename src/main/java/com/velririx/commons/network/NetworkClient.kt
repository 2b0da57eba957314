package com.velririx.commons.network

import okhttp3.OkHttpClient

/**
 * The one HTTP client the player's service clients share, so their calls share one dispatcher
 * and connection pool.
 */
object NetworkClient {
    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }
}
