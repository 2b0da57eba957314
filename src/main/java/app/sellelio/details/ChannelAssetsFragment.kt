/*
 * Shows a paged grid of detail covers for one channel path inside a tab of a parent details
 * screen, and links the grid's scrolling to that parent's header views. onViewCreated observes the
 * view model, asks it to load the path, builds the grid layout manager and then hooks into the
 * parent: a pager callback, a scroll listener that moves the header by each scroll delta, and a
 * delayed step that attaches the adapter and a header-sized decoration. scrollOffset collects the
 * negated deltas so a pager state change can move the header back and return the list to the top.
 * Visible-item tracking fires once per view, on resume or after assets load, while finished
 * scrolls submit impression actions. onDestroyView detaches the adapter, drops the listeners and
 * unregisters the pager callback.
 */
package app.sellelio.details

import app.tracking.screen.TrackingKey
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.core.os.bundleOf
import app.analytics.events2.AssetSelectedEvent
import app.pelvetec.ui.CoverAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ChannelAssetsFragmentBinding as FragmentChannelAssetsBinding
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.foundation.ui.whenViewReady as withView
import de.ixviren.mobile.app.legacyui.LaneCardSizer
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareGridLayoutManager
import de.ixviren.mobile.app.pelvetec.details.PelvetecDetailsFragment
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.LeanCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import pelvetec.epg.SpanOffsetDecoration
import sellelio.navigation.MediaNavDirections
import io.reactivex.disposables.Disposables
import app.tracking.list.ListTrackingData
import app.tracking.list.TrackingEvent2 as ImpressionAction
import app.tracking.list.TrackingEventFactory
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.teaser.tracking.TeaserClickEvent
import app.core2.toIntRange
import app.legacy.navigation.NavigationController
import app.session2.UserManager
import uihelpers.AdsMarkingGate

@AndroidEntryPoint
@ExperimentalCoroutinesApi
class ChannelAssetsFragment : BaseMobileFragment() {

    companion object {
        /**
         * Keys written here must match the readers below: "path" and "parent_screen_name" are
         * checked non-null on first use, "title" falls back to "-1", and "tab_index" is read with
         * getInt, which yields 0 if absent.
         */
        fun newInstance(
            path: String,
            title: String,
            tabIndex: Int,
            parentScreenName: String,
        ) = ChannelAssetsFragment().apply {
            arguments = bundleOf(
                "path" to path,
                "title" to title,
                "tab_index" to tabIndex,
                "parent_screen_name" to parentScreenName,
            )
        }
    }

    private val binding by viewBinding(FragmentChannelAssetsBinding::bind)
    /**
     * Built on first access, which calls requireContext and reads the injected fields, so it must
     * not be touched before attach and injection; the instance outlives each view, as
     * onDestroyView only clears the RecyclerView's reference to it.
     */
    private val adapter by lazy { buildAdapter<DetailsCover>() }

    /**
     * Recreated in each onViewCreated and handed to the RecyclerView only in setupRecyclerView.
     */
    private var gridLayoutManager: TrackingAwareGridLayoutManager? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Kept so setupRecyclerView can remove the previous decoration before adding a new one.
     */
    private var spacingDecoration: SpanOffsetDecoration? = null
    private var resumeAction: Runnable? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Limits trackVisibleOnResume to one tracked event per created view.
     */
    private var needsTracking = true
    /**
     * Negated sum of every scroll delta since the last reset, e.g. deltas 50 and 70 leave -120.
     */
    private var scrollOffset = 0

    /**
     * Starts disposed so onDestroyView can dispose it even when no parent subscription was made.
     */
    private var disposable = Disposables.disposed()

    @Inject
    lateinit var userSessionManager: UserManager

    @Inject
    internal lateinit var tagsVisibilityChecker: AdsMarkingGate

    @Inject
    lateinit var navigator: NavigationController

    override val pageName: String = "No Value"
    override val screenName: String = "No Value"
    override fun createAnalyticsPage(): TrackingKey = TrackingKey.Blank

    /**
     * Read lazily, so a missing "path" argument only throws when loadPath first needs it.
     */
    private val channelPath by lazy { readPathArg() }
    private val title by lazy { readTitleArg() }
    private val parentScreenName by lazy { readParentScreenName() }
    /**
     * Computed once per fragment instance, not per view.
     */
    private val columnCount by lazy { computeColumnCount() }

    private val viewModel by viewModels<DetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentChannelAssetsBinding.inflate(inflater).root

    override fun onDestroyView() {
        // Guarded because the binding may no longer be reachable; the adapter is cleared before
        // super tears the view down.
        runCatching { binding.gridRecyclerView.adapter = null }
        super.onDestroyView()
        gridLayoutManager = null
        scrollListener = null
        resumeAction = null
        (parentFragment as? PelvetecDetailsFragment)?.let { fragment ->
            runCatching {
                // Guarded because the parent's binding may already be gone; without it the
                // callback stays registered on its pager.
                val detailsBinding = fragment.binding
                pageChangeCallback?.let {
                    detailsBinding.viewPager.unregisterOnPageChangeCallback(it)
                    pageChangeCallback = null
                }
            }
        }
        disposable.dispose()
    }

    override fun onResume() {
        super.onResume()
        // trackVisibleOnResume checks isResumed and needsTracking itself, so running it here and
        // after loading cannot track twice for one view.
        resumeAction?.run()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stateFlow.observe(viewLifecycleOwner) {
            renderState(it)
        }

        // Called on every view creation, including when returning from the back stack.
        viewModel.loadPath(channelPath)

        // Must exist before setupParentHooks, whose delayed step assigns it to the grid; it
        // reports visible positions to onVisibleItemsChanged when scrolling ends.
        gridLayoutManager = TrackingAwareGridLayoutManager(
            context = requireContext(),
            spanSize = columnCount,
            onScrollFinished = ::onVisibleItemsChanged,
            bottomNavController = bottomNavController,
            skippableViewTags = emptyList(),
        )

        setupParentHooks()

        needsTracking = true
        // Also invoked from renderState once assets arrive, covering the case where data loads
        // after onResume already ran.
        resumeAction = Runnable(::trackVisibleOnResume)
    }

    private fun renderState(state: DetailsState) {
        when (state) {
            is DetailsState.Loading -> binding.progressBar.fadeIn()
            is DetailsState.Error -> binding.progressBar.fadeOut()
            is DetailsState.AssetsLoaded -> {
                binding.progressBar.fadeOut()
                // Paging data is tied to the fragment lifecycle, not the view lifecycle, matching
                // the adapter that outlives the view.
                adapter.submitData(lifecycle, state.data)
                withView { resumeAction?.run() }
            }
        }
    }

    /**
     * Passes the accumulated offset to the header before zeroing it: after deltas totalling 120,
     * the header receives -120, the opposite of what onScrolled passed.
     */
    private fun resetScroll() {
        binding.gridRecyclerView.scrollToPosition(0)
        translateHeader(scrollOffset)
        scrollOffset = 0
    }

    private fun adjustScroll(translation: Int) {
        scrollOffset -= translation
    }

    /**
     * Only a PelvetecDetailsFragment parent gets these hooks, and any failure is swallowed; this
     * is the only path that gives the grid its adapter and layout manager.
     */
    private fun setupParentHooks() {
        (parentFragment as? PelvetecDetailsFragment)?.let { fragment ->
            runCatching {
                val detailsBinding = fragment.binding
                with(detailsBinding) {
                    setupPageChangeListener(viewPager)
                    setupScrollListener()
                    // The header height used for the decoration is read when this runs, 500 ms
                    // after setup.
                    liveHeader.postDelayed(
                        {
                            // Null if the view is gone by then, in which case setupRecyclerView
                            // attaches nothing.
                            val recyclerView = runCatching { binding.gridRecyclerView }.getOrNull()
                            setupRecyclerView(liveHeader, recyclerView)

                            // Re-applies the offset collected while the list was not at its top
                            if (viewModel.stateFlow.value is DetailsState.AssetsLoaded && scrollOffset != 0 && recyclerView != null && recyclerView.computeVerticalScrollOffset() == 0) {
                                val dy = -scrollOffset
                                // Zeroed before scrolling because scrollBy fires onScrolled, which
                                // rebuilds the offset: with scrollOffset -80, dy is 80, the
                                // listener translates the header by 80 and sets scrollOffset back
                                // to -80.
                                scrollOffset = 0
                                recyclerView.scrollBy(0, dy)
                            }
                        },
                        500L,
                    )
                    // Each press of the parent's error button retries loading.
                    disposable = errorView.firstButtonObservable.subscribe { onFirstButton() }
                }
            }
        }
    }

    private fun onFirstButton() {
        // Refreshes the current paging data and requests the path again.
        adapter.refresh()
        viewModel.loadPath(channelPath)
    }

    /**
     * clearOnScrollListeners leaves this listener as the only one, so a repeated setup cannot
     * double the header movement; the header moves before the offset is updated.
     */
    private fun setupScrollListener() {
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                translateHeader(dy)
                adjustScroll(dy)
            }
        }.also { listener ->
            withView {
                binding.gridRecyclerView.run {
                    clearOnScrollListeners()
                    addOnScrollListener(listener)
                }
            }
        }
    }

    private fun setupRecyclerView(
        headerView: View,
        recyclerView: RecyclerView?,
    ) {
        // PREVENT keeps the adapter from letting the RecyclerView restore saved scroll state.
        adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT)
        withView {
            if (recyclerView == null) return@withView

            recyclerView.adapter = adapter
            recyclerView.layoutManager = gridLayoutManager
            val detailHeaderBottomPadding = recyclerView.resources.getDimensionPixelSize(R.dimen.detail_header_bottom_padding)
            val featuredItemTopPaddingResource = recyclerView.resources.getDimensionPixelSize(R.dimen.pelvetec_detail_featured_item_top_padding)

            // Grid items start below the parent's header, e.g. a 400 px header with 24 px padding
            // gives 424 px.
            val headerTotalHeight = headerView.height + detailHeaderBottomPadding

            spacingDecoration?.let(recyclerView::removeItemDecoration)
            val decoration = SpanOffsetDecoration(
                topPaddingExtra = headerTotalHeight,
                topPaddingStandard = featuredItemTopPaddingResource,
                spanSize = columnCount,
                canScrollVertically = recyclerView.layoutManager?.canScrollVertically() ?: false,
            )
            spacingDecoration = decoration
            recyclerView.addItemDecoration(decoration)
        }
    }

    /**
     * Moves all six parent views by the same amount; does nothing without the parent or its
     * binding.
     */
    private fun translateHeader(translation: Int) {
        (parentFragment as? PelvetecDetailsFragment)?.let { fragment ->
            runCatching {
                val detailsBinding = fragment.binding
                listOf<View>(
                    detailsBinding.tabLayout,
                    detailsBinding.liveHeader,
                    detailsBinding.stillImage,
                    detailsBinding.gradientMask,
                    detailsBinding.bottomGradientSolid,
                    detailsBinding.bottomGradientWhite,
                ).translateViewsY(translation.toFloat())
            }
        }
    }

    private fun trackVisibleOnResume() {
        if (isResumed && needsTracking) {
            // If no event can be built, needsTracking stays true so a later resume or load
            // retries.
            currentVisibleEvent()?.let {
                tracker.track(it)
                needsTracking = false
            }
        }
    }

    /**
     * Null when the layout manager is missing or the positions yield no range.
     */
    private fun currentVisibleEvent() =
        gridLayoutManager
            ?.getVisibleItemPositions()
            ?.let(::currentVisibleItemsEvent)

    private fun currentVisibleItemsEvent(visibleItemPositions: List<Int>) =
        visibleItemPositions
            .toIntRange()
            ?.let {
                // Uses the same lane values as the click events: type "grid", position 1, name
                // "-1".
                TrackingEventFactory.buildEvent(
                    it,
                    adapter.snapshot().items.map { cover -> cover as LeanCover },
                    ListTrackingData(
                        getString(R.string.mt_all_assets_tab_title, title),
                        "grid",
                        1,
                        "-1",
                    ),
                    parentScreenName,
                )
            }

    /**
     * Runs after every finished scroll and is not limited by needsTracking.
     */
    private fun onVisibleItemsChanged(visibleItemPositions: List<Int>) {
        currentVisibleItemsEvent(visibleItemPositions)?.let {
            collector.submit(ImpressionAction.ofEvent(it))
        }
    }

    /**
     * Tracks the profile event, then the click event, then navigates, so both events are sent even
     * if navigation throws.
     */
    private fun onCoverClick(cover: TrackableCover, viewPosition: Int) {
        val itemCount = adapter.itemCount
        val contentCategory = title
        val collectionName = getString(R.string.mt_all_assets_tab_title, title)
        val clickEvent = AssetSelectedEvent.create(
            cover = cover,
            elementPosition = viewPosition,
            elementTotalCount = itemCount,
            laneType = "grid",
            laneName = "-1",
            lanePosition = 1,
            screenName = contentCategory,
            listName = collectionName,
        )

        val playableId = when (cover) {
            is SeriesCover -> cover.playableContent?.playableId
            is MovieCover -> cover.playableId
            is CompilationCover -> cover.playableContent?.playableId
            else -> null
        }

        // Position here is one-based, so viewPosition 0 becomes 1, while AssetSelectedEvent above
        // receives it zero-based.
        val profileEvent = TeaserClickEvent(
            laneLabel = getString(R.string.mt_all_assets_tab_title, title),
            lanePosition = arguments?.getInt("tab_index"),
            laneType = "grid",
            teaserPosition = viewPosition + 1,
            teasersCount = adapter.itemCount,
            assetId = cover.id,
            mediaId = playableId,
        )

        tracker.track(profileEvent)
        tracker.track(clickEvent)
        navigateToDetails(cover)
    }

    /**
     * Any cover other than series, movie or compilation throws IllegalStateException.
     */
    private fun navigateToDetails(cover: TrackableCover) {
        val routeNavigator = navigator
        val navController = findNavController()
        when (cover) {
            is SeriesCover -> routeNavigator.navigate(navController, MediaNavDirections.seriesDetailAction(cover = cover))
            is MovieCover -> routeNavigator.navigate(navController, MediaNavDirections.movieDetailAction(cover = cover))
            is CompilationCover -> routeNavigator.navigate(navController, MediaNavDirections.compilationAction(cover = cover))
            else -> error(
                "Unsupported cover type: $cover! Only DetailCover types are supported on this page.",
            )
        }
    }

    private fun setupPageChangeListener(viewPager: ViewPager2) {
        val callback = object : ViewPager2.OnPageChangeCallback() {
            // Fires for every state change of the pager (dragging, settling, idle), so one swipe
            // can call resetScroll several times; after the first, scrollOffset is 0.
            override fun onPageScrollStateChanged(state: Int) = resetScroll()
        }
        viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback
    }

    private fun readPathArg(): String {
        return checkNotNull(arguments?.getString("path")) {
            "Channel path shouldn't be null!"
        }
    }

    private fun readTitleArg(): String {
        return arguments?.getString("title") ?: "-1"
    }

    private fun readParentScreenName(): String {
        return checkNotNull(arguments?.getString("parent_screen_name")) {
            "Fragment's host screen name shouldn't be null!"
        }
    }

    private fun computeColumnCount(): Int {
        return LaneCardSizer(
            context = requireContext(),
        ).columnCount
    }

    /**
     * Card size and hasFreeTrial are read once at adapter creation, while the ads-tag lambda is
     * re-evaluated on each call.
     */
    private fun <C : Cover> buildAdapter(): CoverAdapter<C> {
        val dimensions = LaneCardSizer(
            context = requireContext(),
        ).cardSizePx

        return CoverAdapter(
            standardItemSize = dimensions,
            shouldShowWithAdsTag = { tagsVisibilityChecker.isAdsMarkingEnabled },
            hasUserFreeTrial = userSessionManager.hasFreeTrial(),
            onItemClicked = ::onCoverClick,
        )
    }
}
