/*
 * Keeps one OkHttp logging interceptor at body level and hands the same instance to each caller of
 * the getter.
 */
package app.model

import okhttp3.logging.HttpLoggingInterceptor

@Deprecated("Let clients define this in their source implementations, instead of making assumptions")
internal object HttpLogging {
    /**
     * Each formatted line goes to logMessage, whose empty body drops it.
     */
    private val loggingInterceptor = HttpLoggingInterceptor {
        logMessage(it)
    }
        .setLevel(HttpLoggingInterceptor.Level.BODY)

    // Messages are discarded.
    private fun logMessage(message: String) {
    }

    fun getLoggingInterceptor(): HttpLoggingInterceptor {
        return loggingInterceptor
    }
}
