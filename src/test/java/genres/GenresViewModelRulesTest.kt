/*
 * Builds GenresViewModel and GenreFilterViewModel directly with in-test fakes: a filter storage
 * whose state flow the tests drive and whose saves are recorded, an in-memory reminder repository,
 * and a UserManager proxy that follows loggedIn. Each test supplies its own
 * GenresProgramsRepository and GetGenresUseCase. The block's state is read by reflection from the
 * private uiState field. The Robolectric main looper is drained with idle() after each step that
 * posts work, and the navigation actions the view model emits are collected for inspection.
 */
package genres

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.action.ActionStream
import app.action.BraroRa
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.analytics.events.UnifiedGenreEvent
import app.catalog2.AssetColors
import app.catalog2.AssetImages
import app.catalog2.Genre
import app.catalog2.LiveChannel
import app.catalog2.Livestream
import app.catalog2.Scheduled
import app.catalog2.VibrantColor
import app.catalog2.VideoQuality
import app.favorites2.ReminderRepository
import app.genrefilter.GenreFilterBottomSheetUiModel
import app.genrefilter.GenreFilterBottomSheetUiModel.ChipsState
import app.genrefilter.GenreFilterChipUiModel.ChipState
import app.genrefilter.GenreFilterViewModel
import app.genrefilter.GenreFilterViewModelFactory
import app.livetv.LiveChannelProgram
import app.page.BlockSpec
import app.page.NavigationAction
import app.page.PageListener
import app.session2.UserManager
import app.ui.util.ContextStringSource
import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.mobile.channels.Reminder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.ReminderBlockAction
import livepage.blocks.UpdateBottomSheet
import livepage.grid.ChannelGridAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import text.UiText
import time.TimeFormatter
import app.time.TimeProvider as Clock
import usecases.GetGenresUseCase
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.Instant
import de.renmezo.prirodor.R as AppR

/** The genre block's view model and its filter sheet's view model: their rules, through their own code. */
@RunWith(RobolectricTestRunner::class)
class GenresViewModelRulesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Captured once; with running spanning now−10 min to now+20 min, the live progress is about
     * 10/30 ≈ 0.33 when the test runs promptly, inside the asserted 0.3–0.4.
     */
    private val now = Instant.now()
    private val channel = LiveChannel(
        "c1", "Channel One", "https://img/c1.png", AssetColors(VibrantColor(0xFF0000), VibrantColor(0x550000)),
        Livestream("ls1", "Channel One", "https://img/c1.png", null, VideoQuality.HD, null),
        emptySet(), true, true, "/channel-one", "C1", false,
    )
    private val crime = Genre("g-crime", "Crime")
    private val docs = Genre("g-docs", "Documentary")
    private val running = program("p1", "Running Show", now.minusSeconds(600), now.plusSeconds(1_200), crime)
    /**
     * Starts in one hour, so it is upcoming and its card gets a reminder state.
     */
    private val next = program("p2", "Next Show", now.plusSeconds(3_600), now.plusSeconds(7_200), docs)

    /**
     * remove filters by genre id; save records each list in saved and publishes it. Both therefore
     * reach the view model through state.
     */
    private val storage = object : GenresFilterStorage {
        override val state = MutableStateFlow<List<Genre>>(emptyList())
        val saved = mutableListOf<List<Genre>>()
        override fun remove(key: String) { state.value = state.value.filterNot { it.id == key } }
        override fun save(genres: List<Genre>) { saved += genres; state.value = genres }
    }
    private val reminders = object : ReminderRepository {
        // Every write reports success but stores nothing, so hasReminder stays false unless a test
        // sets remindersFlow.
        override val remindersFlow = MutableStateFlow<List<Reminder>>(emptyList())
        override fun addReminder(reminder: Reminder) = true
        override fun saveReminder(reminder: Reminder) = true
        override fun removeReminder(reminder: Reminder) = true
        override fun hasReminder(id: String) = remindersFlow.value.any { it.id == id }
        override fun getReminders() = remindersFlow.value
    }
    private var loggedIn = true
    /**
     * Dynamic proxy: isInitialized answers with loggedIn and hasFreeTrial with false; every other
     * method returns null.
     */
    private val user = Proxy.newProxyInstance(UserManager::class.java.classLoader, arrayOf(UserManager::class.java)) { _, method, _ ->
        when (method.name) { "isInitialized" -> loggedIn; "hasFreeTrial" -> false; else -> null }
    } as UserManager

    @Test
    fun theBlockShowsTheProgrammesOfTheChosenGenresAndKeepsRemindersAndFilter() {
        // Without a filter the guide has a running and an upcoming programme; with one, it first fails, then has none.
        var failOnce = true
        // The filter state at each load, used to count loads and to see which genres each load
        // asked for.
        val asked = mutableListOf<List<Genre>>()
        val repository = object : GenresProgramsRepository {
            override suspend fun loadPrograms(): Result<GenresPrograms> {
                asked += storage.state.value
                return when {
                    storage.state.value.isEmpty() ->
                        Result.success(GenresPrograms(listOf(LiveChannelProgram(channel, running)), listOf(LiveChannelProgram(channel, next))))
                    // Only the first filtered load fails; clearing failOnce lets the error's
                    // reload succeed with empty lists.
                    failOnce -> Result.failure<GenresPrograms>(IllegalStateException("guide down")).also { failOnce = false }
                    else -> Result.success(GenresPrograms(emptyList(), emptyList()))
                }
            }
        }
        // The use case returns no genres, and this test never opens the filter sheet.
        val (viewModel, sent) = viewModel(repository, GetGenresUseCase { Result.success(emptyList()) })
        runBlocking { viewModel.load() }
        // Runs the main-looper work that load posted before the state is read.
        idle()

        // Now and next, each block closed by the TV guide card; only the running programme has progress and the live tag,
        // only the upcoming one a reminder.
        var programs = model(viewModel).programsBlocksState as ProgramsBlocksState.Programs
        assertEquals(UiText.of(AppR.string.genres_current_block_title), programs.currentProgramsBlockTitle)
        val nowCard = programs.currentPrograms[0] as GenresProgramCardUiModel
        val nextCard = programs.upcomingPrograms[0] as GenresProgramCardUiModel
        // In each list, index 1 is the EPG card that follows the single programme card.
        assertTrue(programs.currentPrograms[1] is GenresEpgCardUiModel && programs.upcomingPrograms[1] is GenresEpgCardUiModel)
        assertEquals(UiText.of("Running Show"), nowCard.title)
        assertEquals(UiText.of("Crime"), nowCard.subtitle)
        assertTrue(nowCard.showLiveTag && nowCard.progress!! in 0.3f..0.4f && nowCard.reminderState == null)
        assertTrue(!nextCard.showLiveTag && nextCard.progress == null && nextCard.reminderState?.selected == false)

        // A reminder: the card turns on at once and the page gets the reminder of the programme (id, channel, start).
        nextCard.reminderState!!.onClicked()
        programs = model(viewModel).programsBlocksState as ProgramsBlocksState.Programs
        assertEquals(true, (programs.upcomingPrograms[0] as GenresProgramCardUiModel).reminderState?.selected)
        val reminder = sent.filterIsInstance<ReminderBlockAction>().single().reminders.single()
        // The reminder id is the channel id followed by the start's epoch seconds as text;
        // startsAt is in epoch milliseconds.
        assertEquals(listOf(channel.id + next.startTime.epochSecond, "c1", next.startTime.toEpochMilli()),
            listOf(reminder.id, reminder.channelId, reminder.startsAt))
        // Setting a reminder also emits a tracking action to the page.
        assertTrue(sent.any { it is ChannelTeaserAction })

        // A tapped programme asks the page to open its channel (the page's channel-card action), then tracks the teaser.
        sent.clear()
        nowCard.onClicked()
        assertEquals(ChannelGridAction.ChannelCardClicked("c1", false), sent[0])
        assertTrue(sent[1] is ChannelTeaserAction)

        // Choosing genres: the button counts them, chips replace the info teaser, and the programmes load again for them;
        // a load that fails shows the error, whose reload asks again (nothing on now and next: the empty info section).
        storage.state.value = listOf(crime, docs)
        idle()
        val filtered = model(viewModel)
        assertEquals(UiText.of(AppR.string.genres_filter_button_count_title, 2), filtered.filterButton.title)
        assertNull(filtered.infoTeaserUiModel)
        assertEquals(listOf("g-crime", "g-docs"), filtered.selectedChips!!.map { it.id })
        // distinct collapses repeated loads for one filter: the first load had no genres, the
        // later ones asked for both.
        assertEquals(listOf(emptyList(), listOf(crime, docs)), asked.distinct())
        val error = filtered.programsBlocksState as ProgramsBlocksState.Error
        (ProgramsBlocksState.Error::class.java.getDeclaredField("onClick").apply { isAccessible = true }.get(error) as () -> Unit)()
        idle()
        assertTrue(model(viewModel).programsBlocksState is ProgramsBlocksState.Empty)

        // A chip's remove button drops its genre from the filter (tracked as unset) and the programmes load again.
        val calls = asked.size
        // The first chip is Crime; its trailing action leaves only Documentary in the storage
        // state.
        filtered.selectedChips!!.first().trailingAction!!.onClick()
        idle()
        assertEquals(listOf(docs), storage.state.value)
        assertTrue(sent.filterIsInstance<ChannelTeaserAction>().any { it.event == UnifiedGenreEvent("Bookmark Unset", "Crime") })
        assertEquals(calls + 1, asked.size)
        assertEquals(listOf("g-docs"), model(viewModel).selectedChips!!.map { it.id })
    }

    @Test
    fun aReminderSetAfterTheHeaderShowedStaysOnWhenTheProgressRefreshes() {
        val repository = object : GenresProgramsRepository {
            override suspend fun loadPrograms(): Result<GenresPrograms> =
                Result.success(GenresPrograms(listOf(LiveChannelProgram(channel, running)), listOf(LiveChannelProgram(channel, next))))
        }
        val (viewModel, _) = viewModel(repository, GetGenresUseCase { Result.success(emptyList()) })
        runBlocking { viewModel.load() }
        idle()
        // The header is shown before the reminder is set, so a refresh scheduled now starts from
        // cards without it.
        model(viewModel).onHeaderVisible()
        fun nextCard() = (model(viewModel).programsBlocksState as ProgramsBlocksState.Programs).upcomingPrograms[0] as GenresProgramCardUiModel
        nextCard().reminderState!!.onClicked()

        // A minute on, the progress refresh keeps the reminder set after the refresh was scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(true, nextCard().reminderState?.selected)
    }

    @Test
    fun theFilterSheetOffersTheGuidesGenresAndSavesAChoiceOfAtMostFive() {
        // Seven genres, two more than the five that can be chosen at once.
        val genres = (1..7).map { Genre("g$it", "Genre $it") }
        // Two saved genres the guide offers and one it does not; the sheet is expected to drop
        // gone.
        storage.state.value = listOf(genres[0], genres[1], Genre("gone", "Gone"))
        var fails = true
        val sheets = mutableListOf<GenreFilterBottomSheetUiModel?>()
        val pushed = mutableListOf<NavigationAction>()
        // The collector below records every action and keeps each UpdateBottomSheet content as a
        // sheet. It hands every other action back to the filter, so the filter's own events loop
        // through this stream.
        val stream = ActionStream<NavigationAction>()
        // Main.immediate runs coroutines inline when already on the main thread; idle() still
        // drains whatever was posted.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val filter = GenreFilterViewModel(stream.asSink(), scope, GetGenresUseCase {
            if (fails) Result.failure(IllegalStateException("no guide")) else Result.success(genres)
        }, storage, user)
        stream.addCollector { action ->
            pushed += action
            if (action is UpdateBottomSheet) sheets += action.content as GenreFilterBottomSheetUiModel? else filter.handleAction(action)
        }
        // Chips of the latest sheet; the cast fails the test if that sheet is not showing genres.
        fun chips() = (sheets.last()!!.chipsState as ChipsState.Genres).chips

        // Signed out: the filter asks to log in and opens nothing.
        loggedIn = false
        filter.handleAction(GenresEvent.FilterButtonClicked)
        // Exactly one action: the login request, with no bottom sheet pushed.
        assertEquals(listOf<NavigationAction>(ChannelGridAction.LoginRequested), pushed)
        loggedIn = true

        // Signed in: loading, then the error whose reload loads again, then the genres with the saved ones chosen
        // (a saved genre the guide no longer has is dropped).
        filter.handleAction(GenresEvent.FilterButtonClicked)
        idle()
        // The first sheet pushed shows loading; after idle, the last one shows the error from the
        // failing use case.
        assertTrue(sheets[0]!!.chipsState is ChipsState.Loading)
        val error = sheets.last()!!.chipsState as ChipsState.Error
        fails = false
        error.onClick()
        idle()
        // g1 and g2 are chosen from storage, gone is dropped, and g3 to g7 are unchosen: 2 + 5 = 7
        // chips.
        assertEquals(listOf(ChipState.SELECTED, ChipState.SELECTED) + List(5) { ChipState.UNSELECTED }, chips().map { it.state })
        // Right after loading, with only the stored choice selected, saving is off.
        assertFalse(sheets.last()!!.savingEnabled)

        // Five chosen: the others are disabled; one unchosen again: they come back.
        chips()[2].onClick(); chips()[3].onClick(); chips()[4].onClick()
        assertEquals(List(5) { ChipState.SELECTED } + List(2) { ChipState.DISABLED }, chips().map { it.state })
        assertTrue(sheets.last()!!.savingEnabled)
        // Unchoosing g5 leaves four, below the limit, so g5 to g7 are plain unselected again.
        chips()[4].onClick()
        assertEquals(List(4) { ChipState.SELECTED } + List(3) { ChipState.UNSELECTED }, chips().map { it.state })

        // Saving stores the choice, tracks each newly set genre, and closes the sheet.
        sheets.last()!!.onSubmit()
        // g1 to g4; single() also checks that save ran once.
        assertEquals(genres.take(4), storage.saved.single())
        // Only g3 and g4 are tracked, because g1 and g2 were already chosen before the sheet
        // opened.
        assertEquals(
            listOf(UnifiedGenreEvent("Bookmark Set", "Genre 3"), UnifiedGenreEvent("Bookmark Set", "Genre 4")),
            pushed.filterIsInstance<ChannelTeaserAction>().map { it.event },
        )
        // A null content closes the sheet.
        assertNull(sheets.last())
    }

    /**
     * Wires the block view model to the test's repository, storage, reminders and user, the system
     * clock and the app's strings. The factory builds the sheet's view model with the given use
     * case. The returned list receives every action the page listener gets.
     */
    private fun viewModel(repository: GenresProgramsRepository, genres: GetGenresUseCase): Pair<GenresViewModel, MutableList<NavigationAction>> {
        val sent = mutableListOf<NavigationAction>()
        val strings = ContextStringSource(app)
        val viewModel = GenresViewModel(
            BlockSpec(id = "GenresBlock", type = "GenresBlock"),
            repository,
            GenresBlocksMapper(TimeFormatter(), Clock.System, reminders, strings, user),
            storage,
            TimeFormatter(),
            Clock.System,
            strings,
            reminders,
            object : GenreFilterViewModelFactory {
                override fun create(braroRa: BraroRa<NavigationAction>, viewModelScope: CoroutineScope) =
                    GenreFilterViewModel(braroRa, viewModelScope, genres, storage, user)
            },
        )
        viewModel.listener = object : PageListener {
            override fun onNavigation(action: NavigationAction) { sent += action }
        }
        return viewModel to sent
    }

    @Suppress("UNCHECKED_CAST")
    private fun model(viewModel: GenresViewModel): GenresBlocksUiModel {
        // fallbackContent is cast to GenresBlocks; its private uiState flow is read by reflection,
        // and only the current value is returned.
        val blocks = viewModel.fallbackContent
        return (GenresBlocks::class.java.getDeclaredField("uiState").apply { isAccessible = true }.get(blocks) as StateFlow<GenresBlocksUiModel>).value
    }

    /**
     * A live programme with an FSK 12 rating, no images, one genre and an empty last field.
     */
    private fun program(id: String, title: String, start: Instant, end: Instant, genre: Genre) = Scheduled.Live(
        id, title, start, end, MediaAgeRating("12", 12, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.FSK12, emptyList()),
        AssetImages(emptyMap()), listOf(genre), "",
    )

    /**
     * Runs the tasks due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
