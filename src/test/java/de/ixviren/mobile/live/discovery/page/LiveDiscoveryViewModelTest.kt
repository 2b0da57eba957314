/*
 * Builds LiveDiscoveryViewModel with hand-written fakes for every dependency and checks how it
 * reacts to its page loader, to actions from blocks and to screen actions pushed through its
 * action stream. BlockPage stands in for the page loader. The test writes its results flow to
 * drive the blocks state, calls the listener the view model registered to send block actions, and
 * reads the calls it recorded. The fake tracker fills tracked, the channel store fills selected,
 * and posted reads the navigation events. All feature flags are off, and the EPG provider throws
 * if ever asked.
 */
package de.ixviren.mobile.live.discovery.page

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsEvent
import app.browse2.StreamType
import app.discovery.channels.EpgCardClicked
import app.discovery.channels.LoginRequested
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.FavoriteChannelsLayoutFactory
import app.favorites2.LastSelectedChannel
import app.livechannel.LiveDiscoveryStateFactory
import app.livechannel.LiveDiscoveryStateHolder
import app.orientation.ListItemBuilder
import app.page.AdQuartileMapper
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.PageContent
import app.page.PagingControllerBase
import blockpage.BlockLoadRequest
import cast.request.ChannelPlaybackContent
import de.ixviren.mobile.ui.widget.AppBar
import de.ixviren.mobile.ui.widget.ComposableWidget
import de.ixviren.mobile.ui.widget.DismissSource
import de.ixviren.mobile.ui.widget.JoynAppBar
import epg.layout.EpgLayoutFactory
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import fenretec.LiveProgramClickedAction
import java.net.UnknownHostException
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import live.discovery.ui.DiscoveryLayoutFactory
import live.discovery.ui.InfoAction
import live.discovery.ui.LifecycleChanged
import live.discovery.ui.OverviewViewed
import live.discovery.ui.PlayerUiState2
import live.discovery.ui.RemoveBlock
import live.discovery.ui.SharedClickTrigger
import livepage.blocks.LiveBlock
import livepage.grid.ChannelGridAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText
import tracking.EventTracker

/** The live TV page's rules: blocks and errors from its page loader, the blocks' and the screen's actions. */
@RunWith(RobolectricTestRunner::class)
class LiveDiscoveryViewModelTest {
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val page = BlockPage()
    /**
     * Stays null until the view model stores a channel; reading it through the store's getter
     * before that throws.
     */
    private var selected: LastSelectedChannel? = null

    /**
     * Built with the test instance; each test calls idle first so the work the view model starts
     * on creation, such as the page load counted in loads, has run.
     */
    private val viewModel = LiveDiscoveryViewModel(
        blockPageFactory = object : DiscoveryLayoutFactory {
            // Returns the shared BlockPage for any view model, so the test drives the same page
            // the view model uses.
            override fun create(viewModel: androidx.lifecycle.ViewModel) = page
        },
        controllerFactory = object : LiveDiscoveryStateFactory {
            override fun create(viewModelScope: kotlinx.coroutines.CoroutineScope, actionSource: app.action.ActionStream<live.discovery.ui.ScreenEvent>) =
                object : LiveDiscoveryStateHolder {
                    // The player state stays Loading; these tests never change it.
                    override val state = MutableStateFlow<PlayerUiState2>(PlayerUiState2.Loading)
                }
        },
        favoriteChannelsController = object : FavoriteChannelsLayoutFactory {
            // Throws if called, since no test here opens favorite channels.
            override fun create(config: app.favorites2.FavoriteChannelsLayoutConfig) = error("not opened here")
        },
        appBarBuilder = AppBarBuilder(),
        lastSelectedChannelStore = object : FavoriteChannelsContentHost {
            // Only lastSelectedChannel is backed by the test; showContent and reset do nothing.
            override var lastSelectedChannel: LastSelectedChannel
                get() = selected!!
                set(value) { selected = value }
            override fun showContent(content: ChannelPlaybackContent) = Unit
            override fun reset() = Unit
        },
        tracker = object : EventTracker {
            override fun track(event: AnalyticsEvent) { tracked += event }
        },
        liveTvTransitionState = SharedClickTrigger(),
        featureFlags = object : FeatureFlags {
            override fun isEnabled(flag: FeatureFlag) = false
        },
        epgController = Provider<EpgLayoutFactory> { error("the new live TV is off") },
    )

    private val block = object : LiveBlock {
        @Composable
        override fun Content(modifier: Modifier) = Unit
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Observes the events' current value into a new list. The second read in the block-actions
     * test returns both events, so each read lists all events posted so far.
     */
    private fun posted(): List<DiscoveryAction> =
        mutableListOf<DiscoveryAction>().also { events -> viewModel.events.value.observe { events += it } }

    @Test
    fun blocksOfThePageAndItsErrorsAreShown() {
        idle()
        assertEquals(1, page.loads)
        assertEquals(LiveDiscoveryState.Loading, viewModel.state.value.blocksState)

        // A Loading page with no blocks maps to Loading, but one that already has blocks maps to
        // Content, so partly loaded pages show.
        page.results.value = PageContent.Loading(listOf(block))
        idle()
        assertEquals(listOf(block), (viewModel.state.value.blocksState as LiveDiscoveryState.Content).blocks)

        // The tracked error detail follows the cause chain. The first error wraps an
        // UnknownHostException and is tracked as noContent; the second has no such cause and is
        // tracked as noData.
        page.results.value = PageContent.Error(IllegalStateException("wrapped", UnknownHostException("offline")))
        idle()
        assertTrue(viewModel.state.value.blocksState is LiveDiscoveryState.Error)
        page.results.value = PageContent.Error(IllegalStateException("broken"))
        idle()
        assertEquals(
            listOf(ErrorDetail.noContent.value, ErrorDetail.noData.value),
            tracked.filterIsInstance<ErrorEvent>().map { it.properties[ErrorEvent.ErrorField.DETAIL.value] },
        )

        // Content after an error replaces the error state, here with both blocks.
        page.results.value = PageContent.Content(listOf(block, block), false)
        idle()
        assertEquals(2, (viewModel.state.value.blocksState as LiveDiscoveryState.Content).blocks.size)
    }

    @Test
    fun blockActionsOpenLiveTvOnTheChosenChannelAndTheEpgEntryPointsAreTracked() {
        idle()
        // A program click with StreamType.VOD stores its channel as on-demand; a channel card
        // click stores its own on-demand flag, and the later click replaces the earlier one.
        page.listener(LiveProgramClickedAction("sat1", StreamType.VOD))
        assertEquals(LastSelectedChannel("sat1", isOnDemandChannel = true), selected)
        page.listener(ChannelGridAction.ChannelCardClicked("pro7", isOnDemandChannel = false))
        assertEquals(LastSelectedChannel("pro7"), selected)
        assertEquals(listOf(DiscoveryAction.OpenLiveTV), posted())

        // With the new live TV off, the EPG entry points open live TV and are tracked with their section.
        page.listener(EpgCardClicked)
        // single() fails if the channel clicks above had tracked anything, so they must not.
        assertEquals("Action Happened", tracked.single().name)
        assertEquals(mapOf("action_payload_feature_name" to "live_discovery_channel_lane"), tracked.single().properties["actionPayload"])

        page.listener(LoginRequested)
        assertEquals(listOf(DiscoveryAction.OpenLiveTV, DiscoveryAction.OpenLogin), posted())
    }

    @Test
    fun screenActionsReachTheBlocksTheTrackerAndTheNavigation() {
        idle()
        // Pushes take effect at once: the assertions follow without idling.
        val actions = viewModel.state.value.braroRa
        actions.push(LifecycleChanged(Lifecycle.Event.ON_RESUME))
        actions.push(RemoveBlock("EpgBlock"))
        // The lifecycle event reaches the page wrapped in an AdQuartileMapper, and RemoveBlock
        // removes that id from the page.
        assertEquals(listOf<Any>(AdQuartileMapper(Lifecycle.Event.ON_RESUME)), page.posted)
        assertEquals(listOf("EpgBlock"), page.removed)

        actions.push(OverviewViewed)
        // tracked holds only this event, so the lifecycle and remove actions track nothing.
        assertEquals(listOf("Live TV Overview"), tracked.map { it.name })
        actions.push(InfoAction)
        assertEquals(listOf(DiscoveryAction.OpenLiveTV), posted())
    }

    /**
     * results and indexes are flows the test writes, loads counts load calls, and posted and
     * removed record their calls. listener holds what the view model passed to onAction; it is
     * lateinit, so calling it before registration throws.
     */
    private class BlockPage : PagingControllerBase<LiveBlock>() {
        override val results = MutableStateFlow<PageContent<LiveBlock>>(PageContent.Loading(emptyList()))
        override val indexes = MutableStateFlow(emptyList<BlockSpec>())
        var loads = 0
        val posted = mutableListOf<Any>()
        val removed = mutableListOf<String>()
        lateinit var listener: (NavigationAction) -> Unit

        override fun load() { loads++ }
        override fun loadPage(request: BlockLoadRequest) = Unit
        override fun setBlocks(blocks: List<LiveBlock>) = Unit
        override fun onAction(listener: (NavigationAction) -> Unit) { this.listener = listener }
        override fun post(action: Any) { posted += action }
        override fun remove(id: String) { removed += id }
    }

    /**
     * Every step returns the same builder and build returns a plain JoynAppBar, so the app bar's
     * content plays no part in these tests.
     */
    private class AppBarBuilder : ListItemBuilder {
        override fun withDefaultStyle() = this
        override fun withStringResource(stringResource: UiText) = this
        override fun withText(text: String) = this
        override fun withOnClick(onClick: () -> Unit) = this
        override fun withStyle(style: DismissSource, onClick: () -> Unit) = this
        override fun withNavigation(navigation: ComposableWidget) = this
        override fun withResId(resId: Int) = this
        override fun withClick(onClick: () -> Unit) = this
        override fun withDefaults() = this
        override fun withFeatureFlagsNavigation(onNavigateToFeatureFlags: () -> Unit) = this
        override fun build(): AppBar = JoynAppBar()
    }
}
