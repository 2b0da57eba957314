/*
 * Shows one season lane of a series: a season spinner above a horizontal, snapping list of episode
 * covers, with a progress indicator while data loads. The host calls bindLane with lane data and
 * callbacks. The view then picks or restores a season, fills the episode adapter and, for plus
 * lanes, adds a heading, padding and a tinted background. Season picks, missing episodes and deep
 * scrolling in long lists all go out through onSeasonItemClicked, and cover clicks go out through
 * onPlayableCoverItemClicked. Selection, expansion and scroll state are kept per lane type in
 * LaneStateStore and written by refreshLane.
 */
package de.renmezo.playerpluggable.testapp.detail.series.format.tabs.folgen

import ac0.EpisodeCoverAdapter
import ac0.LaneStateStore
import ac0.SeasonLane
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bf0.GridSpacingDecoration
import dc0.SeasonSpinnerAdapter
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.EpisodeCover
import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.prirodor.R as PrirodorR
import dk0.EpisodeData
import ec0.LaneType
import ec0.LaneTypes
import ff0.isNotNullOrEmpty
import fk0.ListEventListener
import gg0.getString
import gg0.layoutInflater
import gg0.show
import gg0.showIf
import gg0.showOrHide
import gg0.visibleIf
import hf0.SeasonKey
import mg0.ToggleRouter
import mj0.AnalyticsTracker
import pb0.Season
import pb0.SeasonLookup
import rf0.ErrorReporter
import sk0.ClassQualifier
import sk0.DependencyInjection
import t80.LaneTracker
import tb0.FormatSeasonLaneBinding
import timber.log.Timber
import ue0.ScrollExtentCalculator
import w80.BindingHolder
import w80.BindingOwner
import z60.ItemSnapHelper

/**
 * Built to be rebound many times through bindLane, so the fields below carry state from one bind
 * to the next.
 */
class FormatSeasonLaneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), BindingOwner<FormatSeasonLaneBinding> {

    /**
     * Resolved from this view's dependency scope while the view is constructed, before the init
     * block runs; each cast assumes the lookup returns the requested type.
     */
    private val laneTracker = DependencyInjection.scope.from(this).lookup(ClassQualifier(LaneTracker::class.java, null)).instance(Unit) as LaneTracker
    private val toggleRouter = DependencyInjection.scope.from(this).lookup(ClassQualifier(ToggleRouter::class.java, null)).instance(Unit) as ToggleRouter
    private val laneStateStore = DependencyInjection.scope.from(this).lookup(ClassQualifier(LaneStateStore::class.java, null)).instance(Unit) as LaneStateStore
    private val analyticsTracker = DependencyInjection.scope.from(this).lookup(ClassQualifier(AnalyticsTracker::class.java, null)).instance(Unit) as AnalyticsTracker

    /**
     * Both adapters stay null until onFinishInflate creates them, and every use before that is a
     * safe call that does nothing.
     */
    private var seasonSpinnerAdapter: SeasonSpinnerAdapter? = null
    private var episodeCoverAdapter: EpisodeCoverAdapter? = null
    /**
     * Replaced on each bindLane call. Position 0 means a fresh season choice, and the current item
     * count means a paging request from the scroll listener.
     */
    private var onSeasonItemClicked: ((item: Season, position: Int, parentKey: SeasonKey?) -> Unit)? = null
    private var onPlayableCoverItemClicked: ((item: PlayableCover, position: Int, absolutePosition: Int, selectedSeason: Season?, listName: String) -> Unit)? = null
    private var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null
    private var layoutManager: LinearLayoutManager? = null
    private var pendingLayoutRunnable: Runnable? = null
    /**
     * Key of the most recently bound lane, passed back with every season callback.
     */
    private var laneContext: SeasonKey? = null
    private var trackingListName: String? = null
    private var laneType: LaneType? = null
    private val bindingHolder = BindingHolder<FormatSeasonLaneBinding>()
    /**
     * Read once in init and used for item spacing, snapping and the offset of restored scroll
     * positions.
     */
    private var cardOffset = 0
    /**
     * Cleared on detach, so visible-episode reports stop until setListEventListener is called
     * again.
     */
    private var listEventListener: ListEventListener? = null

    /**
     * The binding property reads back what is stored here, so bindTo must run before any binding
     * access.
     */
    fun BindingOwner<FormatSeasonLaneBinding>.bindTo(viewBinding: FormatSeasonLaneBinding) = bindingHolder.set(this, viewBinding)
    override val BindingOwner<FormatSeasonLaneBinding>.binding: FormatSeasonLaneBinding
        get() = bindingHolder.getBinding(this)


    init {
        bindTo(FormatSeasonLaneBinding.inflate(layoutInflater, this))
        cardOffset = resources.getDimensionPixelOffset(PrirodorR.dimen.lane_card_offset)
    }

    /**
     * Returns null for a null or unparseable value. A six-digit hex such as "#FF8800" gets a fixed
     * alpha prefix and becomes "#4DFF8800", an ARGB string Color.parseColor accepts, which makes
     * the background translucent. Other forms, such as eight-digit hex or color names, are parsed
     * unchanged.
     */
    private fun parseSeasonColor(originalSeriesVibrantColor: String?): Int? {
        if (originalSeriesVibrantColor == null) {
            return null
        }

        var modifiedSeriesVibrantColor = originalSeriesVibrantColor
        if (originalSeriesVibrantColor.startsWith("#") && originalSeriesVibrantColor.length == 7) {
            modifiedSeriesVibrantColor = "#4D" + originalSeriesVibrantColor.substring(1)
        }

        // Parse failures are logged and swallowed, so a bad color only leaves the background
        // untouched in prepareLaneUi.
        return try {
            Color.parseColor(modifiedSeriesVibrantColor)
        } catch (e: Exception) {
            Timber.c("Could not parse color (original: $originalSeriesVibrantColor, modified: $modifiedSeriesVibrantColor): $e")
            null
        }
    }

    private fun backCatalogTitle(isHd: Boolean) = if (isHd) {
        getString(PrirodorR.string.back_catalog_series_with_hd)
    } else {
        getString(PrirodorR.string.back_catalog_series_without_hd)
    }

    /**
     * Runs only when the spinner has no selection yet, so an earlier choice wins. "3" selects
     * season 3 if it exists. "3a" is logged and reported, and the selection is left alone.
     */
    private fun selectSeasonFromArgs(seasons: List<Season>, argsSeasonNumber: String?) {
        if (seasonSpinnerAdapter?.selectedSeason() != null) {
            return
        }

        if (argsSeasonNumber != null) {
            try {
                val seasonNumber = Integer.parseInt(argsSeasonNumber)
                selectSpinnerPosition(seasonNumber, seasons)
            } catch (nfe: NumberFormatException) {
                val errorMessage = "Can't convert $argsSeasonNumber to integer."
                Timber.e(nfe, errorMessage)
                ErrorReporter.report(nfe, errorMessage)
            }
        }
    }

    /**
     * Only plus lanes are styled. Non-plus lanes return before any change, so they keep their
     * current padding and background.
     */
    private fun prepareLaneUi(isPlusLane: Boolean, isHdSeries: Boolean, seriesVibrantColor: String?) {
        if (!isPlusLane) {
            return
        }

        binding.backCatalogTitle.let {
            it.text = backCatalogTitle(isHdSeries)
            it.show()
        }

        val paddingVertical = resources.getDimension(PrirodorR.dimen.season_lane_vertical_spacing).toInt()
        setPadding(0, paddingVertical, 0, paddingVertical)

        parseSeasonColor(seriesVibrantColor)?.let {
            setBackgroundColor(it)
        }
    }

    /**
     * Episodes are swapped only when they differ from the adapter's list, so rebinding with equal
     * data keeps the scroll position and sends no report.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateEpisodes(episodes: List<EpisodeCover>?, scrollPosition: Int?, isNewPageData: Boolean) {
        if (binding.episodeList.adapter !is EpisodeCoverAdapter) {
            binding.episodeList.adapter = episodeCoverAdapter
        }

        if (episodes != episodeCoverAdapter?.episodes()) {
            episodeCoverAdapter?.setEpisodes(episodes)
            episodeCoverAdapter?.notifyDataSetChanged()
            binding.episodeList.post(pendingLayoutRunnable)

            // Scroll is restored only when isNewPageData is false, so a page load keeps the user's
            // position. A null position scrolls to the first card, shifted by cardOffset.
            if (isNewPageData.not()) {
                layoutManager?.scrollToPositionWithOffset(scrollPosition ?: 0, cardOffset)
            }

            reportVisibleEpisodes()
        }
    }

    /**
     * Saved lane state is restored first, then the incoming list is compared with the adapter's.
     * An unchanged list only stores scroll state for the default season. A new list picks a season
     * by priority and is then set on the adapter.
     */
    private fun prepareSeasons(seasons: List<Season>, selectedSeason: Season?, argsSeasonNumber: String?, laneType: LaneType) {
        // Restore saved state if there is one for this lane
        if (laneStateStore.hasSavedState(laneType)) {
            restoreLaneState(seasons, laneType)
        }

        if (seasons == seasonSpinnerAdapter?.seasons()) {
            seasonSpinnerAdapter?.apply {
                defaultSeason()?.let { defaultSeason ->
                    laneStateStore.saveScrollState(laneType, defaultSeason, layoutManager?.j2())
                }
            }
        } else {
            when {
                // Prioritise selected season from previous selection
                selectedSeason != null -> {
                    seasonSpinnerAdapter?.setDefaultSeason(selectedSeason)
                }
                // Try and select season based on the passed season number
                argsSeasonNumber != null -> {
                    selectSeasonFromArgs(seasons, argsSeasonNumber)
                }
                // If none of the above conditions are met, try and select the currently selected season
                else -> {
                    seasonSpinnerAdapter?.selectedSeason()?.number()?.also { seasonNumber ->
                        selectSpinnerPosition(seasonNumber, seasons)
                    }
                }
            }

            // The selection is applied again after setSeasons, so the spinner index is looked up
            // in the list just set.
            seasonSpinnerAdapter?.apply {
                setSeasons(seasons)
                selectedSeason()?.number()?.also { seasonNumber ->
                    selectSpinnerPosition(seasonNumber, seasons)
                }
            }
        }
    }

    /**
     * Collapses the lane, makes the stored season the default, and moves the spinner to the
     * adapter's selected season if it has one.
     */
    private fun restoreLaneState(seasons: List<Season>, laneType: LaneType) {
        // Collapse the lane before restoring its saved season
        laneStateStore.setExpanded(laneType = laneType, isExpanded = false)

        seasonSpinnerAdapter?.setDefaultSeason(season = laneStateStore.savedSeason(laneType))

        seasonSpinnerAdapter?.selectedSeason()?.number()?.also { seasonNumber ->
            selectSpinnerPosition(seasonNumber, seasons)
        }
    }

    /**
     * Marks the lane expanded and stores the layout manager's j2() value for this season, or 0
     * when there is no layout manager. It then stores the adapter's selected season, which may be
     * null.
     */
    private fun saveLaneSelection(laneType: LaneType, selectedSeason: Season) {
        laneStateStore.setExpanded(laneType = laneType, isExpanded = true)
        laneStateStore.saveScrollState(
            laneType = laneType,
            season = selectedSeason,
            scrollPosition = layoutManager?.j2() ?: 0,
        )

        laneStateStore.saveSeasonSelection(laneType, seasonSpinnerAdapter?.selectedSeason())
    }

    /**
     * Does nothing when no season has that number. A changed spinner position can fire
     * onItemSelected, which reports the season through onSeasonItemClicked.
     */
    private fun selectSpinnerPosition(seasonNumber: Int, seasons: List<Season>) {
        SeasonLookup.find(seasons, seasonNumber)?.also { (index, season) ->
            seasonSpinnerAdapter?.setSelectedSeason(season)
            binding.seasonSpinner.setSelection(index)
        }
    }

    /**
     * Spacing and snapping both use cardOffset. The scroll listener sends visible-episode reports
     * when scrolling stops and asks for more data during scrolling.
     */
    private fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.episodeList.layoutManager = layoutManager

        binding.episodeList.apply {
            addItemDecoration(GridSpacingDecoration(cardOffset))
            ItemSnapHelper(cardOffset).attachToRecyclerView(this)
        }

        binding.episodeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var previousScrollExtent: Int? = null
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        reportVisibleEpisodes()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Measured once, at the first scroll event, and passed to ScrollExtentCalculator
                // on every later event.
                previousScrollExtent = previousScrollExtent ?: recyclerView.computeHorizontalScrollExtent()

                // Request the next page once a long list is scrolled far enough
                val minListCount = 20
                // Paging is checked only when the adapter has at least 20 items, or when there is
                // no adapter, because the fallback is also 20. A 12-item list never asks for more.
                if ((episodeCoverAdapter?.itemCount ?: minListCount) >= minListCount) {
                    val progressOfPreviousPage = 80f
                    val pageSize = ScrollExtentCalculator.calculate(recyclerView, previousScrollExtent)

                    // Once the calculated value reaches 80, the current season is reported with
                    // the item count as position, for example 20 for a 20-item list. This repeats
                    // on each scroll event past that point.
                    if (pageSize >= progressOfPreviousPage) {
                        seasonSpinnerAdapter?.selectedSeason()?.also { currentSeason ->
                            episodeCoverAdapter?.itemCount?.also { absolutePosition ->
                                onSeasonItemClicked?.invoke(currentSeason, absolutePosition, laneContext)
                            }
                        }
                    }
                }
            }
        })

        binding.episodeList.adapter = episodeCoverAdapter
    }

    private fun setupSpinner() {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The callback gets the new season before the adapter marks it selected, so during
                // the callback the adapter still returns the previous selection.
                seasonSpinnerAdapter?.seasons()?.get(position)?.also { newSelectedSeason ->
                    onSeasonItemClicked?.invoke(newSelectedSeason, 0, laneContext)
                    seasonSpinnerAdapter?.setSelectedSeason(newSelectedSeason)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        binding.seasonSpinner.apply {
            onItemSelectedListener = this@FormatSeasonLaneView.onItemSelectedListener
            adapter = seasonSpinnerAdapter
        }
    }

    private fun setupViews() {
        setupSpinner()
        setupRecyclerView()
    }

    /**
     * Only full [EpisodeCover] potentially containing [CoverText] to find the episode title are considered.
     */
    private fun reportVisibleEpisodes() {
        // Each visible cover becomes its id, its title (empty if none is found) and its index in
        // the full adapter list.
        val listData = getVisibleItems()
            .filterIsInstance<EpisodeCover>()
            .map {
                val id = it.id
                val title = it.texts?.let { texts -> CoverTextUtils.findTitle(texts) } ?: ""
                // indexOf gives -1 when the cover is not in the current list; 0 is used only when
                // there is no adapter.
                val absolutePosition = episodeCoverAdapter?.episodes()?.indexOf(it) ?: 0

                EpisodeData(id, title, absolutePosition = absolutePosition)
            }

        // Nothing is sent when no full covers are visible. Otherwise the listener gets the entries
        // and the total episode count.
        if (listData.isNotEmpty()) {
            listEventListener?.onListChanged(listData, episodeCoverAdapter?.episodes()?.size ?: 0)
        }
    }

    /**
     * Slices the list from n2() to q2(), inclusive. With 2 and 4 on a 10-item list, this returns
     * indices 2 to 4. A negative first index or an end past the list returns the whole list.
     */
    private fun getVisibleItems(): List<Any> {
        val layoutManager = binding.episodeList.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.n2()
        val lastVisibleItemPosition = layoutManager.q2()

        val visibleItems = episodeCoverAdapter?.episodes()?.let { episodes ->
            if (firstVisibleItemPosition >= 0 && lastVisibleItemPosition + 1 <= episodes.size) {
                episodes.subList(firstVisibleItemPosition, lastVisibleItemPosition + 1)
            } else {
                episodes
            }
        } ?: emptyList()

        return visibleItems
    }

    /**
     * Runs after XML inflation. The adapters must exist before setupViews wires them in. A cover
     * click reports the season selected at that moment, and "-1" when no tracking list name is
     * set.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        episodeCoverAdapter = EpisodeCoverAdapter(
            laneTracker = laneTracker,
            onCardItemClickListener = { cover: PlayableCover, position: Int, absolutePosition: Int ->
                onPlayableCoverItemClicked?.invoke(
                    cover,
                    position,
                    absolutePosition,
                    seasonSpinnerAdapter?.selectedSeason(),
                    trackingListName ?: "-1"
                )
            },
            analyticsTracker = analyticsTracker,
            toggleRouter = toggleRouter
        )
        seasonSpinnerAdapter = SeasonSpinnerAdapter(context)

        setupViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onItemSelectedListener = null
        listEventListener = null
    }

    fun setListEventListener(listener: ListEventListener) {
        listEventListener = listener
    }

    /**
     * Callbacks, lane key, lane type and list name are stored first, so they stay current even
     * when a loading lane returns early.
     */
    fun bindLane(
        seasonLane: SeasonLane,
        argsSeasonNumber: String?,
        onSeasonItemClicked: (item: Season, position: Int, parentKey: SeasonKey?) -> Unit,
        onPlayableCoverItemClicked: (item: PlayableCover, position: Int, absolutePosition: Int, selectedSeason: Season?, listName: String) -> Unit,
        laneType: LaneType,
        trackingListName: String?,
    ) {
        this.onSeasonItemClicked = onSeasonItemClicked
        this.onPlayableCoverItemClicked = onPlayableCoverItemClicked
        laneContext = seasonLane.key
        this.laneType = laneType
        this.trackingListName = trackingListName

        // While loading, the progress indicator shows and the episode list becomes invisible but
        // keeps its layout space.
        val isLoading = seasonLane.isLoading

        binding.progressIndicator.showIf(isLoading)
        binding.seasonSpinner.visibleIf(isLoading.not())
        binding.episodeList.isInvisible = isLoading

        if (isLoading) {
            return
        }

        val seasons = seasonLane.seasons
        // A lane without seasons is hidden, and the rest of the bind is skipped.
        showOrHide(seasons.isNotNullOrEmpty())

        if (!seasons.isNullOrEmpty()) {
            prepareSeasons(seasons, seasonLane.selectedSeason, argsSeasonNumber, laneType)
            // Here the method returns before styling, so plus-lane styling only appears on a later
            // bind that carries episodes.
            if (seasonLane.episodes == null) {
                // Request episodes when the lane has none yet
                onSeasonItemClicked(seasonSpinnerAdapter?.selectedSeason() ?: seasons[0], 0, seasonLane.key)
                return
            }

            // Episodes are pushed only when the lane names a selected season, using the scroll
            // position stored for that lane type and season.
            seasonLane.selectedSeason?.also { selectedSeason ->
                updateEpisodes(seasonLane.episodes, laneStateStore.scrollPositionFor(laneType, selectedSeason), seasonLane.isNewPageData)
            }

            prepareLaneUi(LaneTypes.isPlus(laneType), seasonLane.isHd, seasonLane.vibrantColor)
        }
    }

    /**
     * Does nothing until a season is selected and a lane type has been bound.
     */
    fun refreshLane() {
        val season = seasonSpinnerAdapter?.selectedSeason()
        val lane = laneType
        if (season != null && lane != null) {
            saveLaneSelection(laneType = lane, selectedSeason = season)
        }
    }
}
