/*
 * Drives ChannelBlockPresenter with a repository whose refresh() returns a chosen LoadResult, a
 * proxy UserManager with a chosen initialised flag, and a recording PageListener. Each presenter
 * loads on the Unconfined dispatcher under runBlocking, and the main looper is then drained, so
 * its state is settled when read. The private card list is read by reflection and checked against
 * the favourites and all-channels rules. Clicks are checked by the order of the navigation actions
 * they post into one list shared by every presenter in a test.
 */
package app.discovery.channels

import android.os.Looper
import app.catalog2.AssetColors
import app.catalog2.Channel2
import app.catalog2.VibrantColor
import app.favorites.ChannelsResult
import app.favorites.QueryError
import app.favorites2.ChannelFilter
import app.favorites2.ChannelsRepository
import app.favorites2.LoadResult
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.PageListener
import app.page.ViewState
import app.session2.UserManager
import app.ui.util.StringSource
import de.ixviren.mobile.live.discovery.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import livepage.blocks.ChannelTeaserAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText
import java.lang.reflect.Proxy

/**
 * The live page's channel block: the user's favourites all shown with the edit action, else at most ten of all
 * channels with the favourites teaser and the TV guide card after them; an empty or failed list hides the block;
 * a tapped channel is tracked before it is opened, and the favourites button asks an uninitialised session to log in.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelBlockPresenterTest {
    /**
     * A minimal Channel2: the title and path come from the id, the colours are zero, the logo is
     * empty, it is not HD, it has no categories and it is always live.
     */
    private class TestChannel(override val id: String) : Channel2 {
        override val title = "Channel $id"
        override val colors = AssetColors(VibrantColor(0), VibrantColor(0))
        override val path = "stream-$id"
        override val logoUrl = ""
        override val isHD = false
        override val categories = emptySet<Channel2.Category>()
        override val isLive = true
    }

    /**
     * The proxy answers only isInitialized, hasPlus and observeAvailability and returns null for
     * any other method. The initialised flag decides whether the favourites teaser asks for login.
     */
    private fun session(initialized: Boolean) =
        Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
            when (method.name) {
                "isInitialized" -> initialized
                "hasPlus" -> false
                "observeAvailability" -> emptyFlow<Boolean>()
                else -> null
            }
        } as UserManager

    private val strings = object : StringSource {
        override fun getStringArray2(resId: Int) = emptyArray<String>()
        override fun getString(resId: Int) = "string $resId"
        override fun getFormattedString(resId: Int, vararg formatArgs: Any) = getString(resId)
    }

    /**
     * Shared by every presenter built in one test, so the indexes keep counting in click order
     * across presenters.
     */
    private val actions = mutableListOf<NavigationAction>()

    /**
     * The result passed in is what refresh() returns; channelsFlow stays empty and fetchChannels()
     * always returns Empty.
     */
    private fun presenter(result: LoadResult, initialized: Boolean = true): ChannelBlockPresenter {
        val channels = object : ChannelsRepository {
            override val channelsFlow = MutableStateFlow(emptyList<Channel2>())
            override suspend fun fetchChannels(): ChannelsResult = ChannelsResult.Empty
            override suspend fun refresh() = result
        }
        val user = session(initialized)
        return ChannelBlockPresenter(
            BlockSpec("ChannelsBlock", "ChannelsBlock"), channels, user, Dispatchers.Unconfined,
            ChannelCardUiModelFactory(user), strings,
        ).also { block ->
            block.listener = object : PageListener {
                override fun onNavigation(action: NavigationAction) {
                    actions += action
                }
            }
            // runBlocking waits for load() to finish; idling the main looper runs any work posted
            // to the main thread before the state is read.
            runBlocking { block.load() }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Ids run from 1 to count, so channels(10) is the same as the first ten of channels(12).
     */
    private fun channels(count: Int) = (1..count).map { TestChannel("$it") }

    /**
     * The casts fail the test if the state is not content, for example when the block is Gone.
     */
    private val ChannelBlockPresenter.block get() = (state.value as ViewState.Content<*>).content as ChannelBlockUiModel

    /**
     * cards is private in ChannelBlockUiModel, so reflection reads it; renaming the field breaks
     * these tests.
     */
    @Suppress("UNCHECKED_CAST")
    private val ChannelBlockUiModel.cards: List<ChannelBlockSpec>
        get() = ChannelBlockUiModel::class.java.getDeclaredField("cards").apply { isAccessible = true }.get(this) as List<ChannelBlockSpec>

    @Test
    fun favouritesAreAllShownWithTheEditActionAndOtherwiseTenChannelsAndTheGuide() {
        // With the FAVORITES filter, all twelve channels appear in order, with no cap at ten.
        val favourites = presenter(LoadResult.Success(channels(12), ChannelFilter.FAVORITES)).block
        assertEquals(channels(12).map { it.id }, favourites.cards.map { (it as ChannelCardUiModel).channelId })
        assertEquals(UiText.res(R.string.edit_favorites), (favourites.favoritesState as ChannelAction.Edit).title)

        // Twelve channels with the ALL filter: cards 0 to 9 are the first ten channels and card 10
        // is the guide card, eleven cards in all, so channels 11 and 12 are left out.
        val all = presenter(LoadResult.Success(channels(12), ChannelFilter.ALL)).block
        assertEquals(channels(10).map { it.id }, all.cards.take(10).map { (it as ChannelCardUiModel).channelId })
        assertEquals(UiText.res(R.string.epg_card_title), (all.cards[10] as EpgCardUiModel).title)
        assertEquals(11, all.cards.size)
        assertTrue(all.favoritesState is ChannelAction.Teaser)

        // Exactly ten channels: no guide card.
        val ten = presenter(LoadResult.Success(channels(10), ChannelFilter.ALL)).block
        assertEquals(10, ten.cards.size)
        assertTrue(ten.cards.all { it is ChannelCardUiModel })
    }

    @Test
    fun anEmptyOrFailedListHidesTheBlock() {
        assertEquals(ViewState.Gone, presenter(LoadResult.Success(emptyList(), ChannelFilter.ALL)).state.value)
        // A failed query hides the block the same way an empty success does.
        assertEquals(ViewState.Gone, presenter(LoadResult.Error(QueryError.QUERY_FAILED)).state.value)
    }

    @Test
    fun aTappedChannelIsTrackedThenOpenedAndTheFavouritesButtonAsksForLoginWithoutASession() {
        val block = presenter(LoadResult.Success(channels(3), ChannelFilter.ALL), initialized = false).block
        (block.cards[1] as ChannelCardUiModel).onItemClick()
        // The tap posts the ChannelTeaserAction first, then the item click carrying the second
        // channel, id "2".
        assertTrue(actions[0] is ChannelTeaserAction)
        assertEquals("2", (actions[1] as ChannelItemClickAction).channel.id)

        (block.favoritesState as ChannelAction.Teaser).onClick()
        // With initialized = false, the teaser's click posts LoginRequested, the third action.
        assertEquals(LoginRequested, actions[2])
        // A second presenter with favourites and an initialised session shows Edit.
        val signedIn = presenter(LoadResult.Success(channels(3), ChannelFilter.FAVORITES)).block
        (signedIn.favoritesState as ChannelAction.Edit).onClick()
        // Edit's click posts FavoritesButtonClicked at index 3, since the actions list is shared
        // across both presenters.
        assertEquals(FavoritesButtonClicked, actions[3])
    }
}
