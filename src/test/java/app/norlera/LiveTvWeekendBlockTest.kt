/*
 * Tests the live page's weekend block with the app's own service graph, replacing only the weekend
 * repository with one whose service returns the mutable answer field. The first test loads the
 * block through its registered factory. It expects content while now lies inside the config's
 * validity window, and Gone outside it. The second test builds the sheet presenter directly and
 * feeds it the loaded details. It then follows the bottom-sheet models and actions that the
 * presenter pushes as reminders are chosen and saved.
 */
package app.norlera

import androidx.test.core.app.ApplicationProvider
import app.action.BraroRa
import app.di2.AppComponent
import app.favorites2.ReminderRepository
import app.locator.ServiceLocator
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.ViewState
import app.ralredor.LiveTvWeekendDetails
import app.ralredor.LiveTvWeekendPresenter as WeekendSheetPresenter
import app.ralredor.WeekendTeaserMapper
import app.ui.util.StringSource
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendDto
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendServiceApi
import kotlinx.coroutines.runBlocking
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.ReminderBlockAction
import livepage.blocks.UpdateBottomSheet
import livetv.weekend.sheet.LiveTvWeekendSheetUiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.UiText
import time.TimeFormatter
import time.TimeProvider
import weekenddata.WeekendRepository
import java.time.Duration
import java.time.Instant

/**
 * The live page's weekend block as the app's services build it (LiveTvWeekendPresenter.Factory, WeekendRepository with
 * the config service's weekend config), and the rules of its poll sheet (the sheet's presenter).
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvWeekendBlockTest {
    /**
     * Robolectric provides the MobileApplication, and its service locator supplies the shared
     * services both tests use.
     */
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services
    /**
     * Every window and programme start time is built relative to this single instant, so they stay
     * consistent with each other.
     */
    private val now = Instant.now()

    /** What the config service answers. */
    private var answer = weekend(now.minus(Duration.ofHours(1)), now.plus(Duration.ofHours(1)))

    /**
     * Registered in init, so it is in place before any factory asks for it. The service ignores
     * platform and tenant and reads answer on each call, so reassigning answer changes what the
     * next load sees.
     */
    init {
        services.registerInstance(WeekendRepository::class.java, WeekendRepository(object : LiveTvWeekendServiceApi {
            override suspend fun getLiveTvWeekendDto(platform: String, tenant: String) = answer
        }, "AOS", "de"))
    }

    /**
     * Each call creates a new block view model and runs load inside runBlocking, so the state is
     * settled when the call returns.
     */
    private fun loadedBlock() = runBlocking {
        services[LiveTvWeekendPresenter.Factory::class.java]
            .createViewModel(BlockSpec("WeekendLiveTeaserBlock", "WeekendLiveTeaserBlock"))
            .apply { load() }
    }

    @Test
    fun theTeaserShowsInsideItsWindowOnly() {
        // The default answer spans one hour either side of now, so the block shows the teaser's
        // headline.
        val shown = loadedBlock().currentState() as ViewState.Content<*>
        assertEquals(UiText.of("Das Rennwochenende"), (shown.content as LiveTvWeekendBlockUiModel).headline)

        // Over, not yet begun, or a config without its details: the block hides.
        answer = weekend(now.minus(Duration.ofDays(2)), now.minus(Duration.ofDays(1)))
        assertEquals(ViewState.Gone, loadedBlock().currentState())
        answer = weekend(now.plus(Duration.ofDays(1)), now.plus(Duration.ofDays(2)))
        assertEquals(ViewState.Gone, loadedBlock().currentState())
        answer = LiveTvWeekendDto(answer.config!!.copy(details = null))
        assertEquals(ViewState.Gone, loadedBlock().currentState())
    }

    @Test
    fun thePollSheetKeepsOneChoiceAndSavesTheChangedReminders() {
        val pushed = mutableListOf<NavigationAction>()
        // Built by hand with a recording action sink, a real mapper and formatter on the system
        // clock, and the app's reminder repository and string source.
        val sheet = WeekendSheetPresenter(
            object : BraroRa<NavigationAction> {
                override fun push(action: NavigationAction) { pushed += action }
            },
            WeekendTeaserMapper(TimeFormatter(), TimeProvider.System),
            TimeFormatter(),
            services[ReminderRepository::class.java],
            services[StringSource::class.java],
        )
        // A second repository on the same default answer yields the details the sheet receives.
        // Its two items start 3 h and 4 h after now.
        val details = WeekendRepository(object : LiveTvWeekendServiceApi {
            override suspend fun getLiveTvWeekendDto(platform: String, tenant: String) = answer
        }, "AOS", "de").let { runBlocking { it.loadConfig().getOrThrow().details } }
        // The poll keys come in list order. The second item has brandId 2, which is why channelId
        // "2" is expected after saving.
        val (first, second) = details.items.map { it.pollKey }
        // The sheet counts as shown if the most recent UpdateBottomSheet carries content; null
        // content means the sheet is closed. last throws if no UpdateBottomSheet was ever pushed.
        fun shownSheet() = (pushed.last { it is UpdateBottomSheet } as UpdateBottomSheet).content as LiveTvWeekendSheetUiModel?

        sheet.handleAction(WeekendTeaserAction.DetailsLoaded(details))
        // Both programmes start later: each offers a reminder, none is chosen, nothing to save.
        assertEquals(listOf(false, false), shownSheet()!!.items.map { it.selected })
        assertEquals(false, shownSheet()!!.savingEnabled)

        // Choosing a reminder marks its item as selected and enables saving.
        sheet.handleAction(WeekendTeaserAction.ReminderAction(first))
        assertEquals(listOf(true, false), shownSheet()!!.items.map { it.selected })
        assertTrue(shownSheet()!!.savingEnabled)
        // Single choice: choosing the second unchecks the first.
        sheet.handleAction(WeekendTeaserAction.ReminderAction(second))
        assertEquals(listOf(false, true), shownSheet()!!.items.map { it.selected })

        // Saving hands the page the one new reminder, tracks the save and the reminder, and closes the sheet.
        pushed.clear()
        // The tap on the open sheet triggers the save.
        sheet.handleAction(WeekendTeaserAction.TeaserTapAction)
        val reminders = pushed.filterIsInstance<ReminderBlockAction>().single().reminders
        assertEquals(listOf(second), reminders.map { it.id })
        assertEquals(listOf("2"), reminders.map { it.channelId })
        assertTrue(reminders.single().isReminderSet)
        // Exactly two ChannelTeaserAction pushes are expected after the save.
        assertEquals(2, pushed.count { it is ChannelTeaserAction })
        assertNull(shownSheet())
    }

    /**
     * Builds a config valid from from until until, with items for brands 1 and 2. Each item starts
     * 2 + brand hours after now, so brand 1 starts at +3 h and brand 2 at +4 h. multipleChoice is
     * false, the single-choice case the second test checks.
     */
    private fun weekend(from: Instant, until: Instant) = LiveTvWeekendDto(
        LiveTvWeekendDto.ConfigDto(
            id = "weekend-1",
            teaser = LiveTvWeekendDto.TeaserDto(headline = "Das Rennwochenende", description = "Alle Rennen live", ctaLabel = "Auswahl ansehen", color = "#224466"),
            details = LiveTvWeekendDto.DetailsDto(
                headline = "Deine Rennen",
                subHeadline = "Wir erinnern dich",
                items = listOf(1L, 2L).map { brand ->
                    LiveTvWeekendDto.ItemDto(
                        LiveTvWeekendDto.PromotionDto(
                            LiveTvWeekendDto.PromotionDetailsDto(brandId = brand, livestreamId = "ls-$brand"),
                            LiveTvWeekendDto.TimestampDto(epochSeconds = now.plus(Duration.ofHours(2 + brand)).epochSecond, assetId = "a-$brand"),
                        ),
                        label = "Rennen $brand",
                    )
                },
                multipleChoice = false,
            ),
            validFrom = from.toString(),
            validUntil = until.toString(),
        ),
    )
}
