/*
 * Supplies PlayerDependencies for playback by lazily building two collaborators: a concurrent
 * stream context from the API base URL and an EntitlementPlayoutSource from the playout base URL.
 * Because the entitlement source takes the context's token updater, creating the source also
 * creates the context. As a data class, equality and copy use only the constructor values; the
 * lazy members are per-instance and are not compared.
 */
package joyn.playback

import app.model.ConcurrentStreamSource
import app.model.PlayerDependencies
import app.talvefen.ConcurrentStreamContext
import app.talvefen.ConcurrentStreamContextFactory
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import kotlin.time.Duration

/**
 * Player configuration for JOYN playback.
 *
 * Lazily creates the concurrent stream context from the API base URL and the
 * [EntitlementPlayoutSource] that fetches entitlement tokens and video sources.
 * The entitlement source receives the token updater of the concurrent stream context.
 */
data class JoynPlayerConfiguration(
    private val joynBaseUrlProvider: JoynBaseUrlProvider,
    private val entitlementTokenProvider: EntitlementTokenProvider,
    private val okHttpClient: OkHttpClient,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    override val ioDispatcher: CoroutineDispatcher,
    private val streamingFormatConfig: StreamingFormatConfig,
    override val readTimeout: Duration,
    override val connectTimeout: Duration,
) : PlayerDependencies {

    /**
     * Kotlin's default lazy is synchronized, so the context is built at most once per instance, on
     * the first read of logger or of the entitlement source.
     */
    private val playbackComponent: ConcurrentStreamContext by lazy {
        createPlaybackComponent()
    }

    /**
     * The first read of store triggers this, which in turn forces playbackComponent.
     */
    private val entitlementSource: EntitlementPlayoutSource by lazy {
        createEntitlementSource()
    }

    override val store: app.model.PrivoTix get() = entitlementSource

    /**
     * Reading this property creates the concurrent stream context if it does not exist yet.
     */
    override val logger: ConcurrentStreamSource get() = playbackComponent.service

    override val mainDispatcher: CoroutineDispatcher get() = mainImmediateDispatcher

    private fun createPlaybackComponent(): ConcurrentStreamContext {
        return ConcurrentStreamContextFactory.createContext(
            baseUrl = joynBaseUrlProvider.getApiBaseUrl(),
            okHttpClient = okHttpClient,
        )
    }

    /**
     * Passing the context's token updater means every token accepted by fetchSourceUrl reaches the
     * concurrent stream context.
     */
    private fun createEntitlementSource(): EntitlementPlayoutSource {
        return EntitlementPlayoutSource(
            baseUrl = joynBaseUrlProvider.getBaseUrl(),
            entitlementTokenProvider = entitlementTokenProvider,
            okHttpClient = okHttpClient,
            streamingFormatConfig = streamingFormatConfig,
            dispatcher = ioDispatcher,
            entitlementTokenUpdater = playbackComponent.tokenUpdater,
        )
    }
}
