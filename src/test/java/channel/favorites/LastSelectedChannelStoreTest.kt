/*
 * Runs LastSelectedChannelStore over an in-memory map behind a proxy Storage2, and the same
 * storage is returned for both default and named stores. A second store built over the same map
 * therefore reads what the first one wrote. A shown live channel persists with its event flag. No
 * value, an unparseable value, or a reset gives LastSelectedChannel("132") for Country.AUSTRIA.
 */
package channel.favorites

import app.catalog2.AssetColors
import app.catalog2.LiveChannel
import app.catalog2.Livestream
import app.catalog2.VibrantColor
import app.catalog2.VideoQuality
import app.favorites2.LastSelectedChannel
import app.session2.UserManager
import cast.request.LiveChannelPlaybackContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import preferences.PreferencesProvider
import preferences.Storage2
import py.Country
import java.lang.reflect.Proxy

class LastSelectedChannelStoreTest {

    /**
     * Holds the written preference strings by key and is shared by every store built within one
     * test.
     */
    private val values = mutableMapOf<String, String?>()

    /**
     * Only the string getters and putString are served, and any other Storage2 method throws, so
     * the store may use only these. A missing key reads as null. The let discards the previous
     * value put returns.
     */
    private val storage = Proxy.newProxyInstance(Storage2::class.java.classLoader, arrayOf(Storage2::class.java)) { _, method, args ->
        when (method.name) {
            "getString", "getStringOrNull" -> values[args[0] as String]
            "putString" -> values.put(args[0] as String, args[1] as String?).let { }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as Storage2

    private val preferences = object : PreferencesProvider {
        override fun getDefaultStore() = storage
        override fun getNamedStore(name: String) = storage
    }

    /**
     * updateAttributes returns a flow that completes without emitting, and every other method
     * returns null.
     */
    private val userManager = Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
        if (method.name == "updateAttributes") emptyFlow<Unit>() else null
    } as UserManager

    /**
     * Each call builds a fresh store, so reading through a new one shows that the value went to
     * storage rather than staying in memory.
     */
    private fun store() = LastSelectedChannelStore(preferences, userManager, CoroutineScope(Dispatchers.Unconfined), Country.AUSTRIA)

    /**
     * The event flag is set so the test can see it survive the write and read.
     */
    private val eventChannel = LiveChannel(
        id = "ev", title = "Event", logoUrl = "", colors = AssetColors(VibrantColor(0), VibrantColor(0)),
        playbackInfo = Livestream("stream-ev", "Event", "", null, VideoQuality.SD, null),
        categories = emptySet(), isLive = false, isHD = false, path4 = null, brandCode = null, isEventChannel = true,
    )

    @Test
    fun shownLiveChannelIsStoredAndReadBackByTheNextStore() {
        store().showContent(LiveChannelPlaybackContent(eventChannel, null))

        // A live channel is stored as not on-demand with no on-demand video id.
        val expected = LastSelectedChannel("ev", isOnDemandChannel = false, odcVideoId = null, isEventChannel = true)
        assertEquals(expected, store().lastSelectedChannel)
    }

    @Test
    fun nothingStoredOrUnreadableOrResetGivesTheTenantDefault() {
        assertEquals(LastSelectedChannel("132"), store().lastSelectedChannel)

        // A non-JSON value under the store's key must be tolerated and read as the default.
        values["KEY_LAST_SELECTED_CHANNEL"] = "not json"
        assertEquals(LastSelectedChannel("132"), store().lastSelectedChannel)

        val store = store()
        store.showContent(LiveChannelPlaybackContent(eventChannel, null))
        // Resetting after a show returns the same instance to the default.
        store.reset()
        assertEquals(LastSelectedChannel("132"), store.lastSelectedChannel)
    }
}
