/*
 * Translates the app's PlayerConfig into the playback library's configuration.
 * createStreamingProvider maps the app's VOD and live format choices onto the library's
 * StreamingFormat and logs the resulting pair at debug level. It then bundles that pair with the
 * timeouts from the same PlayerConfig and with the HTTP client, token and base-URL providers and
 * dispatchers the caller passes in. The factory keeps no state beyond its logger.
 */
package app.streaming

import app.logging.Logger
import de.ixviren.logger.loggerDelegate
import joyn.playback.EntitlementTokenProvider
import joyn.playback.JoynBaseUrlProvider as BaseUrlProvider
import joyn.playback.JoynPlayerConfiguration as PlaybackConfiguration
import joyn.playback.StreamingFormat
import joyn.playback.StreamingFormatConfig
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

class StreamingProviderFactory {
    private val logger: Logger by loggerDelegate()

    /**
     * The when is exhaustive, so adding a StreamFormat value fails compilation until it is mapped
     * here.
     */
    private fun PlayerConfig.StreamFormat.toPlayback(): StreamingFormat = when (this) {
        PlayerConfig.StreamFormat.HLS -> StreamingFormat.HLS
        PlayerConfig.StreamFormat.DASH -> StreamingFormat.DASH
    }

    fun createStreamingProvider(
        okHttpClient: OkHttpClient,
        entitlementTokenProvider: EntitlementTokenProvider,
        mainImmediateDispatcher: CoroutineDispatcher,
        ioDispatcher: CoroutineDispatcher,
        playerConfig: PlayerConfig,
        joynBaseUrlProvider: BaseUrlProvider,
    ): PlaybackConfiguration {
        val streamingFormat = StreamingFormatConfig(
            vod = playerConfig.vodFormat.toPlayback(),
            live = playerConfig.liveFormat.toPlayback()
        )
        logger.d { "StreamingFormatConfig: $streamingFormat" }

        return PlaybackConfiguration(
            joynBaseUrlProvider = joynBaseUrlProvider,
            entitlementTokenProvider = entitlementTokenProvider,
            okHttpClient = okHttpClient,
            mainImmediateDispatcher = mainImmediateDispatcher,
            ioDispatcher = ioDispatcher,
            streamingFormatConfig = streamingFormat,
            readTimeout = playerConfig.readTimeout,
            connectTimeout = playerConfig.connectTimeout
        )
    }
}
