/*
 * Declares a source of concurrent stream checks and the interval at which to run them.
 */
package app.model

interface ConcurrentStreamSource {
    val checkIntervalMillis: Long
    suspend fun checkConcurrentStream(): Result<ConcurrentStream>
}
