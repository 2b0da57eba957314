/*
 * Shows a channel's highlights as a horizontal lane of cards and pages more in when focus reaches
 * the last card. maybeLoadNextPage asks TvChannelHighlightsTabViewModel for covers starting at the
 * current item count, and each observed Loaded state replaces or extends the shared CoverList.
 * Clicks go to the TrackEventHandler, and the covers on screen are reported as a lane impression
 * on resume and whenever scrolling stops.
 */
package de.ixviren.pelvetec.tv.details.highligts

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import basefragments.BaseFragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import cardpresenters.PlaceholderPresenter
import coveradapter.CoverList
import coveradapter.ItemAdapter
import covermodels.PlaceholderCover
import de.ixviren.pelvetec.R
import de.ixviren.ui.tv.presenter.cards.FeaturedLaneCardPresenter
import de.ixviren.ui.tv.presenter.core.CardPresenter
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverTextUtils
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import lanetracking.EpisodeData
import lanetracking.LaneData
import tabs.TabCallbacks
import tracking.TrackEventHandler
import visibility.ListRanges

class TvChannelHighlightsTabFragment : BaseFragment<TabCallbacks>(), CardPresenter.ItemPresenter<Any?, Any?> {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.highlights_list)
    lateinit var highlightsList: HorizontalGridView

    /**
     * Must be assigned before any card is clicked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackEventHandler: TrackEventHandler

    private val viewModel: TvChannelHighlightsTabViewModel by viewModels()
    /**
     * This one CoverList backs the grid through ItemAdapter and is read for paging, click
     * positions and impression indexes.
     */
    private val adapter = CoverList()
    /**
     * Starts at -1 so the first request goes out while the list is still empty (size 0);
     * afterwards it holds the size at which the last page was requested.
     */
    private var lastCount = -1
    private var channelPath: String? = null
    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        channelPath = arguments?.getString("channel_path_arg")
        // Requests the first page at offset 0 before any view exists; LiveData keeps the latest
        // state and hands it to the view's observer once it subscribes.
        maybeLoadNextPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tv_channel_highlights, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        unbinder = null
    }

    override fun onResume() {
        super.onResume()
        publishLane()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner removes it with the view, so a recreated view
        // does not add duplicate observers.
        viewModel.viewState.observe(viewLifecycleOwner, viewStateObserver)
        view.isActivated = true

        highlightsList.run {
            setHasFixedSize(true)
            setItemSpacing(resources.getDimensionPixelOffset(R.dimen.episode_item_spacing_with_shadow))
            // Inside run, adapter is the grid's own property, which is why the fragment's
            // CoverList is reached through this@TvChannelHighlightsTabFragment below.
            adapter = createAdapter(context)
            setOnChildSelectedListener { parent, _, position, _ ->
                if (position != RecyclerView.NO_POSITION && this@TvChannelHighlightsTabFragment.adapter.items().lastIndex == position) {
                    maybeLoadNextPage()
                }
            }
            addOnScrollListener(scrollListener)
        }
    }

    override fun onItemClicked(model: Any?, laneHolder: Any?) {
        if (model is Cover) {
            val itemPosition = adapter.positionOf(model)
            // Slug and type 2 match what publishLane reports, so clicks and impressions describe
            // the same lane.
            val laneSlug = "standardlane"
            val laneType = 2
            val laneTitle = resources.getString(R.string.mt_highlights_tab_title)
            val page = "-1"
            trackEventHandler.trackCoverClick(
                cover = model,
                itemPosition = itemPosition,
                laneSlug = laneSlug,
                laneType = laneType,
                laneOrder = adapter.laneOrder(),
                sourcePage = page,
                laneTitle = laneTitle,
                trackingSlug = trackingInfo().slug(),
            )
        }
    }

    override fun onItemLongClicked(model: Any?, view: View) {
    }

    private fun maybeLoadNextPage() {
        val currentSize = adapter.items().size
        // Stops when the size has not changed since the last request: after 20 items an offset-20
        // request is sent, and if it brings nothing, selecting the last card again sends nothing
        // more.
        if (lastCount == currentSize) return
        val channelPath = channelPath ?: return
        // Set before the response arrives, so selecting the last card again while a page is
        // loading sends no second request; a null channel path returns earlier and leaves it
        // unchanged.
        lastCount = currentSize
        viewModel.loadHighlights(channelPath, lastCount)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                publishLane()
            }
        }
    }

    private val viewStateObserver: Observer<ViewState> =
        Observer { viewState ->
            if (viewState is ViewState.Loaded) {
                applyHighlights(viewState.highlights, viewState.paginationCall)
            }
        }

    private fun applyHighlights(highlights: List<TrackableCover>, isPaginationCall: Boolean) {
        // Follow-up pages go after the current last item; a first page replaces everything.
        if (isPaginationCall) {
            adapter.insertAll(adapter.items().size, highlights)
        } else {
            adapter.replaceAll(highlights)
        }
    }

    private fun createAdapter(context: Context) = ItemAdapter(
        modelHolder = CardPresenter.ModuleDataWrapper(channelItemPresenter = this),
        presenterList = adapter,
        presenterSelector = ClassPresenterSelector().apply {
            addClassPresenter(SeriesCover::class.java, FeaturedLaneCardPresenter(context, true))
            addClassPresenter(CompilationCover::class.java, FeaturedLaneCardPresenter(context, true))
            addClassPresenter(MovieCover::class.java, FeaturedLaneCardPresenter(context, true))
            addClassPresenter(
                PlaceholderCover::class.java,
                PlaceholderPresenter(context)
            )
        },
    )

    private fun publishLane() {
        // visibleItems can return null, and items that are not TrackableCover are dropped from the
        // report.
        val visibleEpisodes = ListRanges.visibleItems(highlightsList, adapter)?.filterIsInstance<TrackableCover>()
        // A cover without texts is reported with an empty title, and its index is its position in
        // the whole list, not among the visible items.
        val episodeDatas = visibleEpisodes?.map {
            EpisodeData(
                it.id,
                it.texts?.let { texts -> CoverTextUtils.primaryText(texts) } ?: "",
                adapter.items().indexOf(it)
            )
        }
        // Nothing is tracked when the visible range is null or holds no trackable cover.
        if (!episodeDatas.isNullOrEmpty()) {
            laneImpressionTracker().trackLane(
                LaneData(
                    episodeData = episodeDatas,
                    laneOrder = adapter.laneOrder(),
                    laneTitle = resources.getString(R.string.mt_highlights_tab_title),
                    lane_type = 2,
                    laneSlug = "standardlane"
                )
            )
        }
    }

    companion object
}
