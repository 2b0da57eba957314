/*
 * Keeps the last selected channel both as JSON in a named preference store and as a StateFlow for
 * observers. At construction the stored value is read back, and any missing or unreadable entry
 * falls back to a per-tenant default. Every change goes through the lastSelectedChannel setter,
 * which writes storage and then the flow. showContent, reset and each user session emission all
 * write through that setter.
 */
package channel.favorites

import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.LastSelectedChannel
import app.session2.UserManager
import cast.request.ChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import de.ixviren.mobile.channels.internal.SerializableLastSelectedChannel
import app.sdk.version.JsonProvider as JsonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.PreferencesProvider
import py.Country

class LastSelectedChannelStore(
    storageFactory: PreferencesProvider,
    private val userSessionManager: UserManager,
    private val scope: CoroutineScope,
    tenant: Country,
) : FavoriteChannelsContentHost {
    private companion object {
        private const val KEY_LAST_SELECTED_CHANNEL = "KEY_LAST_SELECTED_CHANNEL"
    }
    private val storage = storageFactory.getNamedStore("DefaultSharedPrefs")

    /**
     * The when covers every Country value without an else, so a new tenant will not compile until
     * it gets a default id here.
     */
    private val defaultChannel = LastSelectedChannel(
        channelId = when (tenant) {
            Country.GERMANY -> "165"
            Country.AUSTRIA -> "132"
            Country.SWITZERLAND -> "1155"
        }
    )

    /**
     * Property initializers run in declaration order, so storage and defaultChannel must stay
     * above this line: loadLastSelectedChannel reads both of them.
     */
    private val selectedChannelState = MutableStateFlow(loadLastSelectedChannel())

    val selectedChannel = selectedChannelState.asStateFlow()

    init {
        // Fall back to the default channel whenever the user session emits.
        scope.launch {
            // Each emission, whatever its value, overwrites both storage and the flow with the
            // default; the collection lasts as long as scope.
            userSessionManager.updateAttributes().collect {
                lastSelectedChannel = defaultChannel
            }
        }
    }

    override var lastSelectedChannel: LastSelectedChannel
        get() = selectedChannelState.value
        set(value) {
            // If encoding throws, storage keeps its old string, but the flow is still updated
            // below. The stored and in-memory values then differ until the next successful write.
            runCatching {
                JsonHolder.json.encodeToString(
                    SerializableLastSelectedChannel.serializer(),
                    SerializableLastSelectedChannel(
                        channelId = value.channelId,
                        isOnDemandChannel = value.isOnDemandChannel,
                        odcVideoId = value.odcVideoId,
                        isEventChannel = value.isEventChannel,
                    )
                )
            }.onSuccess {
                storage.putString(KEY_LAST_SELECTED_CHANNEL, it)
            }

            // Because this is a StateFlow, collectors see an emission only when the new value is
            // not equal to the current one.
            selectedChannelState.update { value }
        }

    private fun loadLastSelectedChannel(): LastSelectedChannel {
        return runCatching {
            // A missing key gives null and malformed JSON gives null from getOrNull; both end at
            // defaultChannel.
            val channelValue = storage.getString(KEY_LAST_SELECTED_CHANNEL)?.let {
                runCatching {
                    JsonHolder.json.decodeFromString(SerializableLastSelectedChannel.serializer(), it)
                }.getOrNull()
            }
            channelValue?.toDomainModel()
        }.getOrNull() ?: defaultChannel
    }

    override fun showContent(content: ChannelPlaybackContent) {
        // This is non-null only for on-demand content whose program has a linkPath.
        val hasPlayedOdcContent = (content as? OnDemandChannelPlaybackContent)?.program?.linkPath

        // For example, on-demand content with a null linkPath is stored as isOnDemandChannel false
        // with no odcVideoId. Only a LiveChannel can set isEventChannel.
        lastSelectedChannel = LastSelectedChannel(
            channelId = content.channel.id,
            isOnDemandChannel = hasPlayedOdcContent != null,
            odcVideoId = hasPlayedOdcContent,
            isEventChannel = when (val contentChannel: Channel2 = content.channel) {
                is LiveChannel -> contentChannel.isEventChannel
                else -> false
            },
        )
    }

    override fun reset() {
        lastSelectedChannel = defaultChannel
    }
}
