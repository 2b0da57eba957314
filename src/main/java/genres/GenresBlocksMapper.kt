/*
 * Turns a GenresPrograms result into the state for the genre page blocks. The result is either an
 * empty-state info section, or a Programs state holding a current card list, an upcoming card list
 * and an info section. buildBlocks picks the state and calls buildCards once per block. buildCards
 * maps each ProgramKeyed to a GenresProgramCardUiModel and appends one trailing EPG card. Every
 * click lambda first sends a navigation or reminder action through onAction, then a TrackingAction
 * that carries lane and teaser positions. progressOf derives the live progress bar from the
 * injected time provider.
 */
package genres

import app.analytics.events.ReminderScheduled
import app.analytics.events.TeaserClicked
import app.catalog2.CompilationItem
import app.catalog2.Episode
import app.catalog2.LiveChannel
import app.catalog2.Movie
import app.catalog2.OnDemandChannel
import app.catalog2.Scheduled
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import app.favorites2.ReminderRepository
import livepage.grid.ChannelGridAction.ChannelCardClicked
import livepage.grid.ChannelGridAction.LiveTvClicked
import genres.GenresEvent.ReminderButtonClicked
import genres.GenresEvent.TrackingAction
import graphics.ColorCodec.parse
import java.time.Instant
import app.livetv.ProgramKeyed
import resources.ResourceProvider
import app.session2.UserManager
import text.UiText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import time.TimeFormatter
import app.time.TimeProvider

/**
 * Holds no mutable state. Reminders, session and clock are read each time cards are built or a
 * click is handled.
 */
class GenresBlocksMapper internal constructor(
    private val timeFormatter: TimeFormatter,
    private val timeProvider: TimeProvider,
    private val reminderRegistry: ReminderRepository,
    private val resourceProvider: ResourceProvider,
    private val userSessionManager: UserManager,
) {

    /**
     * Formats in 24-hour form with the German locale, so a 20:15 start prints as "20:15". A new
     * SimpleDateFormat is created on every call.
     */
    private fun formatTime(instant: Instant) = timeFormatter.format(
        Date.from(instant),
        SimpleDateFormat("HH:mm", Locale.GERMANY),
    )

    /**
     * All cards of a block share its lane position. The trailing EPG card is counted in
     * teasersCount (programs.size + 1) and takes teaserPosition programs.size, right after the
     * last program card.
     */
    private fun buildCards(
        programs: List<ProgramKeyed>,
        blockLayoutPosition: Int,
        onAction: (app.page.NavigationAction) -> Unit,
        isLiveBlock: Boolean,
    ): List<GenresInfoTeaser> {
        // An empty program list yields no cards at all, not even the trailing EPG card.
        if (programs.isEmpty()) return emptyList()

        // Both strings are resolved once per block and captured by the EPG card's click tracking.
        val epgCardTitle = resourceProvider.getString(R.string.genres_epg_card_button_title)
        val blockTitle = resourceProvider.getString(titleResource(isLiveBlock))

        // Trailing card of the block, counted after all program cards
        val epgCard = GenresEpgCardUiModel(
            onClick = {
                onAction(LiveTvClicked)
                onAction(
                    TrackingAction(
                        event = TeaserClicked(
                            assetTitle = epgCardTitle,
                            laneLabel = blockTitle,
                            lanePosition = blockLayoutPosition,
                            teaserPosition = programs.size,
                            teasersCount = programs.size + 1,
                        ),
                    ),
                )
            },
        )

        // Lazy, so the reminder repository is only read when an upcoming, non-on-demand card needs
        // its state, and at most once per buildCards call. The click handler reads the same cached
        // list, so its Set/Unset label reflects the reminders as they were when the cards were
        // built.
        val lazyReminderIds = lazy { reminderRegistry.getReminders().map { it.id } }

        val genreCards = programs.mapIndexed { index, programKeyed ->
            val channel = programKeyed.channel
            val program = programKeyed.program
            // Drives both the VOD tag and the on-demand flag of the channel click action.
            val isOnDemand = channel is OnDemandChannel

            // Live programs carry genres directly. On-demand programs take them from the asset
            // when it is a Movie, Episode or CompilationItem, and any other asset gives an empty
            // list and thus an empty subtitle.
            val programGenres = when (program) {
                is Scheduled.Live -> program.genres
                is Scheduled.OnDemand -> when (val asset = program.asset) {
                    is Movie -> asset.genres
                    is Episode -> asset.genres
                    is CompilationItem -> asset.genres
                    else -> emptyList()
                }
            }
            // The background image falls back from liveStill to heroLandscape to primary, taking
            // the first that is not null.
            val images = program.images

            // Genre names are joined with " • ", so Drama and Crime give "Drama • Crime". The live
            // tag needs both a live block and a LiveChannel. The plus tag depends on
            // channel.isLive and the user not having a free trial, in either block.
            GenresProgramCardUiModel(
                id = programKeyed.id,
                title = UiText.of(program.title),
                subtitle = UiText.of(programGenres.joinToString(" • ") { it.name }),
                vibrantColor = parse(channel.colors.dark.value),
                channelLogo = MediaSource2.Factory.urlWithProfile(
                    url = channel.logoUrl,
                    profile = ImageSpec.ArtLogo210x86,
                ),
                backgroundImage = MediaSource2.Factory.urlWithProfile(
                    url = images.liveStill
                        ?: images.heroLandscape
                        ?: images.primary,
                    profile = ImageSpec.LiveStill,
                ),
                programDuration = UiText.resource(
                    R.string.program_duration,
                    formatTime(program.startTime),
                    formatTime(program.endTime),
                ),
                progress = if (isLiveBlock) progressOf(program) else null,
                showLiveTag = isLiveBlock && channel is LiveChannel,
                showVodTag = isOnDemand,
                showPlusTag = channel.isLive && !userSessionManager.hasFreeTrial(),
                reminderState = when {
                    // A reminder toggle is offered only in the upcoming block and only for
                    // channels that are not on demand. Every other card gets a null reminder
                    // state.
                    !isLiveBlock && channel !is OnDemandChannel -> GenresProgramCardUiModel.ReminderState(
                        selected = lazyReminderIds.value.contains(programKeyed.id),
                        onClicked = {
                            val reminderAction = if (lazyReminderIds.value.contains(programKeyed.id)) {
                                "Reminder Unset"
                            } else {
                                "Reminder Set"
                            }
                            onAction(ReminderButtonClicked(programKeyed.id))
                            onAction(
                                TrackingAction(
                                    ReminderScheduled(
                                        eventName = reminderAction,
                                        reminderTime = program.startTime.toEpochMilli(),
                                        lanePosition = blockLayoutPosition,
                                        laneLabel = resourceProvider.getString(R.string.genres_upcoming_block_title),
                                        livestreamId = channel.path,
                                        assetId = (program as? Scheduled.OnDemand)?.linkPath,
                                        laneType = "GENRE",
                                        teaserPosition = index,
                                        teaserCount = programs.size + 1,
                                        useBrazePush = false,
                                        elementLabel = program.title,
                                    ),
                                ),
                            )
                        },
                    )
                    else -> null
                },
                onClicked = {
                    val event = TeaserClicked(
                        channelId = channel.id,
                        livestreamId = channel.path,
                        assetId = (program as? Scheduled.OnDemand)?.linkPath,
                        assetTitle = program.title,
                        laneLabel = resourceProvider.getString(titleResource(isLiveBlock)),
                        lanePosition = blockLayoutPosition,
                        teaserPosition = index,
                        teasersCount = programs.size + 1,
                    )
                    onAction(
                        ChannelCardClicked(
                            channelId = channel.id,
                            isOnDemandChannel = isOnDemand,
                        ),
                    )
                    onAction(TrackingAction(event = event))
                },
            )
        }.plus(epgCard)

        // The list always ends with the EPG card when programs is non-empty.
        return genreCards
    }

    /**
     * Selects the lane title used both for the EPG card's tracking and for the program cards'
     * click tracking.
     */
    private fun titleResource(isLiveBlock: Boolean) =
        if (isLiveBlock) R.string.genres_current_block_title
        else R.string.genres_upcoming_block_title

    /**
     * Lane positions build on the given base. The current block sits at base + 1. The upcoming
     * block sits at base + 2 when current programs exist, otherwise at base + 1. Example: base 3
     * with current programs puts current at 4 and upcoming at 5; with no current programs,
     * upcoming sits at 4.
     */
    internal fun buildBlocks(
        genresPrograms: GenresPrograms,
        blockLayoutPosition: Int,
        onAction: (app.page.NavigationAction) -> Unit,
    ): ProgramsBlocksState =
        when {
            // Only when both lists are empty does the page show the empty-state section. That
            // section is tracked as a single teaser at position 0 of 1, with the info block title
            // as its lane label.
            genresPrograms.current.isEmpty() && genresPrograms.upcoming.isEmpty() -> {
                ProgramsBlocksState.Empty(
                    info = GenresInfoSectionUiModel(
                        title = UiText.resource(R.string.genres_empty_content_title),
                        subtitle = UiText.resource(R.string.genres_empty_content_description),
                        onClick = {
                            val buttonTitle = resourceProvider.getString(R.string.genres_epg_card_button_title)
                            val blockTitle = resourceProvider.getString(R.string.genres_info_block_title)
                            onAction(LiveTvClicked)
                            onAction(
                                TrackingAction(
                                    event = TeaserClicked(
                                        assetTitle = buttonTitle,
                                        laneLabel = blockTitle,
                                        lanePosition = blockLayoutPosition,
                                        teaserPosition = 0,
                                        teasersCount = 1,
                                    ),
                                ),
                            )
                        },
                    ),
                )
            }

            else -> {
                // Reached when at least one list has programs. The empty list then becomes an
                // empty card list through buildCards.
                ProgramsBlocksState.Programs(
                    currentProgramsBlockTitle = UiText.resource(R.string.genres_current_block_title),
                    currentPrograms = buildCards(
                        programs = genresPrograms.current,
                        blockLayoutPosition = blockLayoutPosition + 1,
                        onAction = onAction,
                        isLiveBlock = true,
                    ),
                    upcomingProgramsBlockTitle = UiText.resource(R.string.genres_upcoming_block_title),
                    upcomingPrograms = buildCards(
                        programs = genresPrograms.upcoming,
                        blockLayoutPosition = (if (genresPrograms.current.isNotEmpty()) 2 else 1) + blockLayoutPosition,
                        onAction = onAction,
                        isLiveBlock = false,
                    ),
                    info = GenresInfoSectionUiModel(
                        title = null,
                        subtitle = UiText.resource(R.string.genres_epg_find_more_description),
                        onClick = {
                            val titleResource = if (genresPrograms.current.isEmpty()) {
                                // With no current programs, the info click is labeled with the
                                // upcoming block's title.
                                R.string.genres_upcoming_block_title
                            } else {
                                // Whenever current programs exist, the current block's title is
                                // used, even if upcoming programs also exist.
                                R.string.genres_current_block_title
                            }

                            val buttonTitle = resourceProvider.getString(R.string.genres_epg_card_button_title)
                            val blockTitle = resourceProvider.getString(titleResource)
                            val position = (
                                blockLayoutPosition + if (
                                    genresPrograms.current.isNotEmpty() && genresPrograms.upcoming.isNotEmpty()
                                ) {
                                    // With both blocks present, the info section is tracked two
                                    // lanes after the base. Example: base 3 gives position 5.
                                    2
                                } else {
                                    // With only one block present, the info section is tracked at
                                    // base + 1.
                                    1
                                }
                                )

                            onAction(LiveTvClicked)
                            onAction(
                                TrackingAction(
                                    event = TeaserClicked(
                                        assetTitle = buttonTitle,
                                        laneLabel = blockTitle,
                                        lanePosition = position,
                                        teaserPosition = 0,
                                        teasersCount = 1,
                                    ),
                                ),
                            )
                        },
                    ),
                )
            }
        }

    // Share of the program's airtime already elapsed, clamped to [0, 1]
    fun progressOf(program: Scheduled): Float {
        // Start, end and the provider's now are all compared in epoch milliseconds.
        val start = program.startTime.toEpochMilli()

        val end = program.endTime.toEpochMilli()

        val timeElapsed = timeProvider.now() - start

        // The floor of 1 ms keeps the division finite when a program has zero length or ends
        // before it starts.
        val totalTime = (end - start).toFloat().coerceAtLeast(1f)

        // Example: a program from 20:00 to 21:00 viewed at 20:15 gives 900,000 / 3,600,000 = 0.25.
        // Before the start the negative ratio becomes 0, and after the end the ratio above 1
        // becomes 1.
        return (timeElapsed / totalTime).coerceIn(0f, 1f)
    }
}
