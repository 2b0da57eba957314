/*
 * Exposes one static provider method that builds the player configuration by handing an HTTP
 * client, a token provider, two coroutine dispatchers, a player config and a base-URL provider to
 * the streaming factory.
 */
package app.streaming;

import dagger.internal.Preconditions;
import gx.e_2;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import joyn.playback.JoynBaseUrlProvider;
import joyn.playback.EntitlementTokenProvider;
import joyn.playback.JoynPlayerConfiguration;

public final class NetworkClientFactory implements e_2 {

    public static JoynPlayerConfiguration provideHttpFetcher(
            StreamingProviderFactory streamingFactory,
            OkHttpClient okHttpClient,
            EntitlementTokenProvider tokenProvider,
            CoroutineDispatcher mainDispatcher,
            CoroutineDispatcher ioDispatcher,
            PlayerConfig playerConfig,
            JoynBaseUrlProvider baseUrlProvider
    ) {
        // checkNotNullFromProvides throws if the factory returns null, so callers of this provider
        // never receive null.
        return Preconditions.checkNotNullFromProvides(streamingFactory.createStreamingProvider(
                okHttpClient,
                tokenProvider,
                mainDispatcher,
                ioDispatcher,
                playerConfig,
                baseUrlProvider
        ));
    }
}
