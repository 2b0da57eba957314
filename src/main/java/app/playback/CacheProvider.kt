/*
 * Supplies an OmniPlayerEnvironment whose engine is a PlayerConfiguration2 built from the injected
 * config id, HTTP client and dispatchers, plus the context's cache directory.
 */
package app.playback

import android.content.Context
import app.config.PlayerConfiguration2
import app.model.PlayerDependencies
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient

class CacheProvider(
    override val context: Context,
    private val omniPlayerConfigId: String,
    private val okHttpClient: OkHttpClient,
    private val mainImmediateDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) : OmniPlayerEnvironment {
    /**
     * Has no backing field, so every read builds a new configuration object.
     */
    override val playerEngine: PlayerDependencies
        get() = PlayerConfiguration2(
            configId = omniPlayerConfigId,
            cacheDir = context.cacheDir,
            mainImmediateDispatcher = mainImmediateDispatcher,
            ioDispatcher = ioDispatcher,
            okHttpClient = okHttpClient
        )
}
