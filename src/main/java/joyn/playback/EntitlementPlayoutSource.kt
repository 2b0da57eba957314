/*
 * Adapts entitlement-token fetching and playout-source loading to the PrivoTix contract, turning
 * every outcome into a Kotlin Result. fetchSourceUrl asks the token provider for a token, rejects
 * blank ones and forwards valid ones to the optional updater. fetchVideoSource takes a token from
 * the caller, builds a fresh VideoSourceLoader for it through the factory, and maps loader errors
 * and thrown exceptions to PrivoTixError. The secondary constructor supplies a factory that wires
 * a playout API, request builder and loader from connection settings. No mutable state is kept
 * between calls; only the injected collaborators are shared.
 */
package joyn.playback

import app.logging.Logger
import app.model.ContentErrorCode
import app.model.FetchResult
import app.model.NetworkErrorChecker
import app.model.PrivoTix
import app.model.PrivoTixError
import app.model.ErrorCode
import app.model.featureLogger
import app.talvefen.JoynApiFactory
import app.talvefen.JoynVideoPrivoTix
import app.talvefen.StreamRequestBuilder
import app.talvefen.VideoSourceLoader
import de.ixviren.omniplayer.api.VideoSource
import de.ixviren.omniplayer.error.PlayerError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import media.playback.payload.MediaInfo2
import okhttp3.OkHttpClient

/**
 * Implementation of PrivoTix for playout playback.
 *
 * Fetches entitlement tokens through the configured [EntitlementTokenProvider] and
 * loads video sources through a [VideoSourceLoader] created per entitlement token.
 */
class EntitlementPlayoutSource
    /**
     * The factory runs once per fetchVideoSource call with a non-null token, so each request gets
     * its own loader; a null updater means accepted tokens are simply not forwarded anywhere.
     */
    constructor(
        private val entitlementTokenProvider: EntitlementTokenProvider,
        private val entitlementTokenUpdater: EntitlementTokenUpdater?,
        private val joynPlayoutUseCaseFactory: (entitlementToken: String) -> VideoSourceLoader,
    ) : PrivoTix {
        private val logger: Logger by featureLogger()

        // The connection settings are only captured in the factory lambda here; no API client or
        // loader is built until fetchVideoSource invokes it.
        constructor(
            baseUrl: String,
            entitlementTokenProvider: EntitlementTokenProvider,
            okHttpClient: OkHttpClient,
            streamingFormatConfig: StreamingFormatConfig,
            dispatcher: CoroutineDispatcher,
            entitlementTokenUpdater: EntitlementTokenUpdater?,
        ) : this(
            entitlementTokenProvider = entitlementTokenProvider,
            entitlementTokenUpdater = entitlementTokenUpdater,
            joynPlayoutUseCaseFactory = { createPlayoutUseCase(baseUrl, okHttpClient, streamingFormatConfig, dispatcher, it) },
        )

        /**
         * Fetch video source for the given media using the provided entitlement token.
         *
         * @param mediaInfo The Media info of the media item.
         * @param entitlementToken Entitlement token used for the playout request.
         *        If null, the call fails with ENTITLEMENT_TOKEN_MISSING.
         * @param linearAdReplacement Optional linear ad replacement state
         * @return Result containing VideoSource or PrivoTixError
         */
        override suspend fun fetchVideoSource(
            mediaInfo: MediaInfo2,
            entitlementToken: String?,
            linearAdReplacement: String?,
        ): Result<VideoSource> {
            // A null token returns before the factory runs, so no loader is created for a request
            // that has no token.
            if (entitlementToken == null) {
                return Result.failure(
                    PrivoTixError(
                        type = ContentErrorCode.ENTITLEMENT_TOKEN_MISSING,
                        message = "Entitlement token is required but was null",
                    ),
                )
            }
            return try {
                // Only a fixed placeholder is logged, never the token value itself.
                logger.logWarning { "entitlementToken: <redacted>" }
                // If building the loader throws, the catch block below reports it as an UNKNOWN
                // error rather than a FETCH_ERROR.
                val playoutUseCase = joynPlayoutUseCaseFactory(entitlementToken)
                when (val result = playoutUseCase.loadVideoSource(mediaInfo, entitlementToken, linearAdReplacement)) {
                    is FetchResult.Success -> Result.success(result.data)
                    is FetchResult.Error -> {
                        val error = result.error
                        // Loader failures become FETCH_ERROR, keeping the player error's code and
                        // message.
                        Result.failure(toFetchError(error))
                    }
                }
            } catch (e: Throwable) {
                // ensureActive throws when the calling job is cancelled, so cancellation
                // propagates instead of being wrapped in a Result; a CancellationException thrown
                // while the job is still active falls through and is reported as an UNKNOWN error.
                if (e is kotlinx.coroutines.CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(toGenericError(e))
            }
        }

        /**
         * Fetches the entitlement token via the configured provider and passes a
         * non-blank token to the token updater.
         */
        override suspend fun fetchSourceUrl(mediaInfo: MediaInfo2): Result<String> {
            return try {
                // Errors returned by the provider pass through unchanged; only exceptions thrown
                // by it are wrapped through toGenericError.
                when (val result = entitlementTokenProvider.fetchEntitlementToken(mediaInfo)) {
                    is TokenResult.Success -> {
                        val token = result.token
                        logger.logWarning { "entitlementToken: <redacted>" }
                        // isBlank rejects both empty and whitespace-only tokens; for example "  "
                        // yields ENTITLEMENT_TOKEN_MISSING, and the updater is not called.
                        if (token.isBlank()) {
                            Result.failure(
                                PrivoTixError(
                                    type = ContentErrorCode.ENTITLEMENT_TOKEN_MISSING,
                                    message = "Entitlement Token is blank",
                                ),
                            )
                        } else {
                            // The updater is notified before the success result is returned, and
                            // only ever with a non-blank token.
                            entitlementTokenUpdater?.updateToken(token)
                            Result.success(token)
                        }
                    }
                    is TokenResult.Error -> {
                        val error = result.error
                        // Result.failure needs a Throwable, so the EntitlementErrors value is used
                        // directly as the failure without being mapped to PrivoTixError.
                        Result.failure(error)
                    }
                }
            } catch (e: Throwable) {
                // Same cancellation handling as in fetchVideoSource.
                if (e is kotlinx.coroutines.CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(toGenericError(e))
            }
        }

        override fun cancel() {
        }

        // The PlayerError is kept as the cause, so callers can still reach the original error.
        private fun toFetchError(playerError: PlayerError): PrivoTixError {
            return PrivoTixError(
                type = ContentErrorCode.FETCH_ERROR,
                code = playerError.code,
                message = playerError.message,
                cause = playerError,
            )
        }

        // An exception that NetworkErrorChecker recognises gets NETWORK_ERROR's code, and any
        // other gets a null code; an exception with a null message is reported as "Unknown error".
        private fun toGenericError(exception: Throwable): PrivoTixError {
            return PrivoTixError(
                type = ContentErrorCode.UNKNOWN,
                code =
                    if (NetworkErrorChecker.isNetworkError(exception)) {
                        ErrorCode.NETWORK_ERROR.code
                    } else {
                        null
                    },
                message = exception.message ?: "Unknown error",
                cause = exception,
            )
        }

        companion object {
            /**
             * The entitlement token is bound into the API client when it is created, so every
             * distinct token needs its own loader chain.
             */
            private fun createPlayoutUseCase(
                baseUrl: String,
                okHttpClient: OkHttpClient,
                streamingFormatConfig: StreamingFormatConfig,
                dispatcher: CoroutineDispatcher,
                entitlementToken: String,
            ): VideoSourceLoader {
                val joynApi = JoynApiFactory.createPlayoutApi(baseUrl, entitlementToken, okHttpClient)
                // The request builder is configured with the VOD and live format settings passed
                // in.
                val joynDataPrivoTix =
                    JoynVideoPrivoTix(
                        apiService = joynApi,
                        joynFetcherRequestBuilder =
                            StreamRequestBuilder(
                                streamingFormatConfig = streamingFormatConfig,
                            ),
                    )

                // The loader is handed the dispatcher along with the data source.
                return VideoSourceLoader(
                    joynPlayoutDataSource = joynDataPrivoTix,
                    dispatcher = dispatcher,
                )
            }
        }
    } // end EntitlementPlayoutSource
