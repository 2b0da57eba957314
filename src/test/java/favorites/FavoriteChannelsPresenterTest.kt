/*
 * Builds a FavoriteChannelsPresenter with in-test repository, report sink, tracker and strings,
 * creates its layout when the test class is constructed, and drives the callbacks of the Content
 * state. The repository answers with result: by default channels c1 and c2, with c1 a favourite,
 * and a commit callback that records the saved ids. Work runs on Dispatchers.Unconfined, so
 * Content is there right after create. The main looper is idled after Save to run posted work.
 */
package favorites

import android.os.Looper
import app.analytics.AnalyticsEvent
import app.catalog2.AssetColors
import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.catalog2.Livestream
import app.catalog2.VibrantColor
import app.catalog2.VideoQuality
import app.favorites.ChannelsResult
import app.favorites.FavoriteChannelTransaction
import app.favorites2.ChannelsRepository
import app.favorites2.FavoriteChannelsLayoutConfig
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.ui.util.StringSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.EventTracker

/** The favourite channels sheet's rules: what Save commits and hands back, and the failed load. */
@RunWith(RobolectricTestRunner::class)
class FavoriteChannelsPresenterTest {
    /**
     * One entry per commit, holding the ids of the channels saved.
     */
    private val committed = mutableListOf<List<String>>()
    /**
     * Each favourite set handed back through the layout config's callback.
     */
    private val delivered = mutableListOf<Set<String>>()
    private val tracked = mutableListOf<AnalyticsEvent>()
    /**
     * A var so a test can switch to Error before calling create again; the layout built below has
     * already used the Loaded value.
     */
    private var result: ChannelsResult = ChannelsResult.Loaded(
        FavoriteChannelTransaction(listOf(channel("c1"), channel("c2")), setOf("c1")) { saved ->
            committed += saved.map(Channel2::id)
            Result.success(Unit)
        },
    )
    private val presenter = FavoriteChannelsPresenter(
        object : ChannelsRepository {
            override val channelsFlow = MutableStateFlow(emptyList<Channel2>())
            override suspend fun fetchChannels() = result
            // Any call to refresh or to report fails the test.
            override suspend fun refresh() = error("not asked")
        },
        CoroutineScope(Dispatchers.Unconfined),
        FavoriteChannelsMapper(),
        object : NonFatalReportSink {
            override fun report(report: NonFatalReport) = error("not expected: $report")
        },
        object : EventTracker {
            override fun track(event: AnalyticsEvent) { tracked += event }
        },
        object : StringSource {
            override fun getStringArray2(resId: Int) = emptyArray<String>()
            override fun getString(resId: Int) = "label"
            override fun getFormattedString(resId: Int, vararg formatArgs: Any) = "label"
        },
    )
    private val layout = presenter.create(FavoriteChannelsLayoutConfig { delivered += it }) as FavoriteChannelsLayoutImpl

    private fun content() = (layout.state.value as FavoriteChannelsState.Content).content

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun saveWithoutChangesHandsBackTheFavouritesOnceAndCommitsNothing() {
        // Starts from the transaction's favourites: c1 on, c2 off.
        assertEquals(listOf(true, false), content().channels.map { it.isFavorite })

        content().onSaveClicked()
        // Two Saves must hand back the favourites only once.
        content().onSaveClicked()
        idle()

        assertEquals(listOf(setOf("c1")), delivered)
        // Nothing is committed because the selection did not change.
        assertEquals(emptyList<List<String>>(), committed)
    }

    @Test
    fun resetThenSaveCommitsTheNewSelectionAndTracksTheRemovedChannel() {
        content().onResetClicked()
        assertEquals(listOf(false, false), content().channels.map { it.isFavorite })
        assertTrue(content().saveEnabled)

        content().onSaveClicked()
        idle()

        assertEquals(listOf(emptyList<String>()), committed)
        assertEquals(listOf(emptySet<String>()), delivered)
        // Of the Bookmark events, only one Unset is tracked, for c1, the one channel removed.
        assertEquals(listOf("Bookmark Unset"), tracked.map { it.name }.filter { it.startsWith("Bookmark") })
    }

    @Test
    fun aFailedLoadShowsTheErrorLayout() {
        result = ChannelsResult.Error
        presenter.create(FavoriteChannelsLayoutConfig { delivered += it })

        // The check reads the layout made at construction, so the second create must update the
        // state that layout exposes.
        assertTrue(layout.state.value is FavoriteChannelsState.Error)
    }

    private fun channel(id: String) = LiveChannel(
        id, "Channel $id", "https://img/$id.png", AssetColors(VibrantColor(0xFF0000), VibrantColor(0x550000)),
        Livestream("ls-$id", "Channel $id", "https://img/$id.png", null, VideoQuality.HD, null),
        emptySet(), true, true, "/$id", id, false,
    )
}
