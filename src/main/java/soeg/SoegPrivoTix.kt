/*
 * Resolves a playable VideoSource for a media item by loading a PrivoTixSevenOneConfig and caching
 * it, picking the VOD or live base URL from it by stream type, and fetching through a fresh
 * PlayoutPrivoTix built by the factory. Each fetchVideoSource call first cancels the previous one,
 * then runs its work in an async child whose Job is kept so cancel can stop it. Failures become
 * PrivoTixError values carrying content and player error codes. A CancellationException is
 * rethrown only when the calling coroutine is itself cancelled; otherwise it comes back as a
 * failed Result.
 */
package soeg

import app.config3.ConfigLoader
import app.model.ContentErrorCode
import app.model.ErrorCode
import app.model.FetchResult
import app.model.NetworkErrorChecker
import app.model.PrivoTix
import app.model.PrivoTixError
import app.playout.PlayoutFetcherFactory
import app.playout.repository.PlayoutRepository
import app.playout.source.PlayoutPrivoTix
import de.ixviren.omniplayer.api.VideoSource
import de.renmezo.omniplayer.soeg.config.model.PrivoTixSevenOneConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import media.playback.payload.MediaInfo2 as MediaInfo
import media.playback.payload.StreamType
import okhttp3.OkHttpClient
import player.error.TypedPlayerError

class SoegPrivoTix(
    private val soegConfigFetcher: ConfigLoader,
    private val forceBandwidthLimit: Boolean,
    private val soegPlayoutUseCaseFactory: (baseUrl: String) -> PlayoutPrivoTix
) : PrivoTix {
    /**
     * Builds the factory from createUseCase, so every base URL gets a PlayoutPrivoTix sharing this
     * OkHttpClient and dispatcher.
     */
    constructor(
        soegConfigFetcher: ConfigLoader,
        forceBandwidthLimit: Boolean,
        dispatcher: CoroutineDispatcher,
        okHttpClient: OkHttpClient
    ) : this(soegConfigFetcher, forceBandwidthLimit, { baseUrl ->
        createUseCase(okHttpClient, dispatcher, baseUrl)
    })

    /**
     * Job of the latest fetch; each call replaces it and cancel clears it.
     */
    private var job: Job? = null
    /**
     * Set only after a successful config load, so later fetches skip loading; a failed load leaves
     * it null and the next call retries. Cancel does not reset it.
     */
    private var config: PrivoTixSevenOneConfig? = null

    internal fun createNoBaseUrlError(cause: Throwable? = null): PrivoTixError {
        return PrivoTixError(
            errorCode = ContentErrorCode.NO_BASE_URL,
            description = "Base URL is not provided",
            cause = cause
        )
    }

    /**
     * The player error code is filled only when the exception is a TypedPlayerError; a null
     * exception yields null description and cause.
     */
    private fun createFetchError(exception: Throwable?): PrivoTixError {
        return PrivoTixError(
            errorCode = ContentErrorCode.FETCH_ERROR,
            playerErrorCode = (exception as? TypedPlayerError)?.code,
            description = exception?.message,
            cause = exception
        )
    }

    private fun createUnknownError(exception: Throwable): PrivoTixError {
        return PrivoTixError(
            errorCode = ContentErrorCode.UNKNOWN,
            playerErrorCode = if (NetworkErrorChecker.instance.isNetworkError(exception)) {
                ErrorCode.NETWORK_ERROR.code
            } else {
                null
            },
            description = exception.message ?: "Unknown error",
            cause = exception
        )
    }

    private suspend fun fetchConfig(): Result<PrivoTixSevenOneConfig> =
        withContext(Dispatchers.IO) {
            val result = soegConfigFetcher.fetchConfig()

            val exception = result.exceptionOrNull()
            if (exception == null) {
                Result.success(result.getOrThrow().privoTixSevenOneConfig)
            } else {
                // ensureActive throws if this coroutine was cancelled; a cancellation coming only
                // from the loader is returned as an ordinary failure.
                if (exception is CancellationException) {
                    ensureActive()
                }
                Result.failure(exception)
            }
        }

    /**
     * The factory runs on every call, so each fetch gets a new PlayoutPrivoTix for the chosen
     * base URL.
     */
    private suspend fun loadSource(
        baseUrl: String,
        mediaInfo: MediaInfo
    ): FetchResult<VideoSource> =
        soegPlayoutUseCaseFactory.invoke(baseUrl).fetchVideoSource(mediaInfo, config, forceBandwidthLimit)

    override suspend fun fetchVideoSource(
        mediaInfo: MediaInfo,
        entitlementToken: String?,
        linearAdReplacement: String?
    ): Result<VideoSource> {
        // Stops any fetch still in flight before starting a new one.
        cancel()
        return supervisorScope {
            val deferredPrivoTix = async {
                try {
                    if (config == null) {
                        val configResult = fetchConfig()
                        val exception = configResult.exceptionOrNull()
                        if (exception != null) {
                            return@async Result.failure(createFetchError(exception))
                        } else {
                            config = configResult.getOrThrow()
                        }
                    }

                    // For example, a Live item reads liveBaseUrl; if the config has none, the call
                    // fails with NO_BASE_URL rather than fetching.
                    val baseUrl: String? = when (mediaInfo.streamType) {
                        StreamType.OnDemand -> config?.vodBaseUrl
                        StreamType.Live -> config?.liveBaseUrl
                    }

                    if (baseUrl == null) {
                        return@async Result.failure(createNoBaseUrlError())
                    }

                    when (val result = loadSource(baseUrl, mediaInfo)) {
                        is FetchResult.Success -> Result.success(result.data)
                        is FetchResult.Failure -> Result.failure(createFetchError(result.error))
                    }
                } catch (exception: Throwable) {
                    // Cancellation of the caller propagates through ensureActive; a stray
                    // CancellationException is returned unwrapped instead of being reported as
                    // UNKNOWN.
                    if (exception is CancellationException) {
                        ensureActive()
                        Result.failure(exception)
                    } else {
                        Result.failure(createUnknownError(exception))
                    }
                }
            }

            // Stored before awaiting so a concurrent cancel can reach this child.
            job = deferredPrivoTix

            try {
                // Throws CancellationException when cancel() stopped the child; ensureActive then
                // decides whether the caller itself was cancelled or only the child, which yields
                // a failed Result.
                deferredPrivoTix.await()
            } catch (exception: Throwable) {
                if (exception is CancellationException) {
                    ensureActive()
                }
                Result.failure(exception)
            }
        }
    }

    override suspend fun fetchSourceUrl(
        mediaInfo: MediaInfo
    ): Result<String> {
        return Result.success("")
    }

    override fun cancel() {
        // Also stops a config load in progress, which the job cancel alone would not reach when
        // the loader runs its own job.
        soegConfigFetcher.cancelCurrentJob()
        job?.cancel()
        job = null
    }

    companion object {
        private fun createUseCase(
            okHttpClient: OkHttpClient,
            dispatcher: CoroutineDispatcher,
            baseUrl: String
        ): PlayoutPrivoTix = PlayoutPrivoTix(
            PlayoutRepository(
                api = PlayoutFetcherFactory.instance.createApi(
                    baseUrl = baseUrl,
                    okHttpClient = okHttpClient
                )
            ),
            dispatcher
        )
    }
}
