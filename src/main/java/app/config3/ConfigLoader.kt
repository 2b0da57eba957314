/*
 * Loads one configuration by id as a Result and keeps only the newest request running. Each
 * fetchConfig call cancels the stored job and starts the load as an async child on the dispatcher.
 * It then swaps that child into currentJob under the object lock and awaits it. FetchResult values
 * and thrown errors are both turned into Result.
 */
package app.config3

import usecase.AdEventController
import datasource.AdvertiserButton
import config.fetch.ConfigFetcherProvider
import config3.ConfigRepositoryImpl
import app.model.FetchResult
import de.renmezo.omniplayer.soeg.config.model.ConfigResponse
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

class ConfigLoader
internal constructor(
    private val configId: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val configUseCaseProvider: () -> AdEventController,
) {
    // The most recent load started by fetchConfig; it is read and replaced only inside
    // synchronized(this).
    private var currentJob: Job? = null

    // The loader itself keeps the default dispatcher; the given one is only handed to the use case.
    constructor(
        configId: String,
        cacheDir: File,
        dispatcher: CoroutineDispatcher,
        okHttpClient: OkHttpClient,
    ) : this(
        configId = configId,
        configUseCaseProvider = {
            val fetcher = ConfigFetcherProvider.createConfigFetcher(
                baseConfigUrl = "https://player-config.example/native/configs/",
                cacheDirectory = cacheDir,
                okHttpClient = okHttpClient,
            )
            AdEventController(
                repository = AdvertiserButton(ConfigRepositoryImpl(fetcher)),
                dispatcher = dispatcher,
            )
        },
    )

    // Takes and clears the stored job under the lock, then cancels it outside the lock; nothing
    // happens when no job is stored.
    fun cancelCurrentJob() {
        synchronized(this@ConfigLoader) { currentJob.also { currentJob = null } }?.cancel()
    }

    suspend fun fetchConfig(): Result<ConfigResponse> {
        cancelCurrentJob()
        return withContext(dispatcher) {
            val deferred = async {
                @Suppress("TooGenericExceptionCaught")
                try {
                    // The use case is built fresh from the provider on every attempt.
                    val configUseCase = configUseCaseProvider()
                    when (val result = configUseCase.loadConfig(configId)) {
                        is FetchResult.Success -> Result.success(result.data)
                        is FetchResult.Failure -> Result.failure(result.error)
                    }
                } catch (e: Throwable) {
                    // ensureActive rethrows when this async coroutine itself was cancelled; any
                    // other CancellationException becomes a failure result.
                    if (e is CancellationException) coroutineContext.ensureActive()
                    Result.failure(e)
                }
            }
            // A second swap covers a fetch started by another caller after the cancel at the top;
            // whatever job was stored then gets cancelled, so the newest deferred wins.
            synchronized(this@ConfigLoader) { currentJob.also { currentJob = deferred } }?.cancel()
            @Suppress("TooGenericExceptionCaught")
            try {
                // If a later call cancels this deferred, await throws, and the caller gets
                // Result.failure rather than an exception.
                deferred.await()
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }
}
