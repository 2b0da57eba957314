package epg

import android.content.pm.PackageInfo
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.ixviren.mobile.live.discovery.page.LiveDiscoveryFragment
import de.ixviren.mobile.live.discovery.page.LiveDiscoveryState
import de.ixviren.mobile.live.discovery.page.LiveDiscoveryViewModel
import de.ixviren.mobile.ui.widget.MobileTextField
import epg3.EmptySectionCell
import epg3.EpgActionBar
import epg3.EpgContentLayout
import epg3.EpgProgramCell
import epg4.EpgBlockUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import text.UiText
import java.time.Duration
import java.time.LocalTime
import de.renmezo.prirodor.R as AppR

/**
 * The live page's programme guide overlay, opened as the user opens it: the live tab of HomeActivity, its "channel list"
 * button (the EPG block). The app's EpgScreenController loads the guide of every channel from the stand-in backend
 * (GetChannelProgramGuide: each brand's livestream with its first events) and shows one row per channel with its current
 * and next programme (the catalog's three channels: Kanal Eins, the sports channel Kanal Zwei and Kanal Vier, each with the
 * programme on air and the one after it, the guide being on the clock). Then the filter and search
 * rules: the channel filter cycles all → public (none: the empty message) → sport (Kanal Zwei) → all, the search matches
 * channel and programme titles in any case, and closing it restores every channel. One app per test class: a second
 * app in the same JVM found the guide's load stalled behind the first one's IO.
 */
@RunWith(RobolectricTestRunner::class)
class EpgOverlayTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()

    @Test
    fun theLivePagesChannelListButtonOpensTheGuideAndItsFiltersAndSearchNarrowIt() = withGuide { guide ->
        val layout = guide()
        // Signed out: no favourites section, the channels without a header, each with its current and next programme.
        assertEquals(null, layout.favourites)
        assertEquals(null, layout.guide.header)
        assertEquals(
            listOf(
                listOf("Kanal Eins", UiText.of("Morgenmagazin"), UiText.of("Mittagsjournal")),
                listOf("Kanal Zwei", UiText.of("Sport am Vormittag"), UiText.of("Pokalfinale live")),
                listOf("Kanal Vier", UiText.of("Frühstücksfernsehen"), UiText.of("Kochstudio")),
            ),
            layout.guide.entries.map { row ->
                listOf(row.channel.contentDescription, (row.current as EpgProgramCell).programText, (row.upcoming as? EpgProgramCell)?.programText)
            },
        )
        assertEquals(listOf(0, 1, 2), layout.guide.entries.map { it.index })

        fun bar() = guide().actionBar()
        fun channels() = guide().guide.entries.map { it.channel.contentDescription }
        fun tapFilter(expected: Int) {
            (bar() as EpgActionBar.Static).onFilterClicked()
            await { (bar() as? EpgActionBar.Static)?.channelsFilter == UiText.of(expected) }
        }

        // Before 20:15 the guide also fetches prime time and then offers the time filter: wait for it, it republishes.
        if (LocalTime.now().isBefore(LocalTime.of(20, 15))) await { (bar() as? EpgActionBar.Static)?.dateFilter != null }
        // All channels → public channels (the guide has none: the empty message) → sport channels → all again.
        assertEquals(UiText.of(AppR.string.epg_all_channels_label), (bar() as EpgActionBar.Static).channelsFilter)
        tapFilter(AppR.string.epg_public_channels_label)
        assertEquals(emptyList<String>(), channels())
        assertTrue(guide().guide.emptySectionCell is EmptySectionCell)
        tapFilter(AppR.string.epg_sport_channels_label)
        assertEquals(listOf("Kanal Zwei"), channels())
        tapFilter(AppR.string.epg_all_channels_label)
        assertEquals(listOf("Kanal Eins", "Kanal Zwei", "Kanal Vier"), channels())

        // The search opens empty (all channels), then matches channel titles and programme titles, ignoring case.
        (bar() as EpgActionBar.Static).onSearchClicked()
        await { bar() is EpgActionBar.Search }
        assertEquals(listOf("Kanal Eins", "Kanal Zwei", "Kanal Vier"), channels())
        fun type(text: String) {
            val field = (bar() as EpgActionBar.Search).searchField
            @Suppress("UNCHECKED_CAST")
            (MobileTextField::class.java.getDeclaredField("onValueChange").apply { isAccessible = true }.get(field) as (String) -> Unit)(text)
            await { (bar() as? EpgActionBar.Search)?.searchField?.value == text }
        }
        type("mittagsJOURNAL")
        assertEquals(listOf("Kanal Eins"), channels())
        type("eins")
        assertEquals(listOf("Kanal Eins"), channels())
        type("Tagesschau")
        assertEquals(emptyList<String>(), channels())
        assertTrue(guide().guide.emptySectionCell is EmptySectionCell)
        // Closing the search shows the filters and every channel again.
        (bar() as EpgActionBar.Search).onDismiss()
        await { bar() is EpgActionBar.Static }
        assertEquals(listOf("Kanal Eins", "Kanal Zwei", "Kanal Vier"), channels())
    }

    /** Opens the live tab from the app's start, taps the live page's channel list button and hands over the overlay's guide. */
    private fun withGuide(test: (guide: () -> EpgContentLayout) -> Unit) {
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
            val host = home.supportFragmentManager.findFragmentById(AppR.id.fragment_host_layout) as NavHostFragment
            val shown = host.childFragmentManager.primaryNavigationFragment as LiveDiscoveryFragment
            val viewModel = ViewModelProvider(shown)[LiveDiscoveryViewModel::class.java]
            fun epgButton() = (viewModel.state.value.blocksState as? LiveDiscoveryState.Content)?.blocks.orEmpty()
                .filterIsInstance<EpgBlockUiModel>().firstOrNull()
            await { epgButton() != null }
            epgButton()!!.onClick()
            settle()

            val overlay = viewModel.state.value.scaffoldState.state.value.overlay
            assertTrue("the overlay is $overlay", overlay is EpgLayoutImpl)
            val state = (overlay as EpgLayoutImpl).state
            await { state.value !is ViewState.Loading }
            assertTrue("the guide shows ${state.value}", state.value is ViewState.Content)
            test { (state.value as ViewState.Content).layout }
        } finally {
            backend.shutdown()
        }
    }

    private fun EpgContentLayout.actionBar(): EpgActionBar =
        EpgContentLayout::class.java.getDeclaredField("actionBar").apply { isAccessible = true }.get(this) as EpgActionBar

    /** Runs the main looper until [done] holds, for at most 30 s (the guide comes through the app's IO). */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) settle()
        assertTrue("not reached in 30 s", done())
    }

    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
}
