/*
 * Shows a back-navigable grid of covers for one lane, reading the title, block id, lane type and
 * optional preloaded items from the fragment arguments. GridViewModel's resource stream is
 * rendered as adapter items, a loading state or an error view. Loading starts in onViewCreated and
 * is repeated by the load-more scroll listener and the error view's retry signal, all with the
 * same id and lane type. One column count from CardSizeCalculator drives the adapter, the card
 * size and the GridLayoutManager. A cover click is tracked, then routed through the navigation
 * controller or the Navigator depending on a feature toggle.
 */
package de.renmezo.playerpluggable.testapp.grid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.apollo.ClipCover
import de.renmezo.playerpluggable.testapp.apollo.Cover
import de.renmezo.playerpluggable.testapp.apollo.EpisodeCover
import de.renmezo.playerpluggable.testapp.apollo.MovieCover
import de.renmezo.playerpluggable.testapp.apollo.SeriesCover
import de.renmezo.playerpluggable.testapp.apollo.TrackableCover
import de.renmezo.playerpluggable.testapp.extensions.addLoadMoreListener
import de.renmezo.playerpluggable.testapp.navigation.LiveTvScreenOpener
import de.renmezo.playerpluggable.testapp.navigation.NavigationType
import de.renmezo.playerpluggable.testapp.navigation.ToolbarAction
import de.renmezo.playerpluggable.testapp.navigation.findNavController
import de.renmezo.playerpluggable.testapp.widget.CoverClickEvent
import de.renmezo.playerpluggable.testapp.widget.CoverTrackingEvents
import de.renmezo.playerpluggable.testapp.widget.CoverWithPath
import de.renmezo.playerpluggable.testapp.widget.ErrorDisplayModel
import de.renmezo.pluggable.core.data.Resource
import de.renmezo.pluggable.core.navigation.Navigator
import de.renmezo.pluggable.core.ui.ViewVisibility
import de.renmezo.pluggable.features.toggles.ToggleRouter
import de.renmezo.shared.ui.BaseFragment
import de.renmezo.shared.ui.CardSizeCalculator
import de.renmezo.shared.utils.VibrantColorProvider
import de.renmezo.tracking.segment.events.GridSource
import de.renmezo.tracking.segment.events.PageViewEvent
import de.renmezo.tracking.segment.tracker.Tracker
import io.jentz.winter.android.DependencyGraphContextWrapper
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.android.synthetic.main.fragment_grid.*
import timber.log.Timber

class GridFragment : BaseFragment() {

    private val gridViewModel: GridViewModel by injector.instance()
    private val tracker: Tracker by injector.instance()
    private val navigator: Navigator by injector.instance()
    private val vibrantColorProvider: VibrantColorProvider by injector.instance()
    private val toggleRouter: ToggleRouter by injector.instance()
    private val liveTvScreenOpener: LiveTvScreenOpener by injector.lazyInstance()

    private val standardLaneVisibleItems: Int by lazy { CardSizeCalculator(requireContext()).cardsPerRow }
    /**
     * Card size is computed for the same column count the grid uses, so cards fill one row
     * exactly.
     */
    private val standardCardSize: Pair<Int, Int> by lazy {
        CardSizeCalculator(requireContext(),
                cardsPerRow = standardLaneVisibleItems).cardSize
    }

    /**
     * The click lambda can refer to gridAdapter because it only runs on a click, after this lazy
     * value has been initialized.
     */
    private val gridAdapter: GridAdapter by lazy {
        GridAdapter(standardCardSize,
                standardLaneVisibleItems, vibrantColorProvider) { cover, position ->
            tracker.track(CoverTrackingEvents.coverClicked(cover, position, gridAdapter.getCount() - 1, GridSource.GRID))

            // The toggle picks between the two routing paths, which handle different sets of cover
            // types.
            if (toggleRouter.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
                navigateToCover(cover)
            } else {
                openCover(cover)
            }
        }
    }

    /**
     * Views inflated through this wrapper get the fragment's dependency graph attached to their
     * context.
     */
    private val graphContext by lazy {
        DependencyGraphContextWrapper(requireContext(), graph)
    }

    /**
     * Starts empty so the first dispose in onViewCreated is harmless.
     */
    private var disposable: Disposable = Disposables.empty()
    private val laneId: String? by lazy { arguments?.getString(KEY_BLOCK_ID) }
    private val laneType: String? by lazy { arguments?.getString(KEY_LANE_TYPE) }

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_BLOCK_ID = "blockId"
        const val KEY_LANE_TYPE = "laneType"
        const val KEY_ITEMS = "items"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(graphContext).inflate(R.layout.fragment_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = arguments?.getString(KEY_TITLE) ?: ""
        toolbar.showTitleOrLogo(ToolbarAction.Title(title))
        toolbar.handleNavigationType(NavigationType.BACK)
        toolbar.refreshMenu()

        // The span count equals the cards per row used for the adapter and card size.
        val layoutManager = GridLayoutManager(graphContext, standardLaneVisibleItems)
        // Lets the adapter decide per position how many columns an item occupies.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = gridAdapter.getSpanSize(position)
        }

        // Drops the previous retry subscription so a recreated view does not stack a second one.
        disposable.dispose()
        disposable = errorView.retry.subscribe( {
            // Retry does nothing when no block id was passed.
            laneId?.let { id -> gridViewModel.load(id, laneType) }
        }, RetryErrorLogger)

        tracker.trackPage(PageViewEvent(title, 1))

        gridRecyclerView.adapter = gridAdapter
        gridRecyclerView.layoutManager = layoutManager

        // Each preloaded element is cast to Cover, so any other Parcelable here throws
        // ClassCastException.
        arguments?.getParcelableArray(KEY_ITEMS)?.let {
            gridViewModel.resources.b(Resource.success(it.map { it as Cover }))
        }

        gridViewModel.resources.observe(viewLifecycleOwner) { resource ->
            when (resource.state) {
                Resource.ResourceState.SUCCESS -> {
                    gridAdapter.setItems(resource.data)
                    gridAdapter.setLoading(false)
                    errorView.visibility = View.GONE
                }

                Resource.ResourceState.ERROR -> {
                    // The error view appears only when nothing is shown yet, so a failed load-more
                    // keeps the existing items visible.
                    if (gridAdapter.isEmpty()) {
                        errorView.showError(ErrorDisplayModel.from(resource.error))
                    }
                    gridAdapter.setLoading(false)
                    Timber.a(resource.error)
                }

                Resource.ResourceState.LOADING -> {
                    errorView.visibility = View.GONE
                    gridAdapter.setLoading(true)
                }
            }
        }

        // Without a block id, no load or load-more listener is set up and the grid shows only the
        // preloaded items.
        laneId?.let { blockId ->
            // Kick off the data load
            gridViewModel.load(blockId, laneType)

            // Later pages use the same id and lane type as the first load.
            gridRecyclerView.addLoadMoreListener(layoutManager) {
                gridViewModel.load(blockId, laneType)
            }
        }
    }

    override fun hideChrome() {
        ViewVisibility.adjust(toolbarContainer)
        ViewVisibility.adjust(errorView)
        ViewVisibility.adjustWithBottomPadding(gridRecyclerView, R.dimen.bottom_navigation_view_height, R.dimen.grid_view_bottom_padding)
    }

    /**
     * Disposes the retry subscription here rather than with the view, so it can outlive a
     * destroyed view until the next onViewCreated replaces it.
     */
    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    private fun navigateToCover(cover: TrackableCover) {
        val navController = findNavController(this)
        // The branches are checked in order, so a cover matching several types takes the first
        // match; any other TrackableCover throws.
        when (cover) {
            is ClipCover -> navController.navigate(GridFragmentDirections.actionGridToPlayer())
            is SeriesCover -> navController.navigate(GridFragmentDirections.actionGridToSeries(cover.id, cover.title))
            is EpisodeCover -> navController.navigate(GridFragmentDirections.actionGridToPlayer())
            is MovieCover -> navController.navigate(GridFragmentDirections.actionGridToMovie(cover.id))
            is CoverWithPath -> {
                liveTvScreenOpener.open(cover.path, isUserAuthenticated = false)
            }
            else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
        }
    }

    /**
     * Only clip, movie and series covers navigate here; clicks on other cover types are ignored.
     */
    private fun openCover(cover: TrackableCover) {
        when (cover) {
            is ClipCover, is MovieCover, is SeriesCover -> navigator.navigate(CoverClickEvent(cover as Cover))
        }
    }
}
