/*
 * Shows a sports competition page as a vertical list of lanes, with a cover image behind it that
 * scrolls in step with the list. On first creation it hands the navigation metadata to the view
 * model and starts loading. Each time the view is created it fetches again and observes
 * lanesState, whose states in handleResult switch the spinner, error view, list and background on
 * and off. Swipe-to-refresh and the error view's retry button both call fetchLanes. Scroll
 * listeners keep the cover aligned with the list and report the first visible position to the view
 * model.
 */
package de.ixviren.mobile.app.sport.competition

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.SportsCompetitionFragmentBinding as FragmentSportsCompetitionBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.editorial.view.header.HeaderLaneView
import de.ixviren.mobile.app.legacyui.applyInsetsMargins
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.prirodor.R
import device2.DevicePlatform
import headerlane.HeaderLaneState
import app.ui.util.loadImage
import app.ui.util.show
import app.layout.BookmarkLayoutItem
import epg.model.LaneType
import app.lanes.LaneAdapter
import app.lanes3.LanesState
import logging.Logger
import sport.ExtraMetadata
import sport.SportsCompetitionViewModel
import app.tracking.screen.TrackingKey

class SportsCompetitionFragment : BaseSportsCompetitionFragment() {

    private val binding by viewBinding(FragmentSportsCompetitionBinding::bind)
    override val viewModel by viewModels<SportsCompetitionViewModel>()
    private val args by navArgs<ExtraMetadata>()

    override fun createAnalyticsPage() = TrackingKey.Quaternary
    override val pageName: String get() = "Sports Competition"
    override val screenName: String get() = "Sports Competition"
    override val eventsFlow get() = viewModel.events

    /**
     * The layout manager receives the bottom navigation controller and the visible-lane listener
     * and callback, so scrolling can be tied to lane visibility tracking.
     */
    override fun createLayoutManager(context: Context) = TrackingAwareLinearLayoutManager(
        context,
        bottomNavController,
        visibleLanesListener,
        visibleLanesCallback,
        RecyclerView.VERTICAL
    )

    /**
     * Inflates a separate binding from the one in the binding delegate and applies navigation-bar
     * insets to its root as margins.
     */
    override fun createLaneView(context: Context): View =
        FragmentSportsCompetitionBinding.inflate(LayoutInflater.from(context)).root.apply {
            applyInsetsMargins(intArrayOf(WindowInsetsCompat.Type.navigationBars()), false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Metadata is set and the first fetch is started only when the view model has no metadata
        // yet. A view model that kept its metadata across fragment recreation skips both steps.
        if (viewModel.extraMetadata == null) {
            viewModel.setExtraMetadata(args.metadata())
            viewModel.fetchLanes()
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment-held adapter and layout manager from the list before the base
        // class tears the view down.
        binding.lanesRecyclerView.apply {
            adapter = null
            layoutManager = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Visible lane events are sent again for the positions already on screen when the fragment
        // resumes. Nothing is sent when there is no layout manager.
        layoutManager?.getVisibleItemPositions()?.let {
            sendVisibleLaneEvents(it, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        viewModel.run {
            // This fetch runs on every view creation, in addition to the one onCreate may start,
            // and it tells the view model where the call came from.
            fetchLanes(isCalledFromOnViewCreated = true)
            observeState()
        }

        // Moves the cover along with the lanes list.
        binding.lanesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cover moves by the same delta as the list. scrollToHeader then snaps it to
                // the absolute offset, so small drift from the step-by-step scrolling does not
                // build up.
                binding.coverContainer.scrollBy(dx, dy)
                scrollToHeader()
            }
        })
    }

    override fun onContentReady() {
        // Repeats the refresh indicator offsets that setupSwipeRefresh already set.
        with(binding.swipeRefreshLayout) {
            setProgressViewOffset(
                false,
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
            )
        }

        binding.lanesRecyclerView.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Asks for insets to be dispatched again once the list is in a window, so the
                // inset handling runs on an attached view.
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }

    private fun SportsCompetitionViewModel.observeState() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // handleResult never touches a binding that no longer exists.
        lanesState.observe(viewLifecycleOwner) { handleResult(it) }
    }

    private fun handleResult(result: LanesState) {
        // Every state ends a running refresh indicator and turns scrolling back on, undoing what
        // the refresh listener did.
        binding.swipeRefreshLayout.isRefreshing = false
        layoutManager?.setScrollEnabled(true)

        when (result) {
            is LanesState.InitialLoadingState -> {
                binding.loadingSpinner.isVisible = true
                binding.errorView.isVisible = false
                binding.lanesRecyclerView.isVisible = false
                binding.swipeRefreshLayout.isEnabled = true
                updateVisibility(false)
            }
            is LanesState.ResetContentState -> {
                // A new adapter replaces the old one here; spinner and error visibility are left
                // as they were.
                setupAdapter()
                binding.swipeRefreshLayout.isEnabled = true
                updateVisibility(true)
            }
            is LanesState.ShowingLanesState -> {
                binding.loadingSpinner.isVisible = false
                binding.errorView.isVisible = false
                binding.swipeRefreshLayout.isEnabled = true

                binding.lanesRecyclerView.isVisible = true
                adapter.setLanes(result.content, result.withNextBlockLoading)
                // Only the first HEADER_LANE lane sets the background. When there is none, the
                // previous image stays.
                result.content.find { it.type == LaneType.HEADER_LANE }?.let {
                    loadBackground(it)
                }
                restoreLayoutState()
                updateVisibility(true)
            }
            is LanesState.LayoutErrorState -> {
                // Unlike the other states, this branch leaves the swipe refresh enabled state
                // untouched.
                binding.loadingSpinner.isVisible = false
                binding.lanesRecyclerView.isVisible = false
                binding.errorView.showError(result.error)
                Logger.e(result.error, "Exception when loading layout from Layout Service.")
                updateVisibility(false)
            }
        }
    }

    private fun setupAdapter() {
        val sportsCompetitionAdapter = LaneAdapter(pageName)
        binding.lanesRecyclerView.adapter = sportsCompetitionAdapter
        // The same instance goes to the list and to the fragment's adapter field, so later
        // setLanes calls update what is on screen.
        adapter = sportsCompetitionAdapter
    }

    private fun setupRecycler() {
        binding.lanesRecyclerView.run {
            // The this@ qualifiers are needed because inside run the RecyclerView's own
            // layoutManager and adapter would shadow the fragment's properties.
            layoutManager = this@SportsCompetitionFragment.layoutManager
            adapter = this@SportsCompetitionFragment.adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val firstVisiblePosition =
                        this@SportsCompetitionFragment.layoutManager?.findFirstVisibleItemPosition() ?: return
                    viewModel.updateFirstVisibleItem(firstVisiblePosition)
                }
            })
        }
    }

    private fun setupSwipeRefresh() = with(binding.swipeRefreshLayout) {
        setProgressViewOffset(
            false,
            resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
            resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
        )

        setOnRefreshListener {
            // Pulls made while the fragment is below STARTED start no fetch.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                binding.swipeRefreshLayout.isRefreshing = true
                // The refresh asks the view model not to start from the initial state. Scrolling
                // stays off until the next state reaches handleResult.
                viewModel.fetchLanes(startFromInitialState = false)
                layoutManager?.setScrollEnabled(false)
            }
        }
    }

    private fun setupViews() {
        setupSwipeRefresh()

        binding.toolbar.toolbar.run {
            setNavigation(NavAction.BACK)
            show()
        }

        setupRecycler()

        // Retry taps from the error view re-run fetchLanes. Errors in the button stream are only
        // logged.
        disposable = (
            binding.errorView.firstButtonObservable.subscribe(
                { viewModel.fetchLanes() },
                { Logger.e(it, "Failed to observe retry attempts") }
            )
        )
    }

    // Re-aligns the cover with the list while the header lane is in view.
    private fun scrollToHeader() {
        // Corrects the cover only while the first visible item is a HeaderLaneView. For example, a
        // list scroll offset of 120 puts the cover at scrollTo(0, 120). The method returns early
        // when there is no layout manager.
        if (layoutManager?.findViewByPosition(layoutManager?.findFirstVisibleItemPosition() ?: return) is HeaderLaneView) {
            binding.coverContainer.scrollTo(
                0,
                binding.lanesRecyclerView.computeVerticalScrollOffset()
            )
        }
    }

    private fun loadBackground(headLane: BookmarkLayoutItem) {
        // Only HeaderLaneState items provide a hero image. If the header data, cover or images are
        // missing, the current image is kept.
        if (headLane is HeaderLaneState) {
            headLane.run {
                val url = headerData.value?.cover?.images?.let { getHeroImageUrl(it) }

                url?.let { binding.sportBackgroundImage.loadImage(it) }
            }
        }
    }

    /**
     * The background image follows show alone. The two tablet gradients also need a tablet device,
     * and the mobile mask needs a mobile one.
     */
    private fun updateVisibility(show: Boolean){
        with(binding.sportBackgroundImage) {
            isVisible = show
        }
        with(binding.vibrantGradientTablet) {
            isVisible = show && DevicePlatform.fromFragment(this@SportsCompetitionFragment).isTablet
        }
        with(binding.gradientMaskTablet) {
            isVisible = show && DevicePlatform.fromFragment(this@SportsCompetitionFragment).isTablet
        }
        with(binding.gradientMaskMobile) {
            isVisible = show && DevicePlatform.fromFragment(this@SportsCompetitionFragment).isMobile
        }
    }
}
