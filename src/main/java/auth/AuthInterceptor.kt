/*
 * Marks the OkHttp interceptor that AuthModule adds to the auth HTTP client.
 */
package auth

import okhttp3.Interceptor

interface AuthInterceptor : Interceptor
