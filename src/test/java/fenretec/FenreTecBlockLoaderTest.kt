/*
 * Builds a FenreTecBlockLoader from a block spec with headline and anchor, a fetcher that counts
 * its calls and returns a fixed Result2, FenreTecItemMapper and a clock fixed at 0. It loads the
 * block once on Dispatchers.Unconfined before each check. Tests read the resulting ViewState, take
 * the card list out of FenreTecBlockUiModel by reflection, and record navigation actions through a
 * PageListener. A resume is sent through onAction, and the main looper is idled before the fetch
 * count is read. Each loader is disposed when done.
 */
package fenretec

import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.browse2.AnchorKey
import app.browse2.HeadlineKey
import app.browse2.ItemListFetcher
import app.browse2.StreamType
import app.browse2.Tier
import app.browse2.TopTenLiveItem
import app.catalog2.VibrantColor
import app.page.AdQuartileMapper
import app.page.BlockArgs
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.PageListener
import app.page.ViewState
import app.result.Result2
import app.session2.UserManager
import app.time.TimeProvider
import de.ixviren.foundation.result.JoynError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import livepage.blocks.ChannelTeaserAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText
import time.TimeFormatter
import java.lang.reflect.Proxy
import java.util.concurrent.atomic.AtomicInteger

/**
 * The live page's top ten block: the fetched programmes in their order, ranked by position, under the layout's
 * headline; a failed fetch hides the block; a tapped card is tracked before it opens the channel; the screen's
 * resume fetches again.
 */
@RunWith(RobolectricTestRunner::class)
class FenreTecBlockLoaderTest {
    /**
     * A one-hour programme from 0 on channel-<id>; the type defaults to live and the markings to
     * none.
     */
    private fun item(id: String, type: StreamType = StreamType.LIVE, markings: List<Tier> = emptyList()) = TopTenLiveItem(
        channelId = "channel-$id", livestreamId = "stream-$id", title = "Programme $id",
        startTime = 0, endTime = 3_600_000, genres = listOf("News"), markings = markings,
        logoUrl = "", backgroundImageUrl = "", vibrantColor = VibrantColor(0), darkVibrantColor = VibrantColor(0),
        contentType = type,
    )

    /**
     * Only hasFreeTrial answers; every other UserManager method returns null.
     */
    private fun user(freeTrial: Boolean) =
        Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
            if (method.name == "hasFreeTrial") freeTrial else null
        } as UserManager

    /**
     * Counts fetch calls across the whole test, the initial load included.
     */
    private val fetches = AtomicInteger()
    private val actions = mutableListOf<NavigationAction>()

    private fun loader(result: Result2<List<TopTenLiveItem>>, freeTrial: Boolean = false) = FenreTecBlockLoader(
        BlockSpec("top", "Lane", BlockArgs.Builder { set(HeadlineKey, "Top 10 live"); set(AnchorKey, "top-live-10") }.build()),
        object : ItemListFetcher {
            override suspend fun fetch() = result.also { fetches.incrementAndGet() }
        },
        Dispatchers.Unconfined,
        FenreTecItemMapper(TimeFormatter(), user(freeTrial)),
        object : TimeProvider {
            override fun now() = 0L
        },
    ).also { block ->
        block.listener = object : PageListener {
            override fun onNavigation(action: NavigationAction) {
                actions += action
            }
        }
        // Loads after the listener is in place; the tests read the state as soon as runBlocking
        // returns.
        runBlocking { block.load() }
    }

    /**
     * Reads the declared field cards of the Content's model by reflection. It throws a
     * ClassCastException when the state is not Content.
     */
    @Suppress("UNCHECKED_CAST")
    private val FenreTecBlockLoader.cards: List<FenreTecCardUiModel>
        get() {
            val block = (state.value as ViewState.Content<*>).content as FenreTecBlockUiModel
            return FenreTecBlockUiModel::class.java.getDeclaredField("cards").apply { isAccessible = true }.get(block) as List<FenreTecCardUiModel>
        }

    @Test
    fun theProgrammesAreShownInTheirOrderRankedByPositionUnderTheHeadline() {
        // Ten live items and one VOD item with PLUS, eleven in all.
        val items = (1..10).map { item("$it") } + item("vod", StreamType.VOD, listOf(Tier.PLUS))
        val block = loader(Result2.success(items))
        try {
            assertEquals(UiText.of("Top 10 live"), ((block.state.value as ViewState.Content<*>).content as FenreTecBlockUiModel).title)
            assertEquals(items.map { it.channelId }, block.cards.map { it.channelId })
            // Rank is the position counted from 0, so the eleventh card has rank 10 and nothing is
            // cut beyond ten.
            assertEquals((0..10).toList(), block.cards.map { it.rank })
            // A live programme shows the live tag; an on-demand one the VOD tag, and PLUS the plus tag.
            assertTrue(block.cards[0].shouldShowLiveTag && !block.cards[0].shouldShowVodTag && !block.cards[0].shouldShowPlusTag)
            assertTrue(!block.cards[10].shouldShowLiveTag && block.cards[10].shouldShowVodTag && block.cards[10].shouldShowPlusTag)
        } finally {
            block.dispose()
        }
        // A user in a free trial sees no plus tag.
        val trial = loader(Result2.success(items), freeTrial = true)
        // The same PLUS item loses its plus tag for a user in a free trial.
        assertFalse(trial.cards[10].shouldShowPlusTag)
        trial.dispose()
    }

    @Test
    fun aFailedFetchHidesTheBlock() {
        val block = loader(Result2.failure(JoynError.MappingError(IllegalStateException("no data"))))
        assertEquals(ViewState.Gone, block.state.value)
        block.dispose()
    }

    @Test
    fun anEmptyFetchShowsNoCardsAndResumeFetchesAgain() {
        val block = loader(Result2.success(emptyList()))
        try {
            assertEquals(emptyList<FenreTecCardUiModel>(), block.cards)
            // The ON_RESUME event is sent as an action, then the looper is idled so the second
            // fetch runs.
            block.onAction(AdQuartileMapper(Lifecycle.Event.ON_RESUME))
            shadowOf(Looper.getMainLooper()).idle()
            // Two fetches: the initial load and the one on resume.
            assertEquals(2, fetches.get())
        } finally {
            block.dispose()
        }
    }

    @Test
    fun aTappedCardIsTrackedThenOpensItsChannelAndResumeFetchesAgain() {
        val block = loader(Result2.success(listOf(item("1"), item("2", StreamType.VOD))))
        try {
            // Tapping the second card sends two actions in order: first a ChannelTeaserAction,
            // then the click carrying channel-2 and its VOD type.
            block.cards[1].onItemClick()
            assertTrue(actions[0] is ChannelTeaserAction)
            assertEquals(LiveProgramClickedAction("channel-2", StreamType.VOD), actions[1])

            // The tap itself fetches nothing; only the resume does.
            assertEquals(1, fetches.get())
            block.onAction(AdQuartileMapper(Lifecycle.Event.ON_RESUME))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(2, fetches.get())
        } finally {
            block.dispose()
        }
    }
}
