package de.ixviren.mobile.live.discovery.page

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.favorites2.FavoriteChannelsContentHost
import app.live.player.LiveDiscoveryPlayerOverlayUiModel
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import fenretec.FenreTecBlockUiModel
import fenretec.FenreTecCardUiModel
import epg.layout.EpgLayoutFactory
import genres.GenresBlocks
import genres.GenresBlocksUiModel
import genres.GenresProgramCardUiModel
import genres.ProgramsBlocksState
import kotlinx.coroutines.flow.StateFlow
import live.discovery.ui.DiscoveryLayoutFactory
import live.discovery.ui.DiscoveryLayoutProvider
import live.discovery.ui.LiveDiscoveryEventHandler
import live.discovery.ui.PlayerUiState2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration
import text.UiText
import de.renmezo.prirodor.R as AppR

/**
 * The live tab of HomeActivity is assembled from the app's own services: its layout factory is the registered
 * DiscoveryLayoutProvider, which loads the live page's layout from the stand-in backend and makes each block through the
 * registered BlockFactoryResolver. The page shows the EPG block, the channels, the top ten and the genre block; the top ten asks the
 * most watched live brands and shows the current programme of each, the genre block asks the programme guide (epgEventsV2)
 * for what runs now and in the coming day (the backend's guide is on the clock). The page's actions go to the app's own
 * LiveDiscoveryEventHandler. The player area at the top is the app's live channel player (LiveDiscoveryStateFactory): for
 * a new user the tenant's default channel, with the programme on air from the backend's guide and the one after it; its
 * programme guide overlay (EpgLayoutFactory) is the app's EpgScreenController.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTabAssemblyTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    @Test
    fun theLiveTabShowsTheBlocksOfItsPageFromTheAppsServices() {
        var activity: org.robolectric.android.controller.ActivityController<HomeActivity>? = null
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            flag = false
            DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { activity = it }.get()
            settle()
            assertTrue(services[DiscoveryLayoutFactory::class.java] is DiscoveryLayoutProvider)
            assertEquals("epg.EpgScreenController", services[EpgLayoutFactory::class.java].javaClass.name)

            home.bottomNavController.selectMenu(BottomNavMenu.LIVE)
            settle()

            assertEquals(AppR.id.liveDiscoveryFragment, home.getNavController().currentDestination?.id)
            val host = home.supportFragmentManager.findFragmentById(AppR.id.fragment_host_layout) as NavHostFragment
            val shown = host.childFragmentManager.primaryNavigationFragment as LiveDiscoveryFragment
            assertTrue((shown.requireView() as AbstractComposeView).isAttachedToWindow)
            assertTrue(shown.liveDiscoveryEventHandler is LiveDiscoveryEventHandler)

            val viewModel = ViewModelProvider(shown)[LiveDiscoveryViewModel::class.java]
            val end = System.currentTimeMillis() + 30_000
            fun blocks() = (viewModel.state.value.blocksState as? LiveDiscoveryState.Content)?.blocks.orEmpty()
            fun genres() = blocks().filterIsInstance<GenresBlocks>().firstOrNull()?.let(::modelOf)
            fun names() = blocks().map { it.javaClass.simpleName }
            // In the layout's order (the weekend block hides: no live TV weekend in the config service).
            val order = listOf("EpgBlockUiModel", "ChannelBlockUiModel", "FenreTecBlockUiModel", "GenresBlocks")
            while ((names() != order || genres()?.programsBlocksState.let { it == null || it is ProgramsBlocksState.Loading }) &&
                System.currentTimeMillis() < end
            ) settle()

            assertEquals(order, names())
            // The top ten: the catalog's brands with a livestream, each with the programme on air and that one's German genre name.
            assertEquals(
                listOf(
                    listOf("b-1", UiText.of("Morgenmagazin"), UiText.of("Nachrichten")), listOf("b-2", UiText.of("Sport am Vormittag"), UiText.of("Sport")),
                    listOf("165", UiText.of("Frühstücksfernsehen"), UiText.of("Unterhaltung")),
                ),
                cardsOf(blocks().filterIsInstance<FenreTecBlockUiModel>().single()).map { listOf(it.channelId, it.title, it.genre) },
            )
            val genreBlock = genres()!!
            // No genres chosen: what runs now on every channel, and what comes next.
            val programs = genreBlock.programsBlocksState as ProgramsBlocksState.Programs
            assertEquals(
                listOf("Morgenmagazin", "Sport am Vormittag", "Frühstücksfernsehen").map { UiText.of(it) },
                programs.currentPrograms.filterIsInstance<GenresProgramCardUiModel>().map { it.title },
            )
            assertEquals(
                listOf("Mittagsjournal", "Pokalfinale live", "Kochstudio").map { UiText.of(it) },
                programs.upcomingPrograms.filterIsInstance<GenresProgramCardUiModel>().map { it.title },
            )
            assertEquals(UiText.of(AppR.string.genres_info_block_title), genreBlock.firstBlockTitle)
            assertEquals(UiText.of(AppR.string.genres_filter_button_title), genreBlock.filterButton.title)
            // No genres chosen yet: the info teaser instead of chips.
            assertTrue(genreBlock.infoTeaserUiModel != null)
            assertNull(genreBlock.selectedChips)

            // The player area: the app's own state factory, on the stored channel: for a new user the tenant's default one.
            assertEquals("165", services[FavoriteChannelsContentHost::class.java].lastSelectedChannel.channelId)
            fun player() = viewModel.state.value.playerUiState
            val shownUntil = System.currentTimeMillis() + 30_000
            while (player() !is PlayerUiState2.PlayerOverlayState && System.currentTimeMillis() < shownUntil) settle()
            // The channel's programme on air from the backend's guide, with the one after it as next, as a live channel.
            val overlay = (player() as PlayerUiState2.PlayerOverlayState).overlay
            assertEquals(UiText.of("Frühstücksfernsehen"), overlay.title)
            assertEquals(UiText.of("Kochstudio"), overlay.upcomingInfo?.title)
            assertEquals(LiveDiscoveryPlayerOverlayUiModel.ContentType.LIVE, overlay.type)
        } finally {
            // Paused, the player stops and plans no more reloads.
            activity?.pause()
            backend.shutdown()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun modelOf(block: GenresBlocks): GenresBlocksUiModel =
        (GenresBlocks::class.java.getDeclaredField("uiState").apply { isAccessible = true }.get(block) as StateFlow<GenresBlocksUiModel>).value

    @Suppress("UNCHECKED_CAST")
    private fun cardsOf(block: FenreTecBlockUiModel): List<FenreTecCardUiModel> =
        FenreTecBlockUiModel::class.java.getDeclaredField("cards").apply { isAccessible = true }.get(block) as List<FenreTecCardUiModel>

    /** Runs the main looper for a while. */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
