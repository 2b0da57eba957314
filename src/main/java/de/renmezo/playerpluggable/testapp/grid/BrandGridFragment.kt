/*
 * Shows a paged grid of covers for the path given in the fragment arguments, loading pages through
 * BrandGridViewModel and appending them to a GridAdapter. onViewCreated sets up the toolbar, retry
 * button, layout manager and pagination, then requests the first page; scrolling and retry later
 * repeat the same load call. handleResource turns each emitted Resource into adapter, progress bar
 * and error view changes. Cover clicks go through CoverClickListener, which calls back into
 * lastPosition, navigateToCover or sendCoverEvent.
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
import de.renmezo.playerpluggable.testapp.extensions.setupPagination
import de.renmezo.playerpluggable.testapp.lifecycle.ObserverAdapter
import de.renmezo.playerpluggable.testapp.navigation.LiveTvScreenOpener
import de.renmezo.playerpluggable.testapp.navigation.NavControllerFinder
import de.renmezo.playerpluggable.testapp.navigation.NavigationType
import de.renmezo.playerpluggable.testapp.navigation.ToolbarAction
import de.renmezo.playerpluggable.testapp.widget.CoverWithPath
import de.renmezo.playerpluggable.testapp.widget.ErrorDisplayModel
import de.renmezo.playerpluggable.testapp.widget.LiveTvCover
import de.renmezo.pluggable.core.data.Resource
import de.renmezo.pluggable.core.navigation.Navigator
import de.renmezo.pluggable.core.ui.ViewVisibility
import de.renmezo.pluggable.features.toggles.ToggleRouter
import de.renmezo.shared.ui.BaseFragment
import de.renmezo.shared.ui.CardSizeCalculator
import de.renmezo.shared.utils.VibrantColorProvider
import de.renmezo.tracking.segment.events.ScreenViewEvent
import de.renmezo.tracking.segment.tracker.Tracker
import io.jentz.winter.android.DependencyGraphContextWrapper
import io.jentz.winter.f
import io.jentz.winter.t
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlinx.android.synthetic.main.fragment_grid.*
import timber.log.Timber

class BrandGridFragment : BaseFragment() {
    private val gridViewModel: BrandGridViewModel by injector.a(t.d(f(BrandGridViewModel::class.java, null), Unit))
    internal val tracker: Tracker by injector.a(t.d(f(Tracker::class.java, null), Unit))
    private val navigator: Navigator by injector.a(t.d(f(Navigator::class.java, null), Unit))
    private val vibrantColorProvider: VibrantColorProvider by injector.a(t.d(f(VibrantColorProvider::class.java, null), Unit))
    internal val toggleRouter: ToggleRouter by injector.a(t.d(f(ToggleRouter::class.java, null), Unit))
    private val liveTvScreenOpener: LiveTvScreenOpener by injector.a(t.e(f(LiveTvScreenOpener::class.java, null), Unit))

    /**
     * Starts as an empty disposable so onViewCreated and onDestroy can dispose it before any
     * subscription exists.
     */
    private var disposable: Disposable = Disposables.empty()
    /**
     * Holds the last page handed to the adapter, compared by identity, so a page redelivered to a
     * new observer is not appended twice.
     */
    private var lastAddedPage: Resource<List<Cover>>? = null

    /**
     * onCreateView inflates through this wrapper instead of the inflater it is given, so the views
     * get a context carrying dependencyScopeOf(); being lazy and using requireContext, it must
     * first be touched after attach.
     */
    private val graphContext: DependencyGraphContextWrapper by lazy { DependencyGraphContextWrapper(requireContext(), dependencyScopeOf()) }
    private val gridAdapter: GridAdapter by lazy { createGridAdapter() }

    private val standardLaneVisibleItems: Int by lazy {
        val cardSizeCalculator = CardSizeCalculator(requireContext())
        cardSizeCalculator.visibleItems
    }

    private val standardCardSize: Pair<Int, Int> by lazy {
        val cardSizeCalculator = CardSizeCalculator(requireContext(), visibleItemsToShow = standardLaneVisibleItems)
        cardSizeCalculator.cardSize
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LayoutInflater.from(graphContext).inflate(R.layout.fragment_grid, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = arguments?.getString(Args.arg_title).orEmpty()
        // All setup depends on the path argument: without it nothing is tracked, no adapter is
        // attached and nothing loads.
        arguments?.getString(Args.arg_path)?.also { path ->
            tracker.trackScreen(ScreenViewEvent(title))
            toolbar.showTitleOrLogo(ToolbarAction.ToolbarTitleAction(title))
            toolbar.handleNavigationType(NavigationType.BACK)
            toolbar.refreshMenu()
            // The span count equals standardLaneVisibleItems, and the adapter decides per position
            // how many of those spans an item takes.
            val gridLayoutManager = graphContext.let { GridLayoutManager(it, standardLaneVisibleItems) }
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return gridAdapter.spanSize(position)
                }
            }

            // onViewCreated runs again whenever the view is rebuilt, so the previous retry
            // subscription is disposed before a new one replaces it.
            disposable.dispose()
            disposable = errorView.retry.subscribe({ gridViewModel.load(path) }, ErrorLogger)
            gridRecyclerView.adapter = gridAdapter
            gridRecyclerView.layoutManager = gridLayoutManager
            // load takes only the path, so the first page, retries and every pagination request
            // issue the same call and rely on the view model to advance to the next page.
            gridRecyclerView.setupPagination(gridLayoutManager) { gridViewModel.load(path) }

            // Tied to the view lifecycle so the observer goes away with the view; a new observer
            // receives the current value again, which lastAddedPage guards against.
            gridViewModel.pages.observe(viewLifecycleOwner, ObserverAdapter { handleResource(it) })

            gridViewModel.load(path)
        }
    }

    override fun showContent() {
        ViewVisibility.hide(toolbarContainer)
        ViewVisibility.hide(errorView)

        ViewVisibility.applyBottomPadding(gridRecyclerView, R.dimen.bottom_navigation_view_height, R.dimen.grid_view_bottom_padding)
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Loading shows the full-screen progress bar only while the adapter is empty, otherwise the
     * adapter's own loading state; success appends new data and clears both indicators; an error
     * shows the error view only when nothing is loaded, so covers already on screen stay visible.
     */
    private fun handleResource(resource: Resource<List<Cover>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                if (resource !== lastAddedPage) {
                    lastAddedPage = resource
                    gridAdapter.addItems(resource.data)
                }
                gridAdapter.setLoading(false)
                progressBar.visibility = View.GONE
                // Nothing loaded at all: show the empty state
                if (gridAdapter.isEmpty() && resource.data.isEmpty()) {
                    errorView.showError(ErrorDisplayModel.from(null))
                } else {
                    errorView.visibility = View.GONE
                }
            }
            Resource.Status.ERROR -> {
                if (gridAdapter.isEmpty()) {
                    errorView.showError(ErrorDisplayModel.from(resource.error))
                }
                gridAdapter.setLoading(false)
                progressBar.visibility = View.GONE
                Timber.a(resource.error)
            }
            Resource.Status.LOADING -> {
                errorView.visibility = View.GONE
                if (gridAdapter.isEmpty()) {
                    progressBar.visibility = View.VISIBLE
                } else {
                    gridAdapter.setLoading(true)
                }
            }
        }
    }

    /**
     * Index of the adapter's last item, used in click tracking; with 20 items this is 19, with an
     * empty adapter -1.
     */
    internal fun lastPosition(): Int = gridAdapter.itemCount - 1

    /**
     * Clip and episode covers both open the player without arguments, series pass id and title,
     * movies pass id, live TV opens its channel via liveTvScreenOpener; any other cover type
     * throws IllegalArgumentException.
     */
    internal fun navigateToCover(cover: TrackableCover) {
        val navController = NavControllerFinder.find(this)
        when (cover) {
            is ClipCover -> navController.navigate(BrandGridFragmentDirections.actionToPlayer())
            is SeriesCover -> navController.navigate(BrandGridFragmentDirections.actionToSeries(cover.id, cover.title))
            is EpisodeCover -> navController.navigate(BrandGridFragmentDirections.actionToPlayer())
            is MovieCover -> navController.navigate(BrandGridFragmentDirections.actionToMovie(cover.id))
            is LiveTvCover -> liveTvScreenOpener.open(cover.channel, false)
            else -> throw IllegalArgumentException("Unknown cover type " + cover.contentType)
        }
    }

    /**
     * Used when the navigation toggle is off; only clip, movie and series covers reach the
     * navigator, so episode and live TV clicks do nothing here.
     */
    internal fun sendCoverEvent(cover: TrackableCover) {
        if (cover is ClipCover || cover is MovieCover || cover is SeriesCover) {
            navigator.navigate(CoverWithPath(cover as Cover))
        }
    }

    private fun createGridAdapter(): GridAdapter =
        GridAdapter(standardCardSize, standardLaneVisibleItems, vibrantColorProvider, CoverClickListener(this))

    companion object Args {
        // Builds the arguments read in onViewCreated; a null path leaves the fragment without
        // content.
        fun newArguments(title: String?, path: String?): Bundle =
            Bundle().apply {
                putString(arg_title, title)
                putString(arg_path, path)
            }

        const val arg_title = "title"
        const val arg_path = "path"
    }
}
