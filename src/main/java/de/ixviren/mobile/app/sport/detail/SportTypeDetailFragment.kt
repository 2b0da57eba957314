/*
 * Shows a sport-type detail screen as a vertical list of lanes loaded by SportTypeDetailViewModel,
 * with a cover image behind the list that moves with it. Navigation args supply the lane path, the
 * topic title and a fallback asset id. onCreate sets the path and fetches once per view model, and
 * onViewCreated sets up the views, fetches again and observes stateLiveData. Each LanesState
 * decides which of the loading indicator, error view, list and background are shown.
 * ResetContentState installs a new adapter, which ShowingLanesState later fills. Swipe-to-refresh
 * and the error view's retry button both fetch again through the view model.
 */
package de.ixviren.mobile.app.sport.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import app.layout.BookmarkLayoutItem
import de.ixviren.foundation.ui.viewBinding
import app.ui.binding.SportTypeDetailBinding as FragmentSportTypeDetailBinding
import de.ixviren.mobile.app.editorial.view.header.HeaderLaneView
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.prirodor.R
import device2.DevicePlatform
import app.lanes3.EditorialEvent
import app.lanes3.LanesState
import app.errors3.ErrorPresentation
import app.eventsink.EventSource
import headerlane.HeaderLaneState
import kotlinx.coroutines.flow.StateFlow
import app.lanes.LaneAdapter
import epg.model.LaneType
import logging.Logger
import maps.filterNotNullValues
import sportdetail.SportTypeDetailFragmentArgs
import sportdetail.SportTypeDetailViewModel
import app.tracking.screen.TrackingKey
import app.ui.util.loadImage
import app.ui.util.setVisibleConditional
import app.ui.util.show

/**
 * layoutManager, adapter, disposable and extras are assigned here but declared in
 * BaseSportTypeDetailFragment, which also calls the create* hooks below.
 */
class SportTypeDetailFragment : BaseSportTypeDetailFragment() {

    override val viewModel: SportTypeDetailViewModel by viewModels()
    private val binding by viewBinding(FragmentSportTypeDetailBinding::bind)
    /**
     * Passes the view model's viewState to the base class as its stream of editorial events.
     */
    override val eventsFlow: StateFlow<EventSource<EditorialEvent>>
        get() = viewModel.viewState

    private val args by navArgs<SportTypeDetailFragmentArgs>()

    override fun createLaneView(context: Context): FrameLayout {
        // Inflates a separate binding for the lane view instead of using `binding`; its root gets
        // margins for the navigation bar insets.
        return FragmentSportTypeDetailBinding.inflate(LayoutInflater.from(context)).root.apply {
            applyInsetsMargins(intArrayOf(WindowInsetsCompat.Type.navigationBars()), false)
        }
    }

    override fun createAnalyticsPage() = TrackingKey.Quaternary

    override val fallbackAssetId: String get() = args.assetId

    override val pageName: String get() = "Detail"

    override val screenName: String get() = "Sports"

    /**
     * Builds a new layout manager on each call from the base class's bottom navigation controller
     * and visible-lane callbacks.
     */
    override fun createLayoutManager(context: Context): TrackingAwareLinearLayoutManager {
        return TrackingAwareLinearLayoutManager(
            context,
            bottomNavController,
            visibleLanesListener,
            visibleLanesCallback,
            1
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // assetTitle may be null; filterNotNullValues then drops the "topic" entry, so extras ends
        // up empty rather than holding a null.
        val extras = mapOf("topic" to args.assetTitle)
        this.extras = extras.filterNotNullValues()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels() keeps the view model across configuration changes, so a path that is
        // already set means it has been fetched before and is not set or fetched again here.
        if (viewModel.path == null) {
            viewModel.path = args.targetLinkUrl
            viewModel.fetchLanes()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter and layout manager before the view is destroyed so the old
        // RecyclerView does not keep them; setupRecyclerView attaches them to the next view.
        binding.recyclerView.adapter = null
        binding.recyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // On each resume, reports the lanes that are visible now, so the visible-lane events are
        // sent again after returning to the screen.
        layoutManager?.let {
            sendVisibleLaneEvents(it.getVisibleItemPositions(), false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Runs on every view creation, even right after onCreate's fetch; the flag lets the view
        // model tell this call apart.
        viewModel.fetchLanes(isCalledFromOnViewCreated = true)
        observeState(viewModel)
        // Moves the cover container by the same delta as the list, then updateHeaderScroll sets an
        // absolute offset while the header lane is on screen.
        binding.recyclerView.addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.coverImageContainer.scrollBy(dx, dy)
                updateHeaderScroll()
            }
        })
    }

    override fun onContentReady() {
        // Sets the same spinner offsets as setupSwipeRefresh; each time the list is attached it
        // asks for insets again, so inset margins are applied after a reattach.
        val resources = binding.swipeToRefreshLayout.resources
        binding.swipeToRefreshLayout.setProgressViewOffset(
            false,
            resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
            resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
        )
        binding.recyclerView.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    private fun bindHeaderLane(lane: BookmarkLayoutItem?) {
        // Returns without change if there is no header lane, no header data or no hero URL, so the
        // previous background image stays.
        val state = lane as? HeaderLaneState ?: return
        val data = state.headerData.value ?: return
        data.cover?.images?.let { images ->
            getHeroImageUrl(images)?.let { url ->
                binding.backgroundImage.loadImage(url)
            }
        }
    }

    private fun observeState(viewModel: SportTypeDetailViewModel) {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { onStateChanged(it) }
    }

    private fun onStateChanged(state: LanesState) {
        renderState(state)
    }

    private fun renderState(result: LanesState) {
        // Every state stops the refresh spinner and turns scrolling back on, undoing what
        // refreshContent set.
        binding.swipeToRefreshLayout.isRefreshing = false
        layoutManager?.let { it.setScrollEnabled(true) }
        when (result) {
            is LanesState.InitialLoadingState -> {
                binding.loadingIndicator.setVisibleConditional(true)
                binding.errorView.hide()
                binding.recyclerView.setVisibleConditional(false)
                binding.swipeToRefreshLayout.isEnabled = true
                setBackgroundVisibility(false)
            }

            is LanesState.ResetContentState -> {
                // Replaces the adapter with an empty LaneAdapter; it leaves the loading indicator
                // and error view as they are.
                setupAdapter()
                binding.swipeToRefreshLayout.isEnabled = true
                setBackgroundVisibility(true)
            }

            is LanesState.ShowingLanesState -> {
                binding.loadingIndicator.setVisibleConditional(false)
                binding.errorView.hide()
                binding.swipeToRefreshLayout.isEnabled = true
                binding.recyclerView.setVisibleConditional(true)
                adapter.setLanes(result.content, result.withNextBlockLoading)
                // find picks the first header lane, or null if there is none, which bindHeaderLane
                // ignores.
                bindHeaderLane(result.content.find { it.type == LaneType.HEADER_LANE })
                // Runs after setLanes so the positions being restored exist in the adapter.
                restoreLayoutState()
                setBackgroundVisibility(true)
            }

            is LanesState.LayoutErrorState -> {
                binding.loadingIndicator.setVisibleConditional(false)
                binding.recyclerView.setVisibleConditional(false)
                // Leaves the swipe-to-refresh enabled state as the earlier state set it.
                binding.errorView.showError(result.error)
                Logger.e(result.error, "Exception when loading layout from Layout Service.")
                setBackgroundVisibility(false)
            }
        }
    }

    private fun setupAdapter() {
        val adapter = LaneAdapter(screenName)
        binding.recyclerView.adapter = adapter
        // Also stored on the fragment, because ShowingLanesState feeds lanes through this field
        // and setupRecyclerView reattaches it.
        this.adapter = adapter
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = this@SportTypeDetailFragment.layoutManager
            adapter = this@SportTypeDetailFragment.adapter
            addOnScrollListener(object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Reports the last visible index on every scroll event; nothing is sent while
                    // layoutManager is null.
                    val lastVisibleIndex =
                        this@SportTypeDetailFragment.layoutManager?.findLastVisibleItemPosition()
                    if (lastVisibleIndex != null) {
                        viewModel.onLaneSelected(lastVisibleIndex)
                    }
                }
            })
        }
    }

    private fun setupSwipeRefresh() {
        with(binding.swipeToRefreshLayout) {
            setProgressViewOffset(
                false,
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
            )
            setOnRefreshListener { refreshContent() }
        }
    }

    private fun setupViews() {
        setupSwipeRefresh()
        binding.toolbarInclude.toolbar.apply {
            setNavigation(NavAction.BACK)
            show()
        }
        setupRecyclerView()
        // The subscription is kept in disposable; a retry runs fetchLanes with its default
        // arguments.
        binding.errorView.firstButtonObservable
            .subscribe(
                { onRetryAttempt(it) },
                { error -> logRetryError(error) }
            )
            .also { disposable = it }
    }

    private fun onRetryAttempt(presentation: ErrorPresentation) {
        viewModel.fetchLanes()
    }

    private fun logRetryError(error: Throwable) {
        Logger.e(error, "Failed to observe retry attempts")
    }

    // Keeps the background cover aligned with the list while the header lane is the first visible item.
    private fun updateHeaderScroll() {
        // If the first visible item is the header lane and the list has scrolled 120 px, the cover
        // container is set to (0, 120); otherwise it keeps its position from the scrollBy calls.
        val firstPosition = layoutManager?.findFirstVisibleItemPosition()
        val view = firstPosition?.let { layoutManager?.findViewByPosition(it) }
            ?: return
        if (view is HeaderLaneView) {
            val verticalScrollOffset = binding.recyclerView.computeVerticalScrollOffset()
            binding.coverImageContainer.scrollTo(0, verticalScrollOffset)
        }
    }

    private fun setBackgroundVisibility(visible: Boolean) {
        binding.backgroundImage.setVisibleConditional(visible)
        // The tablet gradients show only on tablets and the mobile mask only on mobile; when
        // visible is false all of them are hidden.
        binding.imageVibrantGradientTablet.setVisibleConditional(visible && DevicePlatform.fromFragment(this).isTablet)
        binding.imageGradientMaskTablet.setVisibleConditional(visible && DevicePlatform.fromFragment(this).isTablet)
        binding.imageGradientMaskMobile.setVisibleConditional(visible && DevicePlatform.fromFragment(this).isMobile)
    }

    private fun refreshContent() {
        // A pull to refresh before the fragment is started does not fetch, and in that case
        // scrolling is left enabled.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            binding.swipeToRefreshLayout.isRefreshing = true
            // After this fetch with startFromInitialState = false, scrolling stays disabled until
            // the next renderState turns it back on.
            viewModel.fetchLanes(startFromInitialState = false)
            layoutManager?.setScrollEnabled(false)
        }
    }
}
