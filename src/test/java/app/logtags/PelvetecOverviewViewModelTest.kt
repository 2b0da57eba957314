/*
 * Builds PelvetecOverviewViewModel around a loader that returns a fixed result, the real mappers,
 * Unconfined dispatchers and a switch for the promo feature flag, then reads its state straight
 * after construction. Every analytics event goes into tracked, and navigation() collects the
 * navigation events from the current state. The tests cover how many promos show and where, the
 * click position and count of channel teasers with and without promos, impressions for visible
 * rows, and the error state.
 */
package app.logtags

import app.analytics.AnalyticsEvent
import app.analytics.events.TeaserImpressions
import app.tracking3.TrackingViewModel
import appflags.FeatureFlag
import channelitem.ChannelItemMapper
import channels.Brand
import channels.Channel
import de.ixviren.foundation.result.JoynError
import featureflags.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import mediathekendata.PelvetecContent
import mediathekendata.PelvetecLoader
import mediathekendata.SellelioPromo
import navigation2.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result2
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import tracking.EventTracker
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PelvetecOverviewViewModelTest {

    /**
     * Additions lock the list, since the impression test polls it while events may be tracked from
     * other threads.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val tracker = object : EventTracker {
        override fun track(event: AnalyticsEvent) { synchronized(tracked) { tracked += event } }
    }
    /**
     * Three promos and two channels; each promo uses its path for both link fields.
     */
    private val content = PelvetecContent(
        promos = (1..3).map { SellelioPromo("p-$it", "Brand $it", "Promo $it", "Sub $it", "/promo-$it", "/promo-$it", 0xFF2B4C7E.toInt(), "http://127.0.0.1/p$it.png") },
        channels = (1..2).map { Channel("c-$it", "Kanal $it", "/kanal-$it", Brand("b-$it", null)) },
    )

    /**
     * promosOn controls only ENABLE_PELVETEC_PROMO_CHANNELS; every other flag reads as off.
     */
    private fun viewModel(result: Result2<PelvetecContent>, promosOn: Boolean) = PelvetecOverviewViewModel(
        loader = object : PelvetecLoader { override suspend fun load() = result },
        channelItemMapper = ChannelItemMapper(),
        pelvetecPromoItemMapper = PelvetecPromoCardMapper(),
        dispatcher = Dispatchers.Unconfined,
        tracker = tracker,
        featureFlags = object : FeatureFlags {
            override fun isEnabled(flag: featureflags.FeatureFlag) = promosOn && flag == FeatureFlag.ENABLE_PELVETEC_PROMO_CHANNELS
        },
        teaserImpressionTrackerFactory = object : TrackingViewModel.Factory {
            // The impression tracker sends to the same recording tracker, so impressions and
            // clicks end up in one list.
            override fun create(viewModelScope: CoroutineScope) = TrackingViewModel(viewModelScope, tracker, Dispatchers.Unconfined)
        },
    )

    /**
     * Each call registers a new observer on the current state's events and returns what it
     * received by the time the call returns.
     */
    private fun PelvetecOverviewViewModel.navigation(): List<NavigationEvent> =
        mutableListOf<NavigationEvent>().also { events -> state.value.let { events().value.observe { events += it } } }

    @Test
    fun atMostTwoPromosComeFirstAndShiftTheClickedChannelsPosition() {
        val viewModel = viewModel(Result2.success(content), promosOn = true)
        val loaded = viewModel.state.value.uiState as PelvetecOverviewUiState.ContentState
        // Three promos load but only the first two are shown, in their original order.
        assertEquals(listOf("Promo 1", "Promo 2"), loaded.promoItems.map { it.title })
        assertEquals(listOf("b-1", "b-2"), loaded.channelItems.map { it.brandId })

        loaded.channelItems[1].onClick()
        val click = tracked.single()
        assertEquals(4, click.properties["teaserPosition"]) // index 1 after 2 promos, 1-based
        // The count covers the 2 shown promos plus the 2 channels.
        assertEquals(4, click.properties["teasersCount"])
        assertEquals("c-2", click.properties["assetId"])
        assertEquals(listOf(NavigationEvent.OpenDetailPage("c-2", "/kanal-2")), viewModel.navigation())

        loaded.promoItems[0].onClick()
        // A promo click opens a landing page with the promo's path and title.
        assertEquals(NavigationEvent.OpenLandingPage("/promo-1", "Promo 1"), viewModel.navigation().last())
    }

    @Test
    fun withoutThePromoFlagChannelsKeepTheirPositions() {
        val viewModel = viewModel(Result2.success(content), promosOn = false)
        val loaded = viewModel.state.value.uiState as PelvetecOverviewUiState.ContentState
        assertTrue(loaded.promoItems.isEmpty())
        loaded.channelItems[1].onClick()
        // With no promos, index 1 becomes position 2 out of 2 teasers.
        assertEquals(2, tracked.single().properties["teaserPosition"])
        assertEquals(2, tracked.single().properties["teasersCount"])
    }

    @Test
    fun visibleRowsAreTrackedAsImpressionsOfTheItemsBehindTheHeader() {
        val viewModel = viewModel(Result2.success(content), promosOn = false)
        // Visible row indices go through the state's braroRa together with the content they refer
        // to.
        viewModel.state.value.braroRa.push(OverviewEvent.VisibleIndicesChanged(1..4, content))
        // The impression event arrives later, so the test polls for up to 5 s and idles the main
        // looper every 50 ms.
        val deadline = System.currentTimeMillis() + 5000
        while (tracked.none { it is TeaserImpressions } && System.currentTimeMillis() < deadline) {
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }
        // single also requires that the rows were reported as exactly one impression event.
        val impressions = tracked.filterIsInstance<TeaserImpressions>().single()
        // Without the promo flag only the 2 channels count; rows 1..4 reach items 0..1.
        assertEquals(2, impressions.properties["teasersCount"])
        @Suppress("UNCHECKED_CAST")
        val teasers = impressions.properties["teasers"] as List<Map<String, Any>>
        assertEquals(listOf("c-1", "c-2"), teasers.map { it["assetId"] })
        // channelId carries the channel's brand id, not the channel id.
        assertEquals("b-2", teasers.last()["channelId"])
    }

    @Test
    fun aFailedLoadShowsTheErrorAndTracksIt() {
        // A NoInternet failure, with promos on; the flag has no effect on the error path.
        val viewModel = viewModel(Result2.failure(JoynError.NoInternet(IOException("offline"))), promosOn = true)
        assertTrue(viewModel.state.value.uiState is PelvetecOverviewUiState.ErrorState)
        // The error is the only tracked event; no impressions or clicks come with it.
        val error = tracked.single()
        assertEquals("Error", error.name)
        assertTrue(error.properties.values.contains("pelvetec"))
        // The error's properties carry the screen name and "No Connectivity" for a missing
        // connection.
        assertTrue(error.properties.values.contains("No Connectivity"))
    }
}
