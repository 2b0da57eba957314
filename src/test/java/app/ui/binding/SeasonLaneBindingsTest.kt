/*
 * Robolectric tests that inflate the episodes tab and the programme-guide lane inside
 * InjectingLaneActivity, call bindLane with prepared states, and read the views that result. The
 * activity's generatedComponent supplies hand-made collaborators, and the fake reminder repository
 * and scheduler share state with the activity's scheduled and reminderStore fields, which the
 * tests read and change. Each test builds a fresh activity, inflates a layout under the app theme
 * and binds it through the view-binding classes. Where binding queues work, a test idles the main
 * looper before it asserts. Cards and tiles come from each list's own adapter, called directly, so
 * no layout pass is needed.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadButtonConfig
import app.download.DownloadButtonController
import app.download.DownloadEvent2
import app.download.DownloadLayout
import app.eventsink.EventSource
import app.favorites2.ReminderRepository
import app.model2.Stream
import app.model2.Tier
import app.reminder.ReminderScheduler
import app.tracking.list.TrackingEventQueue
import app.tracking10.LegacyTracker
import de.ixviren.mobile.app.epg.EpgData
import de.ixviren.mobile.app.epg.TileState
import de.ixviren.mobile.app.epg.TilesLaneState
import de.ixviren.mobile.app.epg.lane.EpgTilesLaneView
import de.ixviren.mobile.app.epg.lane.EpgTilesLaneViewInjector
import de.ixviren.mobile.app.epg.lane.EpgTilesLaneViewMembersInjector
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.channels.Reminder
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import tracking.EventTracker
import app.lane.LaneType
import app.season.cover.SeasonCover
import app.seasons.SeasonLane
import app.ui.format.EpisodeFormatter
import app.ui.util.ContextStringSource
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.FormatSeasonLaneView
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.FormatSeasonLaneViewInjector
import de.ixviren.mobile.app.detail.series.format.tabs.folgen.FormatSeasonLaneViewMembersInjector
import de.ixviren.ui.error.ErrorView
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.prirodor.R
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.GregorianCalendar

/** The series' episodes tab and the programme guide's channel lane: their bindings, and the rules of those lanes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeasonLaneBindingsTest {

    /** A bare activity whose component injects the season lanes, as the app's activity component must. */
    class InjectingLaneActivity : AppCompatActivity(), fx.b_2<Any> {
        /**
         * Every flag reads as off, both for the navigator and for the ads marking gate.
         */
        private val flags = object : FeatureFlags { override fun isEnabled(flag: FeatureFlag) = false }
        // Not reached: the ads marking is off by flag before the user is asked.
        private val user = java.lang.reflect.Proxy.newProxyInstance(
            app.session2.UserManager::class.java.classLoader, arrayOf(app.session2.UserManager::class.java)
        ) { _, _, _ -> throw UnsupportedOperationException() } as app.session2.UserManager
        /**
         * Both members throw, so in these tests the season lanes must not read download state or
         * build a download layout; this controller is handed to the lane as its episode source.
         */
        private val downloads = object : DownloadButtonController {
            override val state: StateFlow<EventSource<DownloadEvent2>> get() = throw UnsupportedOperationException()
            override fun createLayout(
                config: DownloadButtonConfig,
                onDisplayDownloadLayout: (ComposableContent?) -> Unit,
                onDisplayDownloadDialog: (ComposableContent?) -> Unit,
            ): DownloadLayout = throw UnsupportedOperationException()
        }

        /**
         * Collects each reminder the fake scheduler receives, in order; the guide test expects
         * exactly one of them after a single tap.
         */
        val scheduled = mutableListOf<Reminder>()
        /**
         * Backs the fake repository's hasReminder, remindersFlow and getReminders, so assigning a
         * new value changes which programmes the lane sees as reminded on its next bind.
         */
        val reminderStore = MutableStateFlow<List<Reminder>>(emptyList())
        /**
         * Every call on this proxy returns null; its only use is to feed the TrackingEventQueue
         * given to the guide lane.
         */
        private val legacyTracker = java.lang.reflect.Proxy.newProxyInstance(
            LegacyTracker::class.java.classLoader, arrayOf(LegacyTracker::class.java)
        ) { _, _, _ -> null } as LegacyTracker

        /**
         * One object serves both injector interfaces, so whichever lane asks through
         * generatedComponent gets the same collaborators and the same shared state.
         */
        private val component = object : FormatSeasonLaneViewInjector, EpgTilesLaneViewInjector {
            override fun inject(view: EpgTilesLaneView) {
                EpgTilesLaneViewMembersInjector.injectGlide(view, com.bumptech.glide.Glide.with(this@InjectingLaneActivity))
                EpgTilesLaneViewMembersInjector.injectPresenterFactory(view, TrackingEventQueue(legacyTracker))
                EpgTilesLaneViewMembersInjector.injectNavigator(
                    view, BottomNavController(this@InjectingLaneActivity, object : EventTracker {
                        override fun track(event: app.analytics.AnalyticsEvent) {}
                    }, flags)
                )
                // Adding, saving and removing all throw, so a reminder tap has to go through the
                // scheduler and must not write to this repository.
                EpgTilesLaneViewMembersInjector.injectTileFactory(view, object : ReminderRepository {
                    override fun addReminder(reminder: Reminder) = throw UnsupportedOperationException()
                    override fun saveReminder(reminder: Reminder) = throw UnsupportedOperationException()
                    override fun removeReminder(reminder: Reminder) = throw UnsupportedOperationException()
                    // Matches on the reminder id alone; no other field of the stored reminders is
                    // compared.
                    override fun hasReminder(id: String) = reminderStore.value.any { it.id == id }
                    override val remindersFlow: StateFlow<List<Reminder>> get() = reminderStore
                    override fun getReminders(): List<Reminder> = reminderStore.value
                })
                // Records each reminder instead of scheduling it, and registers no permission
                // launcher.
                EpgTilesLaneViewMembersInjector.injectDataProvider(view, object : ReminderScheduler {
                    override fun registerPermissionLauncher() {}
                    override fun schedule(reminder: Reminder) { scheduled += reminder }
                })
            }

            // The season lane's three slots receive the ads gate, the episode formatter that reads
            // strings from the activity, and the throwing download controller.
            override fun injectView(formatSeasonLaneView: FormatSeasonLaneView) {
                FormatSeasonLaneViewMembersInjector.injectLaneAdapter(formatSeasonLaneView, uihelpers.AdsMarkingGate(flags, user))
                FormatSeasonLaneViewMembersInjector.injectLaneListener(
                    formatSeasonLaneView, EpisodeFormatter(ContextStringSource(this@InjectingLaneActivity))
                )
                FormatSeasonLaneViewMembersInjector.injectEpisodeSource(formatSeasonLaneView, downloads)
            }
        }

        override fun generatedComponent(): Any = component
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so views
     * inflated from it can be attached and measured.
     */
    private fun activity() = Robolectric.buildActivity(InjectingLaneActivity::class.java).setup().get()

    /**
     * Inflates under AppTheme so that theme attributes in the layouts resolve. The parent is null,
     * so no parent layout params apply. The cast is unchecked: a wrong T fails with
     * ClassCastException only where the result is used as T.
     */
    private fun <T : View> InjectingLaneActivity.inflate(layout: Int): T =
        @Suppress("UNCHECKED_CAST")
        (LayoutInflater.from(ContextThemeWrapper(this, R.style.AppTheme)).inflate(layout, null) as T)

    /**
     * Runs every task queued on the main looper, so any work a lane posts while binding has
     * finished before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Three covers of one series, season1 to season3, numbered 1 to 3. seasons[1] is season2, the
     * season that the episodes below belong to.
     */
    private val seasons = (1..3).map { SeasonCover("series", "season$it", seasonNumber = it) }

    /**
     * Builds a season-2 episode that sets only its id, title, playable id, numbers and optional
     * end of availability; every other field is null. Its series colour is #00FF00, unlike the
     * #FF0000 the plus test expects on the lane.
     */
    private fun episode(number: Int, title: String, endsAt: java.util.Date? = null) = EpisodeCover(
        id = "episode$number", texts = listOf(CoverText(title, CoverTextType.TITLE)), vibrantColor = null, images = null,
        brands = null, genres = null, contentType = null, playableId = "playable$number", duration = null,
        resumePosition = null, availabilityEndsAt = endsAt, parentAssetId = "series", licenseTypes = null, tracking = null,
        episodeNumber = number, seasonNumber = 2, airDate = null, createdAt = null, seasonId = "season2",
        videoQuality = null, trackingBrand = null, seriesVibrantColor = "#00FF00",
    )

    /** Creates and binds the lane's card at [position] through the lane's own adapter. */
    private fun FormatSeasonLaneView.card(position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = SeasonLaneViewBinding.bind(this).episodesList.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Both bind calls wrap the same view, so the list used as parent is the one whose adapter
        // is read. The holder stays detached and is read directly.
        val holder = adapter.createViewHolder(SeasonLaneViewBinding.bind(this).episodesList, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun eachBindingInflatesItsLayoutAndBindsItsViews() {
        val activity = activity()

        val tab = activity.inflate<ConstraintLayout>(R.layout.fragment_episodes_tab)
        val binding = EpisodesTabBinding.bind(tab)
        assertSame(tab, binding.root)
        assertEquals(ErrorView::class.java, binding.errorView.javaClass)
        // The tab holds two separate season lanes, one for each lane type.
        assertNotSame(binding.plusSeasonLane, binding.standardSeasonLane)
        for (lane in listOf(binding.plusSeasonLane, binding.standardSeasonLane)) {
            val season = SeasonLaneViewBinding.bind(lane)
            // The adapters are already in place straight after inflation, before any bindLane
            // call; only their simple class names are checked.
            assertEquals("PlayableCoverAdapter", season.episodesList.adapter!!.javaClass.simpleName)
            assertEquals("SeasonSpinnerAdapter", season.seasonSpinner.adapter!!.javaClass.simpleName)
        }
    }

    @Test
    fun seasonLaneAsksForItsSeasonThenShowsItsNumberedEpisodes() {
        val activity = activity()
        val tab = activity.inflate<ConstraintLayout>(R.layout.fragment_episodes_tab)
        activity.setContentView(tab)
        val lane = EpisodesTabBinding.bind(tab).standardSeasonLane
        // Records each page request as a season and an offset; the third argument is ignored.
        val asked = mutableListOf<Pair<SeasonCover, Int>>()

        // Seasons without episodes: the lane selects its season in the spinner and asks for that season's first page.
        lane.bindLane(SeasonLane(seasons = seasons, selectedSeason = seasons[1]), null, { season, offset, _ -> asked += season to offset },
            { _, _, _, _, _ -> }, LaneType.STANDARD_LANE, "Episodes")
        idle()
        // Only the first request is checked; offset 0 is the first page of seasons[1].
        assertEquals(seasons[1] to 0, asked.first())
        // Spinner position 1 is the index of the selected season in the seasons list.
        assertEquals(1, SeasonLaneViewBinding.bind(lane).seasonSpinner.selectedItemPosition)

        // The season's episodes arrive: numbered titles, and the availability tag only where the episode ends.
        val endsAt = GregorianCalendar(2026, 11, 31).time
        // Same selected season as before, now with two episodes; only the first has an end of
        // availability.
        lane.bindLane(
            SeasonLane(seasons = seasons, selectedSeason = seasons[1], episodes = listOf(episode(1, "Pilot", endsAt), episode(2, "Second"))),
            null, { season, offset, _ -> asked += season to offset }, { _, _, _, _, _ -> }, LaneType.STANDARD_LANE, "Episodes",
        )
        idle()
        assertEquals(View.VISIBLE, lane.visibility)
        val first = lane.card(0)
        // A title reads as the episode number, a dot, a space, then the title, so 1 and Pilot give
        // "1. Pilot".
        assertEquals("1. Pilot", first.findViewById<TextView>(R.id.episode_title).text.toString())
        // Calendar months count from zero, so the month index 11 passed above appears as 12 in the
        // tag.
        assertEquals("Until 31.12.2026", first.findViewById<TextView>(R.id.availability_info).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.availability_info_gradient).visibility)
        val second = lane.card(1)
        assertEquals("2. Second", second.findViewById<TextView>(R.id.episode_title).text.toString())
        // Without an end of availability, both the tag and its gradient are GONE, not merely
        // invisible.
        assertEquals(View.GONE, second.findViewById<View>(R.id.availability_info).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.availability_info_gradient).visibility)
    }

    @Test
    fun plusLaneGetsItsHeaderAndTheSeriesColourLoadingShowsTheShimmerAndNoSeasonsHideTheLane() {
        val activity = activity()
        val tab = activity.inflate<ConstraintLayout>(R.layout.fragment_episodes_tab)
        activity.setContentView(tab)
        val lane = EpisodesTabBinding.bind(tab).plusSeasonLane
        val views = SeasonLaneViewBinding.bind(lane)

        // No idle comes before these checks, so the loading state must be applied during bindLane
        // itself.
        lane.bindLane(SeasonLane(isLoading = true), null, { _, _, _ -> }, { _, _, _, _, _ -> }, LaneType.PLUS_LANE, "Plus")
        assertEquals(View.GONE, views.episodesList.visibility)
        assertEquals(View.VISIBLE, views.shimmerLayout.visibility)

        lane.bindLane(
            SeasonLane(seasons = seasons, selectedSeason = seasons[1], episodes = listOf(episode(1, "Pilot")),
                seriesHasHd = true, seriesVibrantColor = "#FF0000"),
            null, { _, _, _ -> }, { _, _, _, _, _ -> }, LaneType.PLUS_LANE, "Plus",
        )
        idle()
        assertEquals(View.VISIBLE, views.episodesList.visibility)
        assertEquals(View.GONE, views.shimmerLayout.visibility)
        assertEquals(View.VISIBLE, views.laneLabel.visibility)
        // The label text follows seriesHasHd, not the "Plus" title argument. The background colour
        // comes from the lane state's #FF0000, not the episode's #00FF00, and alpha 0x4D is 77 of
        // 255.
        assertEquals(activity.getString(R.string.back_catalog_series_with_hd), views.laneLabel.text.toString())
        // "#RRGGBB" is drawn at 30 % (alpha 0x4D) behind the plus lane.
        assertEquals(0x4DFF0000, (lane.background as ColorDrawable).color)

        // An empty season list hides the whole lane, and again no idle is needed.
        lane.bindLane(SeasonLane(seasons = emptyList()), null, { _, _, _ -> }, { _, _, _, _, _ -> }, LaneType.PLUS_LANE, "Plus")
        assertEquals(View.GONE, lane.visibility)
    }

    @Test
    fun epgLaneBindingBindsEveryView() {
        // The guide lane is the layout's own root, so it is inflated directly as EpgTilesLaneView.
        val lane = activity().inflate<EpgTilesLaneView>(R.layout.epg_tiles_lane)
        val binding = EpgTilesLaneBinding.bind(lane)
        assertSame(lane, binding.root)
        // The adapter and the layout manager exist straight after inflation; only their simple
        // class names are compared.
        assertEquals("EpgTileAdapter", binding.epgTilesRecyclerView.adapter!!.javaClass.simpleName)
        assertEquals("LaneLayoutManager", binding.epgTilesRecyclerView.layoutManager!!.javaClass.simpleName)
    }

    @Test
    fun epgLaneShowsTheChannelsTagsAndSchedulesAReminderForTheNextProgramme() {
        val activity = activity()
        val lane = activity.inflate<EpgTilesLaneView>(R.layout.epg_tiles_lane)
        val views = EpgTilesLaneBinding.bind(lane)
        val brand = Brand(
            id = "brand1", channelId = "channel1", titles = listOf(Title2(Title2.TitleType.MAIN, "Channel One")),
            streams = listOf(Stream("stream1", streamMarkings = listOf(Tier.PLUS))),
        )
        // The reminder for the next programme must carry this value unchanged as startsAt.
        val start = 1_800_000_000_000L
        // The current programme starts 3 600 000 ms before start and the next one starts at start;
        // both belong to channel1 and to the same brand, whose single stream is marked PLUS.
        val state = TilesLaneState(
            isFavouriteChannel = false, brandValue = brand, streamQuality = StreamQuality.HD, vibrantColor = 0xFF112233.toInt(),
            currentProgram = TileState(false, EpgData("News", "20:00", 50, channelId = "channel1", startTime = start - 3_600_000, brand = brand)),
            nextProgram = TileState(false, EpgData("Film", "21:00", 0, channelId = "channel1", startTime = start, brand = brand), hasReminder = false),
            isSelected = false, logo = null,
        )
        val clicked = mutableListOf<Reminder>()
        // Keeps every reminder the lane reports to its listener, so it can be compared with what
        // was scheduled.
        lane.reminderClickedListener = { clicked += it }

        lane.bindLane(state, false) {}
        // A plus stream and an HD stream show their tags; a live channel shows no on-demand icon.
        assertEquals(View.VISIBLE, views.premiumTag.visibility)
        assertEquals(View.VISIBLE, views.epgHdAvailable.visibility)
        assertEquals(View.GONE, views.epgOdcIcon.visibility)
        // The logo background is labelled with the brand's main title.
        assertEquals("Channel One", views.epgBrandLogoBackground.contentDescription)

        // The current programme offers no reminder; the next one does, and a tap schedules it for its start.
        assertEquals(View.GONE, tile(views, 0).findViewById<View>(R.id.ic_reminder).visibility)
        // Only the next programme's tile offers the button, and its description shows the unset
        // state first.
        val reminderButton = tile(views, 1).findViewById<View>(R.id.ic_reminder)
        assertEquals("reminder_unset", reminderButton.contentDescription)
        reminderButton.performClick()
        // single() fails unless the tap scheduled exactly one reminder.
        val reminder = activity.scheduled.single()
        assertEquals("channel1", reminder.channelId)
        // startsAt is the next programme's startTime, and channelName is the brand's main title.
        assertEquals(start, reminder.startsAt)
        assertEquals("Film", reminder.title)
        assertEquals("Channel One", reminder.channelName)
        assertTrue(reminder.isReminderSet)
        // The listener receives the same reminder the scheduler got.
        assertEquals(listOf(reminder), clicked)

        // Once the user's reminders hold it, the next programme shows it as set.
        activity.reminderStore.value = listOf(reminder)
        // The state is reused unchanged, with hasReminder still false, so the set state can only
        // come from the repository's stored reminders, matched by id.
        lane.bindLane(state, false) {}
        assertEquals("reminder_set", tile(views, 1).findViewById<View>(R.id.ic_reminder).contentDescription)
    }

    /** Creates and binds the lane's tile at [position] through the lane's own adapter. */
    private fun tile(views: EpgTilesLaneBinding, position: Int): View {
        // Same pattern as card: builds and binds a holder for one position without attaching it.
        @Suppress("UNCHECKED_CAST")
        val adapter = views.epgTilesRecyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(views.epgTilesRecyclerView, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }
}
