/*
 * Builds DiscoveryViewModel over a repository that returns a fixed item list or null, the real
 * card mapper, a recording tracker and a SavedStateHandle with an optional deeplink path. Cards,
 * the placeholder and deeplink events are read straight after construction, so the view model
 * computes them when it is created. Taps and deeplinks both show up as OpenDiscoveryItem events,
 * read by observing the event holder. Tracked analytics collect in one list per test instance.
 */
package app.discovery

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsEvent
import app.catalog2.VibrantColor
import de.ixviren.mobile.discovery.DiscoveryEvent
import discovery.DiscoveryItem
import discovery.DiscoveryRepository
import discovery.DiscoveryType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText
import tracking.EventTracker

/** The discovery screen's rules: cards from the config, opening an item (by tap or deep link), the error state, the screen event. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryViewModelTest {
    /**
     * Every event tracked by any view model built in a test lands here, so the assertions count
     * across all of them.
     */
    private val tracked = mutableListOf<AnalyticsEvent>()
    private val tracker = object : EventTracker {
        override fun track(event: AnalyticsEvent) { tracked += event }
    }
    /**
     * Each item has a path, a title, a colour int and a type. The type picks the screen name in
     * the open event: SERIES gives "Series Overview" and SPORTS gives "Sports Overview".
     */
    private val series = DiscoveryItem("/serien", "Serien", VibrantColor(0xFF6A2C91.toInt()), DiscoveryType.SERIES)
    private val sports = DiscoveryItem("/sport", "Sport", VibrantColor(0xFF2E7D32.toInt()), DiscoveryType.SPORTS)

    private fun viewModel(items: List<DiscoveryItem>?, deeplinkPath: String? = null) = DiscoveryViewModel(
        object : DiscoveryRepository { override fun getDiscoveryItems() = items },
        DiscoveryCardMapper(),
        tracker,
        SavedStateHandle(mapOf("deeplinkPath" to deeplinkPath)),
    )

    /**
     * Gathers what the current event holder delivers while it is observed; an empty list means no
     * event is pending.
     */
    private fun DiscoveryViewModel.posted(): List<DiscoveryEvent> =
        mutableListOf<DiscoveryEvent>().also { events -> this.events.value.observe { events += it } }

    @Test
    fun itemsBecomeCardsAndATappedCardIsTrackedAndOpened() {
        val viewModel = viewModel(listOf(series, sports))
        val cards = (viewModel.uiState.value.uiState as DiscoveryUiState.Loaded).items
        assertEquals(listOf(UiText.of("Serien"), UiText.of("Sport")), cards.map { (it as DiscoveryCardUiModel).title })
        // Building the cards posts nothing; only a tap or a matching deeplink does.
        assertTrue(viewModel.posted().isEmpty())

        (cards[1] as DiscoveryCardUiModel).onClick()
        // The tap tracks exactly one "Navigation Clicked" event, then posts an open event with the
        // item's path, title, colour int and screen name.
        assertEquals("Navigation Clicked", tracked.single().name)
        assertEquals(
            listOf(DiscoveryEvent.OpenDiscoveryItem("/sport", "Sport", 0xFF2E7D32.toInt(), "Sports Overview")),
            viewModel.posted(),
        )
    }

    @Test
    fun aDeeplinkOpensItsItemOnlyWhenAnItemHasThatPath() {
        assertEquals(
            listOf(DiscoveryEvent.OpenDiscoveryItem("/serien", "Serien", 0xFF6A2C91.toInt(), "Series Overview")),
            viewModel(listOf(series, sports), deeplinkPath = "/serien").posted(),
        )
        // "/news" matches no item path, so nothing is posted, and a deeplink tracks nothing
        // either.
        assertTrue(viewModel(listOf(series, sports), deeplinkPath = "/news").posted().isEmpty())
        assertTrue(tracked.isEmpty())
    }

    @Test
    fun noConfigOrNoItemsShowTheErrorAndDisplayedIsTrackedAsTheScreen() {
        // A null list (no config) and an empty list both give the placeholder.
        assertTrue(viewModel(null).uiState.value.uiState is DiscoveryUiState.Placeholder)
        val viewModel = viewModel(emptyList())
        assertTrue(viewModel.uiState.value.uiState is DiscoveryUiState.Placeholder)

        // Displayed is pushed through the state's event channel. Idling the main looper lets it be
        // handled before the screen name "Entdecken" is checked.
        viewModel.uiState.value.braroRa.push(DiscoveryViewEvent.Displayed)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Entdecken"), tracked.map { it.name })
    }
}
