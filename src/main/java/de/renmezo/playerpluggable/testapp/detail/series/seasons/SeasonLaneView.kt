/*
 * Shows a lane of seasons for a series: a horizontal row of season numbers above a horizontal row
 * of episode covers, with a progress indicator and a section label. Callers drive it through
 * setLane. That call either shows progress, hides the view when there are no seasons, asks for
 * episodes through the season callback, or applies the seasons and episodes. Selection,
 * default-season and scroll state are kept per LaneType in LaneStateStore. Adapters and layout
 * managers are built in onFinishInflate, put back on attach if missing, and released on detach.
 * Visible episode ranges are sent through EventSender. A single viewed event is posted after
 * episode data changes and goes to Tracker once the list is within the provided bounds.
 */
package de.renmezo.playerpluggable.testapp.detail.series.seasons

import ac0.EpisodeCoverAdapter
import ac0.LaneStateStore
import ac0.SeasonAdapter
import ac0.SeasonLane
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bf0.GridSpacingDecoration
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.PlaybackRequest
import ec0.LaneType
import ec0.LaneTypes
import ff0.CollectionUpdater
import fk0.Tracker
import gg0.ViewUtils
import hf0.SeasonKey
import java.util.Locale
import mg0.ToggleRouter
import mj0.CoverBinder
import pb0.Season
import pb0.SeasonLookup
import qj0.EventContext
import qj0.EventFactory
import qj0.EventPayloadExtractor
import qj0.EventSender
import rf0.ErrorReporter
import sk0.ClassQualifier
import sk0.DependencyInjection
import t80.LaneTracker
import tb0.SeasonLaneBinding
import timber.log.Timber
import ue0.ScrollExtentCalculator
import w80.BindingHolder
import w80.BindingOwner
import z60.ItemSnapHelper

/**
 * BindingOwner is delegated to a BindingHolder, and the init block sets the binding, so every
 * later use of binding depends on that init having run.
 */
class SeasonLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), BindingOwner<SeasonLaneBinding> by BindingHolder() {

    /**
     * Both adapters stay null until onFinishInflate runs, so each use goes through a safe call and
     * does nothing before then.
     */
    private var episodeAdapter: EpisodeCoverAdapter? = null
    private var seasonAdapter: SeasonAdapter? = null
    /**
     * Stored by setLane and read later by the adapter click lambdas and the load-more scroll
     * listener, so the latest setLane call decides which callbacks fire.
     */
    private var onPlayableClicked: ((PlayableCover, Int, Int, Season?, String) -> Unit)? = null
    private var onSeasonClicked: ((Season, Int, SeasonKey?) -> Unit)? = null
    private var seasonsLayoutManager: LinearLayoutManager? = null
    private var episodesLayoutManager: TrackingAwareLinearLayoutManager? = null
    /**
     * Created in onFinishInflate, posted to the episode list whenever its data changes, then
     * removed and nulled on detach.
     */
    private var viewedCheckRunnable: Runnable? = null
    /**
     * Key and lane type from the last setLane call; the load-more listener and refreshLaneState
     * read them.
     */
    private var currentLaneInfo: SeasonKey? = null
    private var currentLaneType: LaneType? = null
    var trackingScreenName: String? = null
    /**
     * Supplies the top and bottom bounds used for the viewed check; while it is null the check
     * returns early, and detach clears it.
     */
    var visibilityBoundsProvider: (() -> Pair<Int, Int>)? = null
    /**
     * Each dependency is resolved once during construction from the root container by class
     * qualifier and then cast to the expected type.
     */
    private val imageLoader = DependencyInjection.root.lookupFor(this)
        .withQualifier(ClassQualifier(LaneTracker::class.java, null)).resolve(Unit) as LaneTracker
    private val imageResolver = DependencyInjection.root.lookupFor(this)
        .withQualifier(ClassQualifier(ToggleRouter::class.java, null)).resolve(Unit) as ToggleRouter
    private val laneStateStore = DependencyInjection.root.lookupFor(this)
        .withQualifier(ClassQualifier(LaneStateStore::class.java, null)).resolve(Unit) as LaneStateStore
    private val eventTracker = DependencyInjection.root.lookupFor(this)
        .withQualifier(ClassQualifier(Tracker::class.java, null)).resolve(Unit) as Tracker
    private val trackingSender = DependencyInjection.root.lookupFor(this)
        .withQualifier(ClassQualifier(EventSender::class.java, null)).resolve(Unit) as EventSender
    private val coverBinder = DependencyInjection.root.lookupFor(this)
        .withQualifier(ClassQualifier(CoverBinder::class.java, null)).resolve(Unit) as CoverBinder
    private val visibilityTracker = DependencyInjection.root.lookupFor(this)
        .withQualifier(ClassQualifier(AnalyticsTracker::class.java, null)).resolve(Unit) as AnalyticsTracker
    /**
     * Starts true and turns false after one viewed event is tracked; nothing in this class sets it
     * back to true.
     */
    private var viewedEventPending = true

    init {
        // Sets the binding here, ahead of the initializers and callbacks below that read it.
        bindViewBinding(SeasonLaneBinding.inflate(LayoutInflater.from(context), this))
    }

    /**
     * Each offset serves as both the item-decoration spacing and the snap-helper argument for its
     * list; laneCardOffset is also passed when restoring the episode scroll.
     */
    private var seasonNumberListOffset = resources.getDimensionPixelOffset(R.dimen.season_number_list_offset)
    private var laneCardOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)

    /**
     * Returns a color int, or null when the input is null or cannot be parsed. For example,
     * "#1A2B3C" becomes "#4D1A2B3C", while "#FF1A2B3C" has length 9 and is parsed unchanged.
     */
    private fun parseSeriesColor(originalSeriesVibrantColor: String?): Int? {
        if (originalSeriesVibrantColor == null) {
            return null
        }
        // Plain #RRGGBB colors get a translucent alpha prefix
        val hexColor = if (originalSeriesVibrantColor.startsWith("#") && originalSeriesVibrantColor.length == 7) {
            "#4D" + originalSeriesVibrantColor.substring(1)
        } else {
            originalSeriesVibrantColor
        }
        // Color.parseColor throws on an unknown format; the failure is logged with both strings
        // and the lane keeps its current background.
        return try {
            Color.parseColor(hexColor)
        } catch (e: Exception) {
            Timber.a.c("Could not parse color (original: $originalSeriesVibrantColor, modified: $hexColor): $e")
            null
        }
    }

    private fun getSeasonHdLabel(isHd: Boolean): String =
        if (isHd) {
            ViewUtils.getString(this, R.string.back_catalog_series_with_hd)
        } else {
            ViewUtils.getString(this, R.string.back_catalog_series_without_hd)
        }

    /**
     * Applies the season number from arguments only when nothing is selected yet. For example, "3"
     * finds the season numbered 3 and selects it together with its index. An input like "abc"
     * throws NumberFormatException, which is logged and reported, and the selection stays
     * unchanged.
     */
    private fun selectSeasonFromArgs(seasons: List<Season>, argsSeasonNumber: String?) {
        if (seasonAdapter?.selectedSeason != null) {
            return
        }
        if (argsSeasonNumber != null) {
            try {
                val seasonAndIndexBySeasonNumber = SeasonLookup.find(seasons, argsSeasonNumber.toInt())
                if (seasonAndIndexBySeasonNumber != null) {
                    seasonAdapter?.selectSeason(seasonAndIndexBySeasonNumber.value)
                    binding.rvSeasonNumbers.layoutManager?.J1(seasonAndIndexBySeasonNumber.index)
                }
            } catch (e: NumberFormatException) {
                val message = "Can't convert $argsSeasonNumber to integer."
                Timber.a.e(e, message)
                ErrorReporter.report(e, message)
            }
        }
    }

    /**
     * Exactly one of the two labels is visible. Only the plus lane gets the HD label, the vertical
     * padding and the series background color.
     */
    private fun updateSectionLabels(isPlusLane: Boolean, isHdSeries: Boolean, seriesVibrantColor: String?) {
        binding.tvSectionLabelForPlusLane.isVisible = isPlusLane
        binding.tvSectionLabelForStandardLane.apply {
            isVisible = !isPlusLane
            // The title depends on how many seasons the adapter holds, so setLane calls this after
            // applySeasons.
            text = getStandardSeriesTitle()
        }
        if (isPlusLane) {
            binding.tvSectionLabelForPlusLane.text = getSeasonHdLabel(isHdSeries)
            val verticalSpacing = resources.getDimension(R.dimen.season_lane_vertical_spacing).toInt()
            setPadding(0, verticalSpacing, 0, verticalSpacing)
            parseSeriesColor(seriesVibrantColor)?.let { setBackgroundColor(it) }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateEpisodes(episodes: List<EpisodeCover>, scrollPosition: Int?, isNewPageData: Boolean) {
        // Also true when the adapter is null after detach, in which case the episode adapter is
        // attached again.
        if (binding.rvSeasonEpisodes.adapter !is EpisodeCoverAdapter) {
            binding.rvSeasonEpisodes.adapter = episodeAdapter
        }
        // Rebinds only when the list differs by equality, so an equal list keeps the current
        // scroll position and sends no new viewed check.
        if (episodes != episodeAdapter?.episodes) {
            episodeAdapter?.episodes = episodes
            episodeAdapter?.notifyDataSetChanged()
            // Posting defers the viewed check until after the pending layout pass.
            binding.rvSeasonEpisodes.post(viewedCheckRunnable)
            // For appended page data the position is left alone; otherwise the saved position is
            // restored, falling back to 0 when none was stored.
            if (!isNewPageData) {
                episodesLayoutManager?.O2(scrollPosition ?: 0, laneCardOffset)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun applySeasons(
        seasons: List<Season>,
        selectedSeason: Season?,
        argsSeasonNumber: String?,
        laneType: LaneType,
    ) {
        // The store decides whether the default season must be applied before the list comparison
        // below.
        if (laneStateStore.shouldSelectDefault(laneType)) {
            selectDefaultSeason(seasons, laneType)
        }
        // For a new seasons list the selection is chosen in this order: the lane's own
        // selectedSeason, then the argument number, then the previous selection matched by
        // seasonNumber inside the new list.
        if (seasons != seasonAdapter?.seasons) {
            if (selectedSeason != null) {
                seasonAdapter?.selectSeason(selectedSeason)
            } else if (argsSeasonNumber != null) {
                selectSeasonFromArgs(seasons, argsSeasonNumber)
            } else {
                seasonAdapter?.selectedSeason?.seasonNumber?.let { seasonNumber ->
                    val seasonAndIndexBySeasonNumber = SeasonLookup.find(seasons, seasonNumber)
                    if (seasonAndIndexBySeasonNumber != null) {
                        seasonAdapter?.selectSeason(seasonAndIndexBySeasonNumber.value)
                        binding.rvSeasonNumbers.layoutManager?.J1(seasonAndIndexBySeasonNumber.index)
                    }
                }
            }
            seasonAdapter?.let {
                it.seasons = seasons
                it.notifyDataSetChanged()
            }
        } else {
            // When the list is unchanged, the current season is saved together with a value from
            // the episode layout manager under this lane type.
            seasonAdapter?.currentSeason?.let { currentSeason ->
                laneStateStore.saveLaneState(laneType, currentSeason, episodesLayoutManager?.j2())
            }
        }
    }

    /**
     * Clears the pending flag first and selects the stored default. The selection is then swapped
     * for the entry with the same seasonNumber in the given list, if one exists, and the matching
     * index is passed to the season list's layout manager.
     */
    private fun selectDefaultSeason(seasons: List<Season>, laneType: LaneType) {
        laneStateStore.setSelectionPending(laneType, false)
        seasonAdapter?.selectSeason(laneStateStore.getDefaultSeason(laneType))
        seasonAdapter?.selectedSeason?.seasonNumber?.let { seasonNumber ->
            val seasonAndIndexBySeasonNumber = SeasonLookup.find(seasons, seasonNumber)
            if (seasonAndIndexBySeasonNumber != null) {
                seasonAdapter?.selectSeason(seasonAndIndexBySeasonNumber.value)
                binding.rvSeasonNumbers.layoutManager?.J1(seasonAndIndexBySeasonNumber.index)
            }
        }
    }

    /**
     * Sets the pending flag, saves the scroll state (0 when no episode layout manager exists) and
     * stores the adapter's selected season under this lane type.
     */
    private fun onLaneSelected(laneType: LaneType, selectedSeason: Season) {
        laneStateStore.setSelectionPending(laneType, true)
        laneStateStore.saveLaneState(laneType, selectedSeason, episodesLayoutManager?.j2() ?: 0)
        laneStateStore.storeSelectedSeason(laneType, seasonAdapter?.selectedSeason)
    }

    /**
     * Builds both layout managers and, for each list, an item decoration and a snap helper, then
     * wires in the adapters. The episode manager's callback turns the visible positions into a
     * range and sends a list event. When the last position is visible, the sender is flushed
     * before sending.
     */
    private fun setupRecyclerViews() {
        seasonsLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        episodesLayoutManager = TrackingAwareLinearLayoutManager(
            context,
            visibilityTracker,
            { visibleItemPositions: List<Int>, isLastPosition: Boolean ->
                val range = CollectionUpdater.toRange(visibleItemPositions)
                if (range != null) {
                    val episodes = episodeAdapter?.episodes
                    if (episodes != null) {
                        // The list name falls back to "-1" when the visible label has no text.
                        val eventContext = EventContext(getListName() ?: "-1", "seasonlane", 2, "-1")
                        val episodeListEvent = EventFactory.create(range, episodes, eventContext, trackingScreenName)
                        if (isLastPosition) {
                            trackingSender.flush()
                        }
                        trackingSender.send(EventPayloadExtractor.extract(episodeListEvent))
                    }
                }
            },
        )
        binding.rvSeasonNumbers.layoutManager = seasonsLayoutManager
        binding.rvSeasonNumbers.k(GridSpacingDecoration(seasonNumberListOffset))
        ItemSnapHelper(seasonNumberListOffset).attachToRecyclerView(binding.rvSeasonNumbers)
        binding.rvSeasonNumbers.adapter = seasonAdapter
        binding.rvSeasonEpisodes.layoutManager = episodesLayoutManager
        binding.rvSeasonEpisodes.k(GridSpacingDecoration(laneCardOffset))
        ItemSnapHelper(laneCardOffset).attachToRecyclerView(binding.rvSeasonEpisodes)
        // Requests more episodes of the selected season once the scroll threshold is reached
        val loadMoreListener = object : RecyclerView.OnScrollListener() {
            private var scrollExtent: Int? = null

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollExtent == null) {
                    scrollExtent = recyclerView.computeHorizontalScrollExtent()
                }
                val currentEpisodeAdapter = episodeAdapter
                if (currentEpisodeAdapter != null && currentEpisodeAdapter.itemCount < 20) {
                    return
                }
                if (ScrollExtentCalculator.calculate(recyclerView, scrollExtent) < 80f) {
                    return
                }
                val selectedSeason = seasonAdapter?.selectedSeason ?: return
                val itemCount = episodeAdapter?.itemCount ?: return
                onSeasonClicked?.invoke(selectedSeason, itemCount, currentLaneInfo)
            }
        }
        binding.rvSeasonEpisodes.r(loadMoreListener)
        binding.rvSeasonEpisodes.adapter = episodeAdapter
    }

    /**
     * Runs only while attached and while the event is still pending. It needs the bounds provider,
     * a visible episode list and a non-null event before tracking and clearing the flag.
     */
    private fun trackViewedIfVisible() {
        if (isAttachedToWindow && viewedEventPending) {
            val bounds = visibilityBoundsProvider?.invoke() ?: return
            val (topBound, bottomBound) = bounds
            val isEpisodeListVisible = isEpisodeListVisible(topBound, bottomBound)
            val episodeListViewedEvent = getEpisodeListViewedEvent()
            if (isEpisodeListVisible && episodeListViewedEvent != null) {
                eventTracker.track(episodeListViewedEvent)
                viewedEventPending = false
            }
        }
    }

    /**
     * Reads the text of whichever label is visible, so the name follows the lane type last set by
     * updateSectionLabels.
     */
    private fun getListName(): String? =
        if (binding.tvSectionLabelForStandardLane.isVisible) {
            binding.tvSectionLabelForStandardLane.text?.toString()
        } else {
            binding.tvSectionLabelForPlusLane.text?.toString()
        }

    private fun getStandardSeriesTitle(): String? {
        val seasons = seasonAdapter?.seasons ?: return null
        return if (seasons.size == 1) {
            ViewUtils.getString(this, R.string.season_section_label)
        } else {
            ViewUtils.getString(this, R.string.season_section_label_plural)
        }
    }

    /**
     * Lowercased with Locale.ROOT so the value does not change with the device locale; it is "-1"
     * when the season adapter has no seasons.
     */
    private fun getTrackingListName(): String =
        getStandardSeriesTitle()?.lowercase(Locale.ROOT) ?: "-1"

    fun isEpisodeListVisible(topBound: Int, bottomBound: Int): Boolean =
        ViewUtils.isInBounds(binding.rvSeasonEpisodes, topBound, bottomBound)

    /**
     * Stores the callbacks and key first, so they are current even when the method returns early
     * for loading or missing episodes.
     */
    fun setLane(
        seasonLane: SeasonLane,
        argsSeasonNumber: String? = null,
        onSeasonItemClicked: (Season, Int, SeasonKey?) -> Unit,
        onPlayableItemClicked: (PlayableCover, Int, Int, Season?, String) -> Unit,
        laneType: LaneType,
    ) {
        onSeasonClicked = onSeasonItemClicked
        onPlayableClicked = onPlayableItemClicked
        currentLaneInfo = seasonLane.key
        currentLaneType = laneType
        val isLoading = seasonLane.isLoading
        ViewUtils.setVisible(binding.seasonViewProgressIndicator, isLoading)
        binding.rvSeasonEpisodes.isInvisible = isLoading
        if (isLoading) {
            return
        }
        val seasons = seasonLane.seasons
        // A null or empty seasons list hides the whole view and skips the rest.
        ViewUtils.setVisible(this, !seasons.isNullOrEmpty())
        if (!seasons.isNullOrEmpty()) {
            applySeasons(seasons, seasonLane.selectedSeason, argsSeasonNumber, laneType)
            val episodes = seasonLane.episodes
            // When episodes are missing, they are requested for the selected season (or the first
            // one) with 0 as the count, and the method returns before the labels are updated.
            if (episodes == null) {
                onSeasonItemClicked(seasonAdapter?.selectedSeason ?: seasons[0], 0, seasonLane.key)
                return
            }
            // Episodes are applied only when the lane carries a selectedSeason, using the scroll
            // position stored for that season.
            seasonLane.selectedSeason?.let { selectedSeason ->
                updateEpisodes(episodes, laneStateStore.getScrollPosition(laneType, selectedSeason), seasonLane.isNewPage)
            }
            updateSectionLabels(LaneTypes.isPlusLane(laneType), seasonLane.isHdSeries, seasonLane.seriesVibrantColor)
        }
    }

    /**
     * Does nothing until a season is selected and setLane has recorded a lane type.
     */
    fun refreshLaneState() {
        val selectedSeason = seasonAdapter?.selectedSeason
        val laneType = currentLaneType
        if (selectedSeason != null && laneType != null) {
            onLaneSelected(laneType, selectedSeason)
        }
    }

    /**
     * Returns null when the adapter or layout manager is missing or no range can be formed from
     * the visible positions.
     */
    fun getEpisodeListViewedEvent(): PlaybackRequest? {
        val currentEpisodeAdapter = episodeAdapter ?: return null
        val manager = episodesLayoutManager ?: return null
        val range = CollectionUpdater.toRange(manager.visibleItemPositions) ?: return null
        val eventContext = EventContext(getTrackingListName(), "seasonlane", 2, "-1")
        return EventFactory.create(range, currentEpisodeAdapter.episodes, eventContext, trackingScreenName)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null layout manager shows that detach cleared the lists, so the kept managers and
        // adapters are attached again.
        if (binding.rvSeasonNumbers.layoutManager == null) {
            binding.rvSeasonNumbers.layoutManager = seasonsLayoutManager
            binding.rvSeasonNumbers.adapter = seasonAdapter
            binding.rvSeasonEpisodes.layoutManager = episodesLayoutManager
            binding.rvSeasonEpisodes.adapter = episodeAdapter
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val laneBinding = binding
        // The pending viewed check is removed before the runnable reference is dropped, so a
        // posted check cannot run after detach.
        laneBinding.rvSeasonEpisodes.removeCallbacks(viewedCheckRunnable)
        viewedCheckRunnable = null
        visibilityBoundsProvider = null
        laneBinding.rvSeasonNumbers.adapter = null
        laneBinding.rvSeasonNumbers.layoutManager = null
        laneBinding.rvSeasonEpisodes.adapter = null
        laneBinding.rvSeasonEpisodes.layoutManager = null
    }

    /**
     * The runnable and both adapters must exist before setupRecyclerViews, which wires them into
     * the lists. The playable click adds the selected season and the tracking list name, and the
     * season click always passes 0 as the count.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        viewedCheckRunnable = Runnable { trackViewedIfVisible() }
        episodeAdapter = EpisodeCoverAdapter(
            imageLoader,
            { cover: PlayableCover, index: Int, position: Int ->
                onPlayableClicked?.invoke(cover, index, position, seasonAdapter?.selectedSeason, getTrackingListName())
            },
            coverBinder,
            imageResolver,
        )
        seasonAdapter = SeasonAdapter { seasonCover: Season, _: Int ->
            onSeasonClicked?.invoke(seasonCover, 0, currentLaneInfo)
        }
        setupRecyclerViews()
    }
}
