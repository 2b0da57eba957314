/*
 * Shows one season's episodes as a horizontally snapping row of cards, with a spinner above it for
 * picking the season and a shimmer placeholder while loading. The host pushes state in through
 * bindLane and wires tracking, saved state and download callbacks through setListeners. The view
 * reports season picks and near-end scrolling back through the onSeasonSelected callback. The
 * selected season can come from the lane itself, from state saved per lane type in LaneStateStore,
 * or from a season number in the arguments, and it is mirrored in SeasonSpinnerAdapter and the
 * spinner. Both adapters are created in onFinishInflate, and everything passed to setListeners is
 * dropped again on detach.
 */
package de.ixviren.mobile.app.detail.series.format.tabs.folgen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog2.VibrantColor.Companion.parseOrDefault
import uihelpers.AdsMarkingGate
import uihelpers.horizontalScrollPercent
import app.core2.isNotNullOrEmpty
import app.download.DownloadButtonConfig
import app.download.DownloadButtonController
import app.lane.LaneType
import app.lane.isPlusLane
import app.logging.Logger
import app.logging.lazyLogger
import app.playback.ui.EdgePaddingItemDecoration
import app.season.cover.SeasonCover
import app.season.cover.findSeasonByNumber
import app.seasons.LaneStateStore
import app.seasons.PlayableCoverAdapter
import app.seasons.SeasonLane
import snapping.LaneSnapHelper
import app.tracking.TrackingItem
import app.ui.binding.SeasonLaneViewBinding
import app.ui.format.EpisodeFormatter
import app.ui.util.getStringResource
import app.ui.util.inflater as layoutInflater
import app.viewbinding.BindingHolder
import app.viewbinding.ViewBindingOwner
import dagger.hilt.android.AndroidEntryPoint
import de.ixviren.foundation.ui.ComposableContent
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import de.renmezo.tracking.event.VisibleItemsListener
import app.model2.AvailabilityFilter
import javax.inject.Inject

/**
 * A horizontal list of the episode covers of the selected season, with a spinner to switch seasons.
 *
 * [seasonSelectedListener] will be notified upon positional scrolling or season changes.
 * [playableCoverClickListener] will be notified upon cover clicks.
 */
@AndroidEntryPoint
class FormatSeasonLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FormatSeasonLaneViewBase(context, attrs, defStyle),
    ViewBindingOwner<SeasonLaneViewBinding> by BindingHolder<SeasonLaneViewBinding>() {

    @Inject lateinit var timeFormatter: EpisodeFormatter
    /**
     * Read on every bind through the shouldShowWithAdsTag lambda, so the adapter picks up the
     * current flag value rather than a snapshot.
     */
    @Inject internal lateinit var tagsVisibilityChecker: AdsMarkingGate
    @Inject lateinit var downloadButtonController: DownloadButtonController

    private val logger: Logger by lazyLogger()

    /**
     * Inflates the layout into this view and registers the binding, so the binding property can be
     * used from here on.
     */
    init {
        val inflater = layoutInflater
        val binding = SeasonLaneViewBinding.inflate(inflater, this)
        bindViewBinding(binding)
    }

    /**
     * Created in onFinishInflate; before that, bindLane and the scroll logic see null and skip
     * their work.
     */
    private var adapter: PlayableCoverAdapter? = null

    /**
     * Holds the season list and the selected and previous cover. Here it is the single source of
     * the current season for clicks, paging and saved state.
     */
    private var seasonState: SeasonSpinnerAdapter? = null

    /**
     * Arguments are the cover, its position, the total count, the selected season and the tracking
     * list name, as filled in by onCoverClicked.
     */
    private var playableCoverClickListener: ((PlayableCover, Int, Int, SeasonCover?, String?) -> Unit)? = null
    /**
     * The Int is 0 when a season is chosen or first requested, and the current item count when the
     * list scrolls near its end to request more.
     */
    private var seasonSelectedListener: ((SeasonCover, Int, AvailabilityFilter?) -> Unit)? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * One pixel offset shared by the edge padding decoration, the snap helper and
     * scrollToPositionWithOffset, so restored positions line up with snapped cards.
     */
    private val laneCardOffset: Int =
        resources.getDimensionPixelOffset(R.dimen.lane_card_offset)

    private var scrollRunnable: Runnable? = null
    private var licenseFilter: AvailabilityFilter? = null
    private var laneType: LaneType? = null
    /**
     * Reset on every bindLane before applyLaneHeader appends the plus-lane header, so the suffix
     * is added only once per bind.
     */
    private var trackingListName: String? = null
    private var spinnerItemSelectedListener: AdapterView.OnItemSelectedListener? = null
    private var listEventListener: VisibleItemsListener? = null
    /**
     * Per-lane-type store of the selected season, last scroll positions and a restore flag. It is
     * null until setListeners runs, and again after detach.
     */
    private var seasonsSavedState: LaneStateStore? = null

    private var downloadLayoutListener: ((ComposableContent?) -> Unit)? = null
    private var downloadDialogListener: ((ComposableContent?) -> Unit)? = null
    private var seriesCover: SeriesCover? = null

    /**
     * Drops every reference given through setListeners, so setListeners must be called again after
     * the view is reattached, or tracking, saved state and download callbacks stay silent.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter?.clearDownloadButtons()
        spinnerItemSelectedListener = null
        listEventListener = null
        seasonsSavedState = null
        downloadLayoutListener = null
        downloadDialogListener = null
        seriesCover = null
    }

    /**
     * Builds the adapters before setupViews, which attaches them to the spinner and the
     * RecyclerView. Reversing the order would attach null adapters.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        adapter = PlayableCoverAdapter(
            timeFormatter = timeFormatter,
            shouldShowWithAdsTag = { tagsVisibilityChecker.isAdsMarkingEnabled },
            onItemClicked = { cover, position, total -> onCoverClicked(cover, position, total) },
            createDownloadButton = { assetId -> createDownloadButtonState(assetId) },
        )
        // Created before setupViews so that setupSpinner can attach it as the spinner's adapter.
        seasonState = SeasonSpinnerAdapter(context)

        setupViews()
    }

    /**
     * While loading, only the shimmer is shown and the view's own visibility is left unchanged.
     * Once loaded, an empty season list hides the whole view. If there are no episodes yet, the
     * listener is asked for the selected season, or the first one, with offset 0. Otherwise the
     * episodes are shown at the saved scroll position.
     */
    fun bindLane(
        seasonLane: SeasonLane,
        argsSeasonNumber: String?,
        onSeasonSelected: (SeasonCover, Int, AvailabilityFilter?) -> Unit,
        onPlayableCoverItemClicked: (PlayableCover, Int, Int, SeasonCover?, String?) -> Unit,
        laneType: LaneType,
        trackingListName: String?,
    ) {
        seasonSelectedListener = onSeasonSelected
        playableCoverClickListener = onPlayableCoverItemClicked
        licenseFilter = seasonLane.licenseFilter
        this.laneType = laneType
        this.trackingListName = trackingListName
        // The list and the shimmer are toggled in opposite directions, so exactly one of them is
        // visible.
        binding.episodesList.visibility = if (seasonLane.isLoading) {
            goneVisibility
        } else {
            View.VISIBLE
        }
        binding.shimmerLayout.run {
            val shimmerColor = parseOrDefault(seasonLane.seriesVibrantColor).value
            visibility = if (seasonLane.isLoading) {
                View.VISIBLE
            } else {
                goneVisibility
            }
            setShimmerColors(shimmerColor, shimmerColor)
        }
        if (!seasonLane.isLoading) {
            val seasons = seasonLane.seasons
            visibility = if (seasons.isNotNullOrEmpty()) View.VISIBLE else goneVisibility
            if (seasons.isNullOrEmpty()) return

            // Has to run before the episode branch, because it settles seasonState.selectedCover,
            // which the null-episodes case reads.
            applySeasons(seasons, seasonLane.selectedSeason, argsSeasonNumber, laneType)
            if (seasonLane.episodes == null) {
                val season = seasonState?.selectedCover ?: seasons[0]
                notifySeasonSelected(season, seasonLane.licenseFilter)
            } else {
                val season = seasonLane.selectedSeason
                if (season != null) {
                    updateEpisodes(
                        seasonLane.episodes,
                        seasonsSavedState?.getLastScrolledEpisodePosition(laneType, season),
                        seasonLane.isNewPageData,
                    )
                }

                // Only plus lanes get a header label, extra padding and a tinted background.
                if (laneType.isPlusLane()) {
                    val plusLaneHeader = getBackCatalogTitle(seasonLane.seriesHasHd)
                    applyLaneHeader(plusLaneHeader, seasonLane.seriesVibrantColor)
                }
            }
        }
    }

    /**
     * Saves the spinner's current season and scroll position for this lane type. It does nothing
     * before bindLane has set the lane type.
     */
    fun notifySelectedSeason() {
        val season = seasonState?.selectedCover
        val laneType = laneType
        if (season != null && laneType != null) {
            updateSavedState(laneType, season)
        }
    }

    fun setListeners(
        listEventListener: VisibleItemsListener,
        seasonsSavedState: LaneStateStore,
        setDownloadLayout: (ComposableContent?) -> Unit,
        setDownloadDialog: (ComposableContent?) -> Unit,
        seriesCover: SeriesCover?,
    ) {
        this.listEventListener = listEventListener
        this.seasonsSavedState = seasonsSavedState
        downloadLayoutListener = setDownloadLayout
        downloadDialogListener = setDownloadDialog
        this.seriesCover = seriesCover
    }

    /**
     * Paging is requested only once at least 20 items are loaded and the scroll has passed 80
     * percent. Example: 20 episodes scrolled to 85 percent calls the listener with the season and
     * 20.
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.episodesList.layoutManager = layoutManager
        binding.episodesList.addItemDecoration(
            EdgePaddingItemDecoration(laneCardOffset),
        )
        LaneSnapHelper(laneCardOffset).attachToRecyclerView(binding.episodesList)

        val scrollListener = object : RecyclerView.OnScrollListener() {
            // Measured once, on the first scroll event, and reused for every later percentage
            // calculation.
            private var scrollExtent: Int? = null

            // Visible episodes are tracked only when scrolling settles, not on every frame.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> trackVisibleEpisodes()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (scrollExtent == null) {
                    scrollExtent = recyclerView.computeHorizontalScrollExtent()
                }

                // A count below 20 is treated as a complete season, so no more are requested.
                val maxLoadedItems = adapter?.let { it.itemCount >= 20 } ?: true
                if (!maxLoadedItems) {
                    return
                }

                if (recyclerView.horizontalScrollPercent(scrollExtent) < 80) {
                    return
                }

                val season = seasonState?.selectedCover ?: return
                val seasonId = adapter?.itemCount ?: return

                // The item count is passed as the second argument, so the listener learns how many
                // episodes are already loaded.
                seasonSelectedListener?.invoke(season, seasonId, licenseFilter)
            }
        }
        binding.episodesList.addOnScrollListener(scrollListener)
        binding.episodesList.adapter = adapter
    }

    private fun setupSpinner() {
        // Notifies the host with offset 0 before updating seasonState, then persists the new
        // selection through notifySelectedSeason. A position outside the cover list throws from
        // get.
        spinnerItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedSeason = seasonState?.covers?.get(position)
                if (selectedSeason != null) {
                    seasonSelectedListener?.invoke(selectedSeason, 0, licenseFilter)
                    seasonState?.selectCover(selectedSeason)
                    notifySelectedSeason()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No-op
            }
        }
        binding.seasonSpinner.run {
            onItemSelectedListener = spinnerItemSelectedListener
            adapter = seasonState
        }
    }

    private fun setupViews() {
        setupSpinner()
        setupRecyclerView()
    }

    private fun trackVisibleEpisodes() {
        // Only episode covers are reported. Each position is the cover's index in the full adapter
        // list, not in the visible slice.
        val visibleCovers = visibleItems.filterIsInstance<EpisodeCover>()
        val visibleTrackingVideos = visibleCovers.map {
            TrackingItem(
                assetId = it.id,
                title = it.texts?.getTitleText().orEmpty(),
                position = adapter?.items?.indexOf(it) ?: 0,
            )
        }
        // An empty visible set sends no event.
        if (visibleTrackingVideos.isNotEmpty()) {
            listEventListener?.onVisibleItems(
                visibleList = visibleTrackingVideos,
                size = adapter?.items?.size ?: 0,
            )
        }
    }

    /**
     * The last position is raised by one to serve as subList's exclusive end. Example: first 2 and
     * last 4 give items 2 to 4. If nothing is visible, findFirstVisibleItemPosition returns -1 and
     * the whole list is returned instead.
     */
    private val visibleItems: List<Any?>
        get() {
            val layoutManager = binding.episodesList.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1

            val visibleItems = adapter?.items?.let { items ->
                if (firstVisiblePosition >= 0 && lastVisiblePosition <= items.size) {
                    items.subList(firstVisiblePosition, lastVisiblePosition)
                } else {
                    items
                }
            } ?: emptyList()

            return visibleItems
        }

    /**
     * Sets the label, adds vertical padding and tints the background with a translucent version of
     * the series color. If the color cannot be parsed, the background is left unchanged.
     */
    private fun applyLaneHeader(plusLaneHeader: String, seriesColor: String?) {
        trackingListName = "$trackingListName - $plusLaneHeader"
        binding.laneLabel.run {
            text = plusLaneHeader
            visibility = View.VISIBLE
        }

        val laneSpacing = resources.getDimension(R.dimen.season_lane_vertical_spacing).toInt()
        setPadding(0, laneSpacing, 0, laneSpacing)

        parseColor(seriesColor)?.let { integer -> setBackgroundColor(integer) }
    }

    private fun notifySeasonSelected(season: SeasonCover, licenseFilter: AvailabilityFilter?) {
        seasonSelectedListener?.invoke(season, 0, licenseFilter)
    }

    /**
     * Only a six-digit "#RRGGBB" value gets the alpha byte 4D prefixed; for example "#12AB34"
     * becomes "#4D12AB34". Every other form is passed to Color.parseColor unchanged. Null input or
     * a parse failure returns null, and the failure is logged.
     */
    @ColorInt
    private fun parseColor(originalSeriesVibrantColor: String?): Int? {
        if (originalSeriesVibrantColor == null) {
            return null
        }

        val seriesVibrantColor = if (originalSeriesVibrantColor.startsWith("#") && originalSeriesVibrantColor.length == 7) {
            "#4D${originalSeriesVibrantColor.substring(1)}"
        } else {
            originalSeriesVibrantColor
        }

        return try {
            Color.parseColor(seriesVibrantColor)
        } catch (e: IllegalArgumentException) {
            logger.info()?.log(e) { "Could not parse color (original: $originalSeriesVibrantColor, modified: $seriesVibrantColor" }
            null
        }
    }

    /**
     * Picks the header text according to whether the series has HD.
     */
    private fun getBackCatalogTitle(isHd: Boolean): String {
        return getStringResource(
            if (isHd) R.string.back_catalog_series_with_hd else R.string.back_catalog_series_without_hd,
        )
    }

    /**
     * Only applies when no season is selected yet. For example, "3" selects season 3, while "3a"
     * throws NumberFormatException, which is logged and otherwise ignored.
     */
    private fun selectSeasonFromArgs(seasons: List<SeasonCover>, argsSeasonNumber: String?) {
        if (seasonState?.selectedCover == null && argsSeasonNumber != null) {
            try {
                selectSeasonByNumber(argsSeasonNumber.toInt(), seasons)
            } catch (e: NumberFormatException) {
                logger.info()?.log(e) { "Can't convert $argsSeasonNumber to integer." }
            }
        }
    }

    private fun onCoverClicked(cover: PlayableCover, position: Int, total: Int) {
        playableCoverClickListener?.invoke(cover, position, total, seasonState?.selectedCover, trackingListName)
    }

    /**
     * The age rating is null if setListeners was never called or the view was detached. The
     * display callbacks read the listener fields when they fire, so later listener changes take
     * effect.
     */
    private fun createDownloadButtonState(assetId: String): ComposableContent {
        val config = DownloadButtonConfig(
            assetId = assetId,
            ageRating = seriesCover?.ageRating?.minAge,
        )
        return downloadButtonController.createLayout(
            config = config,
            onDisplayDownloadLayout = { downloadLayoutListener?.invoke(it) },
            onDisplayDownloadDialog = { downloadDialogListener?.invoke(it) },
        )
    }

    /**
     * Binds [SeasonLane.episodes] to presentation.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateEpisodes(episodes: List<EpisodeCover>?, lastScrolledPosition: Int?, newPageData: Boolean) {
        // Puts this view's adapter back on the RecyclerView if it is no longer attached.
        if (binding.episodesList.adapter !is PlayableCoverAdapter) {
            // Ensure we attach the latest adapter.
            binding.episodesList.adapter = adapter
        }

        // List equality is structural, so an identical episode list skips the rebind, the scroll
        // restore and the tracking.
        if (episodes == adapter?.items) {
            return
        }

        adapter?.items = episodes.orEmpty()
        adapter?.notifyDataSetChanged()

        binding.episodesList.post(scrollRunnable)

        // For a new page of data, the current scroll is kept so appended items don't jump the
        // list. Otherwise the saved position, or 0, is restored with the card offset.
        if (!newPageData) {
            layoutManager?.scrollToPositionWithOffset(lastScrolledPosition ?: 0, laneCardOffset)
        }

        // Reports the episodes visible right after the rebind, because no scroll idle event may
        // follow.
        trackVisibleEpisodes()
    }

    /**
     * Applies any pending restore first. When the season list changes, the selection is taken from
     * the lane's season, then the argument number, then the current season's number. The covers
     * are replaced, and then the selection is applied by number so that the spinner index refers
     * to the new list. When the list is unchanged, the previous cover's first fully visible
     * position is saved.
     */
    private fun applySeasons(
        seasons: List<SeasonCover>,
        selectedSeason: SeasonCover?,
        argsSeasonNumber: String?,
        laneType: LaneType,
    ) {
        // The restore flag is set by updateSavedState and cleared by selectSeason, so a saved
        // selection is applied only once.
        if (seasonsSavedState?.shouldRestore(laneType) == true) {
            selectSeason(seasons, laneType)
        }

        if (seasons != seasonState?.covers) {
            if (selectedSeason != null) {
                seasonState?.selectedCover = selectedSeason
            } else if (argsSeasonNumber != null) {
                selectSeasonFromArgs(seasons, argsSeasonNumber)
            } else {
                seasonState?.selectedCover?.seasonNumber?.let { selectSeasonByNumber(it, seasons) }
            }
            seasonState?.replaceCovers(seasons)
            // Runs after replaceCovers so the spinner's index matches the new adapter contents.
            // The return only ends applySeasons.
            seasonState?.selectedCover?.seasonNumber?.let { number ->
                selectSeasonByNumber(number, seasons)
                return
            }
        } else {
            seasonState?.previousCover?.let { previousCover ->
                seasonsSavedState?.setLastScrolledEpisodePosition(
                    laneType = laneType,
                    season = previousCover,
                    scrollPosition = layoutManager?.findFirstCompletelyVisibleItemPosition(),
                )
            }
        }
    }

    /**
     * Clears the restore flag and takes the selection from the store. If the stored season is
     * absent from the list, the selection is set but the spinner does not move.
     */
    private fun selectSeason(seasons: List<SeasonCover>, laneType: LaneType) {
        seasonsSavedState?.setShouldRestore(laneType, false)
        seasonState?.selectedCover = seasonsSavedState?.getSelectedSeason(laneType)

        seasonState?.selectedCover?.seasonNumber?.let { selectSeasonByNumber(it, seasons) }
    }

    private fun updateSavedState(laneType: LaneType, selectedSeason: SeasonCover) {
        seasonsSavedState?.apply {
            setShouldRestore(laneType, true)
            // Saves 0 if there is no layout manager. RecyclerView.NO_POSITION can also be saved if
            // no item is fully visible.
            setLastScrolledEpisodePosition(laneType, selectedSeason, layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0)
            setSelectedSeason(laneType, seasonState?.selectedCover)
        }
    }

    /**
     * A number not found in the list changes nothing. A match updates both seasonState and the
     * spinner, and the spinner may then report the selection to its listener.
     */
    private fun selectSeasonByNumber(seasonNumber: Int, seasons: List<SeasonCover>) {
        seasons.findSeasonByNumber(seasonNumber)?.let {
            seasonState?.selectCover(it.value)
            binding.seasonSpinner.setSelection(it.index)
        }
    }

    private companion object {
        private const val goneVisibility = View.GONE
    }
}
