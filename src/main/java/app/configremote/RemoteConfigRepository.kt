/*
 * Builds a ConfigSnapshot from the config provider's items and the remote channel collections, and
 * keeps the last successful snapshot in memory. getConfig reuses that snapshot only when it holds
 * at least one channel. If not, fetchConfig runs again, so an empty or null channel list leads to
 * a new fetch on every call.
 */
package app.configremote

import configgateway.ConfigApi
import configgateway.ConfigGateway
import configgateway.ConfigSnapshot
import de.ixviren.foundation.result.JoynError
import result.Result2

class RemoteConfigRepository(
    private val configProvider: ConfigApi,
    private val remoteSource: ChannelCollectionRemoteSource,
) : ConfigGateway {
    private var cachedConfig: ConfigSnapshot? = null

    private suspend fun fetchConfig(): Result2<ConfigSnapshot> {
        val channelCollectionsResult = remoteSource.fetchChannels()
        val error = channelCollectionsResult.errorOrNull()
        // A channel fetch error is passed on unchanged, and loadConfig is not called.
        val result: Result2<ConfigSnapshot> = if (error != null) {
            Result2.error(error)
        } else {
            // Anything thrown while building the snapshot is reported as a mapping error.
            runCatching {
                val channelCollections = channelCollectionsResult.getOrNull()
                Result2.success(
                    ConfigSnapshot(
                        configProvider.loadConfig().items,
                        channelCollections
                    )
                )
            }.getOrElse { Result2.error(JoynError.MappingError(it)) }
        }
        // A failed fetch leaves the earlier cached snapshot in place.
        if (result.isSuccess()) {
            cachedConfig = result.getOrNull()
        }
        return result
    }

    // The cached config is only reused while it carries channels.
    override suspend fun getConfig(): Result2<ConfigSnapshot> {
        val cached = cachedConfig
        return if (cached != null && !cached.channels.isNullOrEmpty()) {
            Result2.success(cached)
        } else {
            fetchConfig()
        }
    }
}
