/*
 * Drives a genres page that lists programs matching a stored genre filter, along with a filter
 * button, an info teaser, removable filter chips and reminder toggles. Every user and card action
 * is pushed into one action stream, handled in handleAction and forwarded to the filter
 * controller. Changes to the filter storage rebuild the header and reload the programs, and
 * changes to reminders refresh the reminder flags. Once the programs are loaded and the first
 * block header has been reported visible, two jobs keep the data current: a one-minute progress
 * refresh and a reload when the earliest program starts or ends.
 */
package genres

import app.action.BraroRa
import app.action.ActionStream
import app.analytics.events.UnifiedGenreEvent as GenreEvent
import app.analytics.events.TeaserClicked
import app.catalog2.Genre
import app.favorites2.ReminderRepository
import app.genrefilter.GenreFilterChipUiModel
import app.genrefilter.GenreFilterViewModelFactory
import app.logging.untaggedDelegate
import app.page.BlockAction
import app.page.BlockSpec
import app.page.AdQuartileMapper as LifecycleAction
import app.page.NavigationAction
import app.page.PageViewModel
import app.page.ViewModelFactory
import de.ixviren.mobile.channels.Reminder
import de.ixviren.mobile.live.discovery.R
import text.UiText
import livepage.blocks.ReminderBlockAction as AddReminders
import livepage.blocks.ChannelTeaserAction
import livepage.blocks.pageCount
import resources.ResourceProvider
import time.TimeFormatter
import app.time.TimeProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import genres.GenresEvent as GenresAction
import androidx.lifecycle.Lifecycle
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GenresViewModel internal constructor(
    override val spec: BlockSpec,
    private val getGenreProgramsUseCase: GenresProgramsRepository,
    private val uiStateMapper: GenresBlocksMapper,
    private val genresFilterStorage: GenresFilterStorage,
    private val timeFormatter: TimeFormatter,
    private val timeProvider: TimeProvider,
    private val resourceProvider: ResourceProvider,
    private val remindersRegistry: ReminderRepository,
    controllerFactory: GenreFilterViewModelFactory,
) : PageViewModel<GenresBlocks>() {

    private val logger by untaggedDelegate()

    interface Factory : ViewModelFactory

    /**
     * Every action pushed through braroRa, including those from cards, chips and the controller,
     * arrives here and is collected into handleAction.
     */
    private val actions = ActionStream<NavigationAction>()

    private val braroRa: BraroRa<NavigationAction> = actions.asSink()

    /**
     * The controller is created on first use and receives the same sink, so anything it pushes
     * returns through handleAction.
     */
    private val controller by lazy {
        controllerFactory.create(braroRa, scope)
    }

    /**
     * uiState holds the header, the filter button, the teaser, the chips and the programs state;
     * each change is applied through update and copy.
     */
    private val uiState: MutableStateFlow<GenresBlocksUiModel>

    private val viewState: GenresBlocks

    /**
     * Holds the raw result of the last successful load. It is null while loading or after a
     * failure, which makes toggleReminder and scheduleNextUpdate do nothing.
     */
    private var loadedPrograms: GenresPrograms? = null

    private var ratingsJob: Job? = null

    /**
     * Set when the first block header is reported visible and cleared on pause. Both timed jobs
     * start only while it is true.
     */
    private var isBlockVisible: Boolean = false

    private var scheduledUpdate: Job? = null

    init {
        // uiState has to be created before viewState wraps it and before the observers start,
        // because they read and update it.
        uiState = MutableStateFlow(
            GenresBlocksUiModel(
                firstBlockTitle = UiText.of(R.string.genres_info_block_title),
                onHeaderVisible = { braroRa.push(GenresAction.FirstBlockHeaderVisible) },
                filterButton = GenresFilterButtonUiModel(
                    title = UiText.of(R.string.genres_filter_button_title),
                    onClick = { braroRa.push(GenresAction.FilterButtonClicked) }
                ),
                infoTeaserUiModel = GenresInfoTeaserUiModel { braroRa.push(GenresAction.GenresInfoTeaserClicked) },
                selectedChips = null,
                programsBlocksState = ProgramsBlocksState.Loading
            )
        )

        viewState = GenresBlocks(uiState = uiState.asStateFlow())

        subscribeActions()
        startFilterObserver()
        startReminderObserver()
    }

    override val fallbackContent: GenresBlocks
        get() = viewState

    /**
     * The page is shown at once with its Loading state, and load then suspends until the programs
     * request finishes.
     */
    override suspend fun load() {
        showContent(viewState)

        reloadPrograms()
    }

    /**
     * Only ON_PAUSE lifecycle events are handled. Other actions, and events that are not lifecycle
     * actions, are ignored.
     */
    override fun onAction(action: BlockAction) {
        when ((action as? LifecycleAction)?.event) {
            Lifecycle.Event.ON_PAUSE -> onPause()
            else -> Unit
        }
    }

    /**
     * The timers are not restarted on resume. They start again only after FirstBlockHeaderVisible
     * sets isBlockVisible back to true.
     */
    private fun onPause() {
        logger.logWarning { "Received ON_PAUSE event and pausing update jobs" }
        isBlockVisible = false
        ratingsJob?.cancel()
        scheduledUpdate?.cancel()
    }

    private suspend fun reloadPrograms() {
        logger.logWarning { "Triggering load content" }

        // Clearing the old job and data first stops stale progress updates and reminder toggles
        // from acting on programs that are about to be replaced.
        ratingsJob?.cancel()
        ratingsJob = null
        loadedPrograms = null

        updateState(ProgramsBlocksState.Loading)

        getGenreProgramsUseCase.loadPrograms()
            .onSuccess { programs ->
                logger.logWarning { "Received successful programs response" }

                loadedPrograms = programs

                // Card actions built by the mapper are sent back into the sink, so they go through
                // handleAction like every other action.
                val blocks = uiStateMapper.buildBlocks(programs, pageCount()) { action ->
                    braroRa.push(action)
                }

                updateState(blocks)

                // Schedules nothing unless the header has already been seen; otherwise the
                // FirstBlockHeaderVisible action starts the scheduling later.
                scheduleNextUpdate()
            }
            .onFailure {
                // The retry click starts a new coroutine that runs the full reload again,
                // including the Loading state.
                updateState(
                    ProgramsBlocksState.Error(
                        onClick = {
                            scope.launch { reloadPrograms() }
                        }
                    )
                )
            }
    }

    private fun subscribeActions() {
        actions.addCollector { handleAction(it) }
    }

    private fun handleAction(action: NavigationAction) {
        // The controller sees every action first; the when below then adds this page's own
        // handling.
        controller.handleAction(action)

        when (action) {
            is GenresAction.FirstBlockHeaderVisible -> {
                logger.logWarning { "Received FirstBlockHeaderVisible action" }
                isBlockVisible = true
                scheduleNextUpdate()
            }

            is GenresAction.ChipDeleteButtonClicked -> genresFilterStorage.remove(action.id)

            is GenresAction.ReminderButtonClicked -> toggleReminder(action.id)

            is GenresAction.TrackingAction -> emit(ChannelTeaserAction(action.event))

            is GenresAction.GenresInfoTeaserClicked -> {
                // The click itself is emitted first, followed by a separate tracking event built
                // from the block and teaser titles and the page count.
                emit(action)

                val event = TeaserClicked(
                    resourceProvider.getString(R.string.genres_info_block_title),
                    pageCount(),
                    "GENRE",
                    0,
                    1,
                    resourceProvider.getString(R.string.genres_info_teaser_title)
                )
                emit(ChannelTeaserAction(event))
            }

            else -> emit(action)
        }
    }

    /**
     * collectLatest cancels a reload that is still running when a newer filter arrives, so only
     * the latest filter's programs reach the state.
     */
    private fun startFilterObserver() {
        scope.launch {
            genresFilterStorage.state
                .collectLatest { genres ->
                    val isFilterEmpty = genres.isEmpty()
                    // For example, three selected genres give the count title with 3, three chips
                    // and no teaser; an empty filter restores the plain title and the teaser and
                    // clears the chips.
                    val filterButtonTitle =
                        if (!isFilterEmpty) UiText.of(R.string.genres_filter_button_count_title, genres.size)
                        else UiText.of(R.string.genres_filter_button_title)

                    uiState.update { state ->
                        state.copy(
                            filterButton = state.filterButton.copy(
                                title = filterButtonTitle
                            ),
                            infoTeaserUiModel = if (isFilterEmpty) {
                                GenresInfoTeaserUiModel { braroRa.push(GenresAction.GenresInfoTeaserClicked) }
                            } else null,
                            selectedChips = if (!isFilterEmpty) {
                                // Each chip's close button calls removeGenre with its own genre,
                                // and tapping the chip body does nothing.
                                genres.map { genre ->
                                    GenreFilterChipUiModel(
                                        id = genre.id,
                                        text = genre.name,
                                        state = GenreFilterChipUiModel.ChipState.SELECTED,
                                        onClick = {},
                                        trailingAction = GenreFilterChipUiModel.TrailingAction(
                                            icon = R.drawable.ic_close_16dp,
                                            onClick = { removeGenre(genre) }
                                        )
                                    )
                                }
                            } else null
                        )
                    }

                    // Every filter emission starts a full reload with the new selection.
                    reloadPrograms()
                }
        }
    }

    /**
     * Both actions go through the sink. The first removes the genre from storage, and the second,
     * as a ChannelTeaserAction, is emitted by handleAction's else branch.
     */
    private fun removeGenre(genre: Genre) {
        braroRa.push(GenresAction.ChipDeleteButtonClicked(genre.id))
        braroRa.push(ChannelTeaserAction(GenreEvent("Bookmark Unset", genre.name)))
    }

    private fun startReminderObserver() {
        scope.launch {
            remindersRegistry.remindersFlow.collect { reminders ->
                onRemindersChanged(reminders)
            }
        }
    }

    /**
     * Only upcoming cards are updated, and only while programs are displayed. Each card's selected
     * flag is taken from remindersRegistry.getReminders(), and cards without a reminderState stay
     * as they are.
     */
    private fun onRemindersChanged(reminders: List<Reminder>) {
        val programs = uiState.value.programsBlocksState as? ProgramsBlocksState.Programs
        if (programs != null) {
            val updatedCurrent = programs.upcomingPrograms.map { ui ->
                when (ui) {
                    is GenresProgramCardUiModel -> {
                        val selected = remindersRegistry.getReminders().any { it.id == ui.id }
                        ui.copy(reminderState = ui.reminderState?.copy(selected = selected) ?: ui.reminderState)
                    }

                    else -> ui
                }
            }

            updateState(programs.copy(upcomingPrograms = updatedCurrent))
        }
    }

    /**
     * The reminder is built only when the program is both displayed and present in
     * loadedPrograms.upcoming, so the call does nothing while loading or after an error.
     */
    private fun toggleReminder(id: String) {
        val programs = uiState.value.programsBlocksState as? ProgramsBlocksState.Programs
        val state = loadedPrograms
        val item = state?.upcoming?.firstOrNull { it.id == id }

        if (programs != null && item != null) {
            val reminder = Reminder(
                id = item.id,
                channelId = item.channel.id,
                startsAt = item.program.startTime.toEpochMilli(),
                title = item.program.title,
                startTime = timeFormatter.format(Date.from(item.program.startTime), SimpleDateFormat("HH:mm", Locale.GERMANY)),
                channelName = item.channel.title
            )

            // The reminder is pushed as an action, and the matching card's selected flag is
            // flipped right away without waiting for remindersFlow.
            braroRa.push(AddReminders(listOf(reminder)))

            uiState.update { state ->
                state.copy(
                    programsBlocksState = programs.copy(
                        upcomingPrograms = programs.upcomingPrograms.map { ui ->
                            when (ui) {
                                is GenresProgramCardUiModel -> {
                                    if (ui.id == id)
                                        ui.copy(reminderState = ui.reminderState?.copy(selected = !ui.reminderState.selected))
                                    else ui
                                }

                                else -> ui
                            }
                        }
                    )
                )
            }

        }
    }

    // Refreshes the progress of running programs and reloads once the earliest program starts or ends.
    private fun scheduleNextUpdate() {
        // Needs three conditions at once: the block is visible, the data has loaded and programs
        // are displayed. This is why it runs both after a load and when the header becomes
        // visible.
        val state = loadedPrograms
        val programs = uiState.value.programsBlocksState as? ProgramsBlocksState.Programs

        if (isBlockVisible && state != null && programs != null) {
            val current = state.current
            if (current.isNotEmpty()) {
                // This job fires every minute after scheduling. It rewrites the progress of
                // the current cards in the latest state. Cards whose id is not in the
                // loaded current list keep their old values.
                ratingsJob?.cancel()
                ratingsJob = scope.launch {
                    while (true) {
                        delay(UPDATE_INTERVAL)

                        // The loop ends once the displayed state stops being Programs, for example
                        // when a reload switches it to Loading or Error.
                        val latest = uiState.value.programsBlocksState as? ProgramsBlocksState.Programs ?: break
                        updateState(
                            latest.copy(
                                currentPrograms = latest.currentPrograms.map { ui ->
                                    when (ui) {
                                        is GenresProgramCardUiModel -> {
                                            val item = current.firstOrNull { it.id == ui.id }
                                            if (item != null) {
                                                ui.copy(
                                                    progress = uiStateMapper.progressOf(item.program)
                                                )
                                            } else {
                                                ui
                                            }
                                        }

                                        else -> ui
                                    }
                                }
                            )
                        )
                    }
                }
            }

            // The next reload is due at the earliest moment when a current program ends or an
            // upcoming one starts.
            val minTimestamp = (state.current.map { it.program.endTime.toEpochMilli() } +
                    state.upcoming.map { it.program.startTime.toEpochMilli() }
                    ).minOrNull()

            // The previous timer is always cancelled. If both lists are empty, no new reload is
            // scheduled.
            scheduledUpdate?.cancel()
            if (minTimestamp != null) {
                scheduledUpdate = scope.launch {
                    // Waits at least one minute. With now at 10:00:00 and the earliest end at
                    // 10:00:30, the wait is 60 s; with the earliest start at 10:15:00, it is 15
                    // minutes.
                    val delayMillis = max(MIN_UPDATE_INTERVAL, minTimestamp - timeProvider.now())
                    logger.logWarning { "Scheduling next update after ${TimeUnit.MILLISECONDS.toSeconds(delayMillis)} s" }
                    delay(delayMillis)
                    reloadPrograms()
                }
            }
        }
    }

    /**
     * Changes only programsBlocksState and keeps the header, chips and teaser fields.
     */
    private fun updateState(programsBlocksState: ProgramsBlocksState) {
        uiState.update { state -> state.copy(programsBlocksState = programsBlocksState) }
    }

    companion object {
        /**
         * Both intervals are 60000 ms: one sets the progress refresh period and the other the
         * shortest wait before a scheduled reload.
         */
        private val UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(1)
        private val MIN_UPDATE_INTERVAL = TimeUnit.MINUTES.toMillis(1)
    }

}
