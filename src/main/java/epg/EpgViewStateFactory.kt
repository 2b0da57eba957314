/*
 * Turns the programme guide input into the screen's layout model: a header bar, an optional
 * favourites section and a channel list, where each row is a channel cell followed by a current
 * and a next program cell. buildUiState builds the favourites first, because the channel list
 * numbers its rows after them and leaves out channels already shown as favourites. Every click or
 * scroll callback attached here only wraps an EpgAction and hands it to input.onAction; this class
 * changes no state itself. The selected channel, the reminder list and the current time are read
 * from their sources each time they are needed.
 */
package epg

import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.catalog2.OnDemandChannel
import app.catalog2.Scheduled
import de.ixviren.mobile.channels.Reminder
import de.ixviren.mobile.ui.epg.R
import androidx.compose.ui.graphics.Color
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.JoynIconButton
import de.ixviren.mobile.ui.widget.MobileTextField
import epg3.EmptySectionCell
import epg3.EpgActionBar
import epg3.EpgChannelCell
import epg3.EpgChannelTimeline
import epg3.EpgContentLayout
import epg3.EpgFavouritesTeaser
import epg3.EpgProgramCell
import epg3.EpgSearchControl
import epg3.EpgSectionHeader
import epg3.ProgramGuideSection
import epg3.ProgramSection
import epg3.UnavailableEpgProgramCell
import app.favorites2.FavoriteChannelsContentHost
import app.favorites2.LastSelectedChannel
import app.favorites2.ReminderRepository
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.toPersistentList
import app.livetv.LorbeRioEntry
import app.livetv.LiveChannelTimeline
import app.livetv.LiveProgramTimeline
import app.livetv.OnDemandChannelTimeline
import app.livetv.OnDemandProgramTimeline as OnDemandTimeline
import app.session2.UserManager
import text.UiText
import app.theme.ColorPalette
import time.TimeFormatter
import time.TimeProvider

internal class EpgViewStateFactory(
    private val timeFormatter: TimeFormatter,
    private val timeProvider: TimeProvider,
    private val userSessionManager: UserManager,
    private val lastSelectedChannelStore: FavoriteChannelsContentHost,
    private val reminderRegistry: ReminderRepository
) {
    /**
     * Read through to the store on every access, so each build sees the latest selection.
     */
    private val selectedChannel: LastSelectedChannel
        get() = lastSelectedChannelStore.lastSelectedChannel

    /**
     * True as soon as the start time is reached, so a program that is running now counts as well,
     * not only one that has ended.
     */
    private fun isPastProgram(program: Scheduled.Live): Boolean {
        return program.startTime <= timeProvider.currentTime
    }


    /**
     * Both sections and every callback capture this input, so a new layout must be built whenever
     * the input changes.
     */
    fun buildUiState(input: EpgContentInput): EpgContentLayout {
        val favourites = buildFavouritesSection(input)
        // Channel rows are numbered after the favourite rows; a teaser or empty message takes one slot
        val startIndex = when (val content = favourites?.content) {
            null -> 0
            is ProgramSection.Content.Teaser, is ProgramSection.Content.Empty -> 1
            is ProgramSection.Content.Rows -> content.rows.size
        }
        val channels = buildChannelSection(input, startIndex)
        // Looks through favourite rows, then channel rows. Rows keep global indices, so the index
        // found is also the scroll target; when nothing is selected the list starts at 0.
        val firstSelectedIndex =
            ((favourites?.content as? ProgramSection.Content.Rows)?.rows
                ?: emptyList()).let { favItems -> favItems + channels.entries }
                .firstOrNull { row -> row.channel.selected }
                ?.index
        // With two favourite rows (0, 1) and the selected channel at channel row 4, the background
        // becomes that channel's colour at alpha 0.1. Otherwise the default palette background is
        // used.
        val backgroundColor = firstSelectedIndex
            ?.let { index ->
                val selectedEntry = ((favourites?.content as? ProgramSection.Content.Rows)?.rows
                    ?: emptyList()).let { favItems -> favItems + channels.entries }
                    .firstOrNull { it.index == index }
                selectedEntry?.channel?.vibrantColor?.copy(alpha = ALPHA)
            }
            ?: ColorPalette.defaultBackground

        // The scroll-start callback sends ScrollingStarted through onRetry.
        return EpgContentLayout(
            backgroundColor = backgroundColor,
            initialScrollToIndex = firstSelectedIndex ?: 0,
            actionBar = buildHeader(input),
            favourites = favourites,
            guide = channels,
            onVisibleIndexesUpdates = { range -> onVisibleRangeChanged(input, range) },
            onScrollingStarted = { onRetry(input) }
        )
    }

    private fun onVisibleRangeChanged(input: EpgContentInput, range: IntRange) {
        input.onAction(EpgAction.VisibleIndexesUpdated(range))
    }

    private fun onRetry(input: EpgContentInput) {
        input.onAction(EpgAction.ScrollingStarted)
    }

    /**
     * Search mode is chosen whenever the query is non-null, even when it is empty. An empty query
     * only disables the clear button.
     */
    private fun buildHeader(input: EpgContentInput): EpgActionBar {
        val query = input.searchQuery.value
        return if (query != null) {
            EpgActionBar.Search(
                onDismiss = { onSearchClicked(input) },
                searchField = MobileTextField(
                    placeholderText = UiText.fromResource(R.string.epg_search_placeholder),
                    value = query,
                    requestFocusImmediately = true,
                    testIdentifier = EpgSearchControl.SEARCH_TEXT_FIELD,
                    onValueChange = { value -> onSearchQueryChanged(input, value) }
                ),
                clearButton = JoynIconButton(
                    iconResId = R.drawable.ic_delete,
                    enabled = query.isNotEmpty(),
                    onClick = { onSearchCleared(input) }
                )
            )
        } else {
            // Each button here is wired to the handler that sends its action: search sends
            // SearchClicked, the filter button sends ChannelsFilterClicked and close sends
            // TimelineFilterClicked. The handler names do not match these actions, so follow the
            // action sent, not the name.
            EpgActionBar.Static(
                onSearchClicked = { onNowClicked(input) },
                channelsFilter = UiText.fromResource(input.channelsFilter.labelId()),
                dateFilter = input.timelineFilter?.labelId?.let { labelId -> UiText.fromResource(labelId()) },
                isLiveFilter = input.timelineFilter == TimelineMode.NOW,
                onFilterClicked = { onPrimeTimeClicked(input) },
                onCloseClicked = { onFilterClicked(input) }
            )
        }
    }

    /**
     * Sent when the search bar is dismissed.
     */
    private fun onSearchClicked(input: EpgContentInput) {
        input.onAction(EpgAction.SearchDismissed)
    }

    private fun onSearchQueryChanged(input: EpgContentInput, value: String) {
        input.onAction(EpgAction.SearchValueChanged(value))
    }

    private fun onSearchCleared(input: EpgContentInput) {
        input.onAction(EpgAction.SearchQueryCleared)
    }

    private fun onNowClicked(input: EpgContentInput) {
        input.onAction(EpgAction.SearchClicked)
    }

    private fun onPrimeTimeClicked(input: EpgContentInput) {
        input.onAction(EpgAction.ChannelsFilterClicked)
    }

    private fun onFilterClicked(input: EpgContentInput) {
        input.onAction(EpgAction.TimelineFilterClicked)
    }

    /**
     * Wraps the raw title as literal text. Progress and click are left null for cells that show
     * neither.
     */
    private fun createProgramItem(
        text: String,
        selected: Boolean,
        time: UiText?,
        vibrantColor: Color,
        timerAction: EpgProgramCell.Action?,
        currentProgramProgress: Float? = null,
        onClick: (() -> Unit)? = null
    ): EpgProgramCell {
        return EpgProgramCell(
            timeText = time,
            programText = UiText.fromString(text),
            vibrantColor = vibrantColor,
            action = timerAction,
            selected = selected,
            currentProgramProgress = currentProgramProgress,
            onClick = onClick
        )
    }


    /**
     * The Plus tag shows only for live channels when the user has no Plus. The VOD tag shows only
     * for on-demand channels.
     */
    private fun createChannelItem(
        channel: Channel2,
        onClick: () -> Unit
    ): EpgChannelCell {
        return EpgChannelCell(
            logo = AvatarImage.urlWithProfile(channel.logoUrl, ImageSpec.ArtLogo210x86),
            showPlusTag = channel.isLive && !userSessionManager.hasPlus(),
            showVodTag = channel is OnDemandChannel,
            showHDTag = channel.isHD,
            selected = selectedChannel.channelId == channel.id,
            vibrantColor = Color(channel.colors.light.value),
            contentDescription = channel.title,
            onClicked = onClick
        )

    }

    /**
     * index advances only when a row is produced, so skipped entries leave no gaps. With
     * startIndex 3 and entries [live, on-demand without timeline, live], the rows get indices 3
     * and 4.
     */
    private fun mapTimelines(
        startIndex: Int,
        input: EpgContentInput,
        timelines: List<LorbeRioEntry>
    ): List<EpgChannelTimeline> {
        var index = 0

        return buildList {
            timelines.forEach {
                val rowIndex = startIndex + index
                val cell = when (it) {
                    is LiveChannelTimeline -> createTimelineItem(rowIndex, input, it)
                    is OnDemandChannelTimeline -> createProgramRow(rowIndex, input, it)
                }

                if (cell != null) {
                    index++
                    add(cell)
                }
            }
        }
    }

    /**
     * Unregistered users get no section at all, so the channel list starts at index 0 and has no
     * header.
     */
    private fun buildFavouritesSection(input: EpgContentInput): ProgramSection? {
        if (!userSessionManager.isRegisteredUser()) {
            return null
        }

        val searchQuery = input.searchQuery.value
        val favouriteTimelines = input.guide.favorites
        val displayedTimelines = when (input.channelsFilter) {
            ChannelFilter.ALL -> favouriteTimelines
            ChannelFilter.PUBLIC -> favouriteTimelines.filter { timeline ->
                Channel2.Category.PUBLIC_VALUE in timeline.channel.categories
            }

            ChannelFilter.SPORTS -> favouriteTimelines.filter { timeline ->
                Channel2.Category.SPORTS in timeline.channel.categories
            }
        }.filter { timeline ->
            matchesSearch(searchQuery, timeline)
        }

        // The teaser shows only when the user has no favourites at all. The empty cell shows when
        // favourites exist but the filter or search removes all of them.
        val content = when {
            favouriteTimelines.isEmpty() -> ProgramSection.Content.Teaser(
                EpgFavouritesTeaser(onClicked = {
                    onFavouritesTeaserClicked(input)
                })
            )

            displayedTimelines.isEmpty() -> ProgramSection.Content.Empty(
                message = EmptySectionCell()
            )

            else -> ProgramSection.Content.Rows(
                rows = mapTimelines(0, input, displayedTimelines).toPersistentList()
            )
        }

        // The title receives the number shown and the total, for example 2 and 5 when the Sports
        // filter keeps two of five favourites.
        return ProgramSection(
            header = EpgSectionHeader(
                iconResId = R.drawable.ic_epg_heart_bordered,
                label = UiText.fromResource(
                    R.string.epg_favourites_section_title,
                    displayedTimelines.size,
                    favouriteTimelines.size
                ),
                action = EpgSectionHeader.Action(
                    UiText.fromResource(R.string.epg_favorites_edit),
                    {
                        onEditFavourites(input)
                    }
                )
            ),
            content = content
        )
    }

    private fun onFavouritesTeaserClicked(input: EpgContentInput) {
        input.onAction(EpgAction.FavouritesTeaserClicked)
    }

    private fun onEditFavourites(input: EpgContentInput) {
        input.onAction(EpgAction.FavouritesEditClicked)
    }

    /**
     * The channel list is chosen by filter from the guide's precomputed lists. Only the favourites
     * are filtered by category here.
     */
    private fun buildChannelSection(
        input: EpgContentInput,
        startIndex: Int
    ): ProgramGuideSection {
        val existingIds = input.guide.favorites.map { entry -> entry.channel.id }
        val candidates = when (input.channelsFilter) {
            ChannelFilter.ALL -> input.guide.all
            ChannelFilter.PUBLIC -> input.guide.public
            ChannelFilter.SPORTS -> input.guide.sports
        }

        val searchQuery = input.searchQuery.value
        // Channels already listed among the favourites are left out here
        val entries =
            candidates
                .filter { channel ->
                    (!existingIds.contains(channel.channel.id) && matchesSearch(searchQuery, channel))
                }
                .let { channels -> mapTimelines(startIndex, input, channels) }

        // The header appears only when a favourites section took at least one slot before this
        // list.
        val header = if (startIndex > 0)
            EpgSectionHeader(
                iconResId = R.drawable.ic_epg_channel_list,
                label = UiText.fromResource(R.string.epg_channels_section_title),
                action = null
            ) else null

        // Shown when filtering, search or exclusion of favourites leaves no rows.
        val messageCell = if (entries.isEmpty()) EmptySectionCell() else null
        return ProgramGuideSection(
            header = header,
            entries = entries,
            emptySectionCell = messageCell
        )
    }

    /**
     * Without a timeline, both cells become unavailable slots. Tapping the channel cell then
     * selects a null program.
     */
    private fun createTimelineItem(
        index: Int,
        input: EpgContentInput,
        timeline: LiveChannelTimeline
    ): EpgChannelTimeline {
        val channel = timeline.timeline
        val onProgramSelected: (Scheduled.Live?) -> Unit = { program ->
            onProgramSelected(input, timeline, index, program)
        }
        // Tapping the channel cell selects whatever is currently airing, or null when nothing is.
        val onTimelineCellClick: () -> Unit = {
            onTimelineClicked(onProgramSelected, channel)
        }
        val channelCell = createChannelItem(
            timeline.channel,
            onTimelineCellClick
        )
        // The current program is highlighted, and can be tapped, only once it has started and its
        // channel is the selected one. Before its start it carries a reminder action instead.
        val mainProgram = channel?.current?.let { program ->
            val isPastProgram = isPastProgram(program)
            createProgramItem(
                program.title,
                channelCell.selected && isPastProgram,
                formatTimeRange(program),
                channelCell.vibrantColor,
                createReminderAction(timeline.channel, program, input),
                calculateProgress(program),
                if (!isPastProgram) {
                    null
                } else {
                    {
                        onProgramTapped(onProgramSelected, program)
                    }
                }
            )
        } ?: createEmptySlot(channelCell.selected, channelCell.vibrantColor) {
            onTimelineEmptyTapped(onProgramSelected)
        }
        // Only the first upcoming program is shown. It is never highlighted and has no tap handler
        // of its own.
        val upcomingProgram =
            channel?.upcoming?.firstOrNull()
                ?.let { program ->
                    createProgramItem(
                        program.title,
                        false,
                        formatTimeRange(program),
                        channelCell.vibrantColor,
                        createReminderAction(timeline.channel, program, input)
                    )
                }
                ?: createEmptySlot(false, channelCell.vibrantColor)

        return EpgChannelTimeline(
            index = index,
            channel = channelCell,
            current = mainProgram,
            upcoming = upcomingProgram,
            restoreEvents = input.restoreEvents,
            onVisibleIndexesUpdates = { range ->
                onTimelineRangeChanged(input, index, range)
            }
        )
    }

    /**
     * Reports the channel, the program (possibly null) and the row index.
     */
    private fun onProgramSelected(
        input: EpgContentInput,
        timeline: LiveChannelTimeline,
        index: Int,
        program: Scheduled.Live?,
    ) {
        input.onAction(EpgAction.LiveContentSelected(timeline.channel, program, index))
    }

    private fun onTimelineClicked(onProgramSelected: (Scheduled.Live?) -> Unit, timeline: LiveProgramTimeline?) {
        onProgramSelected.invoke(timeline?.current)
    }

    private fun onProgramTapped(onProgramSelected: (Scheduled.Live?) -> Unit, program: Scheduled.Live?) {
        onProgramSelected.invoke(program)
    }

    private fun onTimelineEmptyTapped(onProgramSelected: (Scheduled.Live?) -> Unit) {
        onProgramSelected.invoke(null)
    }

    private fun onTimelineRangeChanged(input: EpgContentInput, index: Int, range: IntRange) {
        input.onAction(EpgAction.TimelineCellVisibleIndexesUpdated(index, range))
    }

    /**
     * Returns null when the channel has no timeline; mapTimelines then skips the row without using
     * up an index.
     */
    private fun createProgramRow(
        index: Int,
        input: EpgContentInput,
        timeline: OnDemandChannelTimeline
    ): EpgChannelTimeline? {
        val programTimeline: OnDemandTimeline = timeline.timeline ?: return null
        val onProgramSelected: (Scheduled.OnDemand) -> Unit = { program ->
            onRowProgramClicked(input, timeline, index, program)
        }
        val mainProgram = programTimeline.current
        // The channel cell, the play buttons and both program cells all select a program. The
        // channel cell and the first cell select the current program; the second cell and its play
        // button select the first upcoming one.
        val channelItem = createChannelItem(timeline.channel) {
            onRowTapped(onProgramSelected, mainProgram)
        }

        // A program cell is highlighted when its link path equals the last selected on-demand
        // video id.
        return EpgChannelTimeline(
            index = index,
            channel = channelItem,
            current = createProgramItem(
                mainProgram.title,
                mainProgram.linkPath == selectedChannel.odcVideoId,
                formatDuration(mainProgram),
                channelItem.vibrantColor,
                createPlayAction(onProgramSelected, mainProgram),
                onClick = {
                    onRowInfoClicked(onProgramSelected, mainProgram)
                }
            ),
            upcoming = programTimeline.upcoming
                .firstOrNull()
                ?.let { program ->
                    createProgramItem(
                        program.title,
                        program.linkPath == selectedChannel.odcVideoId,
                        formatDuration(program),
                        channelItem.vibrantColor,
                        createPlayAction(onProgramSelected, program),
                        onClick = {
                            onRowRemindClicked(onProgramSelected, program)
                        }
                    )
                } ?: createEmptySlot(false, channelItem.vibrantColor),
            restoreEvents = input.restoreEvents,
            onVisibleIndexesUpdates = { range ->
                onRowRangeChanged(input, index, range)
            }
        )
    }


    private fun onRowProgramClicked(input: EpgContentInput, timeline: OnDemandChannelTimeline, index: Int, program: Scheduled.OnDemand) {
        input.onAction(EpgAction.OnDemandContentSelected(timeline.channel, program, index))
    }

    private fun createPlayAction(
        onProgramSelected: (Scheduled.OnDemand) -> Unit,
        program: Scheduled.OnDemand
    ): EpgProgramCell.Action {
        return EpgProgramCell.Action(
            iconResId = R.drawable.ic_play,
            contentDescription = "Play icon",
            onClick = {
                onPlayClicked(onProgramSelected, program)
            }
        )
    }

    private fun onPlayClicked(onProgramSelected: (Scheduled.OnDemand) -> Unit, program: Scheduled.OnDemand) {
        onProgramSelected.invoke(program)
    }

    private fun onRowTapped(onProgramSelected: (Scheduled.OnDemand) -> Unit, program: Scheduled.OnDemand) {
        onProgramSelected.invoke(program)
    }

    private fun onRowInfoClicked(onProgramSelected: (Scheduled.OnDemand) -> Unit, program: Scheduled.OnDemand) {
        onProgramSelected.invoke(program)
    }

    private fun onRowRemindClicked(onProgramSelected: (Scheduled.OnDemand) -> Unit, program: Scheduled.OnDemand) {
        onProgramSelected.invoke(program)
    }

    private fun onRowRangeChanged(input: EpgContentInput, index: Int, range: IntRange) {
        input.onAction(EpgAction.TimelineCellVisibleIndexesUpdated(index, range))
    }

    /**
     * Starting at 10:00 with a 60-minute duration and now at 10:15 gives 0.25. The duration floor
     * of 1 ms avoids dividing by zero, and the clamp keeps the value at 0 before the start and at
     * 1 after the end.
     */
    private fun calculateProgress(program: Scheduled.Live): Float {
        val now = timeProvider.currentTimeMillis()
        val totalDuration = program.durationMillis.coerceAtLeast(1)
        val elapsed = now - program.startTime.toEpochMilli()

        return (elapsed.toFloat() / totalDuration).coerceIn(0f, 1f)
    }

    /**
     * Only programs that have not started yet get a reminder action. A null or already running
     * program gets none.
     */
    private fun createReminderAction(
        channel: LiveChannel,
        program: Scheduled.Live?,
        input: EpgContentInput
    ): EpgProgramCell.Action? {
        if (program == null || isPastProgram(program)) {
            return null
        }

        // A reminder is identified by its channel id followed by the program's start time
        val reminderId = channel.id + program.startTime.toEpochMilli()
        // Whether the reminder is set is taken from the current value of the reminder flow. The
        // icon therefore reflects the state at build time until the next build.
        val reminder = Reminder(
            channelId = channel.id,
            startsAt = program.startTime.toEpochMilli(),
            title = program.title,
            id = reminderId,
            startTime = formatTime(program.startTime),
            isReminderSet = reminderRegistry.remindersFlow.value.any { it.id == reminderId },
            livestreamId = channel.path
        )

        return EpgProgramCell.Action(
            iconResId = if (reminder.isReminderSet) {
                R.drawable.ic_reminder_filled
            } else {
                R.drawable.ic_reminder_outline
            },
            contentDescription = if (reminder.isReminderSet) "Set reminder" else "Unset reminder",
            onClick = {
                onReminderToggled(input, reminder)
            }
        )
    }

    private fun onReminderToggled(input: EpgContentInput, reminder: Reminder) {
        input.onAction(EpgAction.ReminderClicked(reminder))
    }

    /**
     * Used wherever there is no program to show. It is clickable only when a handler is passed in.
     */
    private fun createEmptySlot(
        selected: Boolean,
        vibrantColor: Color,
        onClick: (() -> Unit)? = null
    ): UnavailableEpgProgramCell =
        UnavailableEpgProgramCell(
            vibrantColor = vibrantColor,
            selected = selected,
            onClicked = onClick
        )


    /**
     * A null or empty query matches every entry. Otherwise the query must appear, ignoring case,
     * in the joined text of the channel title and the titles of the current and upcoming programs.
     */
    private fun matchesSearch(searchQuery: String?, guideEntry: LorbeRioEntry): Boolean {
        if (searchQuery.isNullOrEmpty()) return true

        val searchableFields = buildList {
            add(guideEntry.channel.title)
            guideEntry.timeline?.let { timeline ->
                timeline.current?.let {
                    add(it.title)
                }
                timeline.upcoming?.forEach {
                    add(it.title)
                }
            }
        }
        return searchableFields.joinToString("").contains(searchQuery, ignoreCase = true)
    }

    private fun formatTime(instant: Instant): String {
        // The pattern is always 24-hour HH:mm with the German locale, whatever the device
        // settings, for example 20:15.
        return timeFormatter.format(Date.from(instant), SimpleDateFormat("HH:mm", Locale.GERMANY))
    }

    private fun formatDuration(program: Scheduled.OnDemand): UiText {
        // Whole minutes, truncated: 5399 seconds give 89.
        val minutes = TimeUnit.SECONDS.toMinutes(program.durationSeconds)
        return UiText.fromResource(R.string.epg_duration_minutes, minutes)
    }

    private fun formatTimeRange(program: Scheduled.Live): UiText {
        val startTime = formatTime(program.startTime)
        val endTime = formatTime(program.endTime)
        // For example 20:15 - 21:45.
        return UiText.fromString("$startTime - $endTime")
    }

    private companion object {

        /**
         * Alpha of the selected channel's colour when it is used as the screen background.
         */
        const val ALPHA = 0.1f
    }
}
