package de.ixviren.mobile.live.discovery.page

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.favorites2.FavoriteChannelsLayoutFactory
import app.livechannel.LiveDiscoveryStateFactory
import app.livechannel.LiveDiscoveryStateHolder
import app.locator.ServiceLocator
import app.orientation.ListItemBuilder
import app.page.BlockSpec
import app.page.LayoutConfigProvider
import app.browse2.AnchorKey
import app.browse2.HeadlineKey
import app.norlera.LiveTvWeekendPresenter
import app.page.PagingConfig
import featureflags.FeatureFlags
import livepage.blocks.LivePageRepository
import pagelayout.PageLayoutConfigSource
import app.page.PagingControllerBase
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.ixviren.mobile.ui.widget.AppBar
import de.ixviren.mobile.ui.widget.ComposableWidget
import de.ixviren.mobile.ui.widget.DismissSource
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import epg.layout.EpgLayoutConfig
import epg.layout.EpgLayoutFactory
import kotlinx.coroutines.flow.MutableStateFlow
import live.discovery.ui.ClickTrigger
import live.discovery.ui.DiscoveryLayoutFactory
import live.discovery.ui.PageEventListener
import live.discovery.ui.PlayerUiState2
import livepage.blocks.LiveBlock
import org.junit.Assert.assertEquals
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
 * The live tab of HomeActivity's bottom navigation opens the live TV page, whose layout comes from the stand-in backend
 * through the app's own services (the registered PageLayoutConfigSource asked by LivePageRepository for "/livepage"):
 * the fixed blocks, then the page's server blocks with their anchors, in the backend's order. The page shows the blocks
 * whose view models are in the build and skips the others. BlockFactoryResolver and DiscoveryLayoutProvider are still
 * out (the genre block's view model is), so the layout factory here builds the page as DiscoveryLayoutProvider does,
 * with the block factories that are in; the services that nothing implements yet stay do-nothing doubles, as in LiveTabTest.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTabBackendLayoutTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /** The layout the page loaded. */
    private var loaded: List<BlockSpec> = emptyList()
    private val epgBlocks = object : epg4.EpgBlock.EpgBlockOwner {
        override fun createViewModel(spec: BlockSpec) = epg4.EpgBlock(spec)
    }

    init {
        // Until the lead calls registerLiveServices from AppComponentImpl: the same registration, once.
        if (runCatching { services[ClickTrigger::class.java] }.isFailure) {
            Class.forName("app.di2.LiveServicesKt")
                .getMethod("registerLiveServices", servicelocator.ServiceLocator::class.java, android.content.Context::class.java)
                .invoke(null, services, app)
        }
        services.registerInstance(DiscoveryLayoutFactory::class.java, object : DiscoveryLayoutFactory {
            override fun create(viewModel: androidx.lifecycle.ViewModel): PagingControllerBase<LiveBlock> =
                page.PagingControllerBuilder(viewModel)
                    .factory { spec ->
                        when (spec.type) {
                            "EpgBlock" -> epgBlocks
                            "WeekendLiveTeaserBlock" -> services[LiveTvWeekendPresenter.Factory::class.java]
                            else -> null
                        }
                    }
                    .layoutConfig(object : LayoutConfigProvider {
                        private val repository = LivePageRepository(services[PageLayoutConfigSource::class.java], services[FeatureFlags::class.java])
                        override suspend fun loadBlockSpecs() = repository.loadBlockSpecs().also { loaded = it.getBlockSpecs() }
                    })
                    .config(PagingConfig(itemSpacing = 4, lineSpacing = 2))
                    .build()
        })
        services.registerInstance(LiveDiscoveryStateFactory::class.java, object : LiveDiscoveryStateFactory {
            override fun create(viewModelScope: kotlinx.coroutines.CoroutineScope, actionSource: app.action.ActionStream<live.discovery.ui.ScreenEvent>) =
                object : LiveDiscoveryStateHolder {
                    // Not Loading: its progress indicator spins without end, and Robolectric's looper would never be idle.
                    override val state = MutableStateFlow<PlayerUiState2>(
                        PlayerUiState2.Error(MobileErrorLayout.createGeneric(primaryButton = JoynButton.Presets.retry {})),
                    )
                }
        })
        services.registerInstance(FavoriteChannelsLayoutFactory::class.java, object : FavoriteChannelsLayoutFactory {
            override fun create(config: app.favorites2.FavoriteChannelsLayoutConfig) = error("not opened here")
        })
        services.registerInstance(ListItemBuilder::class.java, AppBarBuilder())
        services.registerInstance(EpgLayoutFactory::class.java, object : EpgLayoutFactory {
            override fun prepare() = Unit
            override fun createLayout(config: EpgLayoutConfig) = error("not opened here")
        })
        services.registerInstance(PageEventListener::class.java, object : PageEventListener {
            override fun onPageEvent(event: DiscoveryAction) = Unit
        })
    }

    @Test
    fun selectingTheLiveTabShowsTheLiveTvPage() {
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            flag = false
            DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
            ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            settle()

            home.bottomNavController.selectMenu(BottomNavMenu.LIVE)
            settle()

            assertEquals(AppR.id.bottom_nav_menu_live, home.findViewById<BottomNavigationView>(AppR.id.bottom_navigation_view).selectedItemId)
            assertEquals(AppR.id.liveDiscoveryFragment, home.getNavController().currentDestination?.id)
            val host = home.supportFragmentManager.findFragmentById(AppR.id.fragment_host_layout) as NavHostFragment
            val shown = host.childFragmentManager.primaryNavigationFragment as LiveDiscoveryFragment
            val view = shown.requireView() as AbstractComposeView
            assertTrue(view.isAttachedToWindow && view.childCount == 1)

            // The page loaded its layout from the backend: the fixed blocks (the weekend teaser's flag is on here), then
            // the live page's blocks of the catalog in order, the top ten with its anchor and headline, then the genre block.
            val viewModel = ViewModelProvider(shown)[LiveDiscoveryViewModel::class.java]
            val end = System.currentTimeMillis() + 5_000
            while (viewModel.state.value.blocksState !is LiveDiscoveryState.Content && System.currentTimeMillis() < end) settle()
            assertEquals(listOf("EpgBlock", "ChannelsBlock", "WeekendLiveTeaserBlock", "l-live-top-ten", "l-live", "GenresBlock"), loaded.map { it.id })
            assertEquals("LiveLane", loaded[3].type)
            assertEquals("top-live-10", loaded[3].args[AnchorKey.name])
            assertEquals("Top 10 live", loaded[3].args[HeadlineKey.name])
            // Of these, the EPG block shows; the weekend block hides (the config service has no live TV weekend for
            // this tenant), and the blocks whose view models are out of the build are skipped.
            val blocks = (viewModel.state.value.blocksState as LiveDiscoveryState.Content).blocks
            assertEquals(listOf(epg4.EpgBlockUiModel::class.java), blocks.map { it.javaClass })
        } finally {
            backend.shutdown()
        }
    }

    /** Runs the main looper for a while. */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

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
