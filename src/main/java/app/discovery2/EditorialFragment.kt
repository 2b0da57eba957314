/*
 * Shows one editorial discovery page as a list of lanes and keeps the parent pager's search bar
 * and tabs in step with scrolling. The page type comes from the fragment arguments and is handed
 * to DiscoveryLanesViewModel in onCreate. Each state the view model publishes through
 * stateLiveData is drawn by render, which switches between the loading indicator, the list and the
 * error view. Swipe-to-refresh, the error view's retry button and ResumeManager updates all call
 * back into the view model, so their results reach the screen through render. A screen event is
 * set on the first lanes state and cleared whenever loading restarts or fails.
 */
package app.discovery2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import logging.Logger
import deeplinks.DeepLinkHolder
import app.lanes.LaneAdapter
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.mobile.app.discover.DiscoverFragmentBase
import de.ixviren.mobile.app.discover.DiscoverPagerFragment
import de.ixviren.mobile.app.legacyui.InsetsMarginHelper
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.renmezo.prirodor.R
import app.tracking.screen.TrackingKey
import app.foreground.launchInViewLifecycle
import androidx.lifecycle.Observer as LambdaObserver
import javax.inject.Inject
import app.session2.UserManager
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import app.ui.binding.DiscoverPagerBinding
import app.ui.binding.FragmentDiscoverBinding
import app.lanes3.LanesState as EditorialViewState
import app.lanes3.EditorialEvent
import app.events3.ScreenEvent
import app.eventsink.EventSource
import resume.ResumeManager
import androidx.core.view.WindowInsetsCompat as WindowInsetsHelper

class EditorialFragment : DiscoverFragmentBase() {

    @Inject
    lateinit var userSessionManager: UserManager

    @Inject
    lateinit var resumeManager: ResumeManager

    private val binding by viewBinding(FragmentDiscoverBinding::bind)

    override val viewModel by viewModels<DiscoveryLanesViewModel>()

    private val progressBar get() = binding.viewLoadingIndicator
    private val recyclerView get() = binding.lanesRecyclerView
    private val swipeRefreshLayout get() = binding.swipeRefreshLayout

    private var searchAnimator: EndlessScrollListener? = null
    private var scrollPositionAction: (() -> Unit)? = null

    /**
     * Read lazily from the fragment arguments; it is null when there are no arguments or no
     * "arg_page_type" key, which makes pageTrackingName fall back to "Other".
     */
    private val pageType by lazy { arguments?.getString("arg_page_type") }

    /**
     * Keeps trackPageView to one screen event per load cycle; resetTracking sets it back to false.
     */
    private var pageTracked = false

    /**
     * Recomputed on every read, so the plus status at the moment trackPageView runs decides the
     * suffix. For example, "Sport" without plus gives "sports avod", and "Sport" with plus gives
     * "sports svod".
     */
    private val pageTrackingName
        get() = when (pageType) {
            "News" -> {
                if (userSessionManager.hasPlus()) {
                    "news svod"
                } else {
                    "news avod"
                }
            }
            "Sport" -> {
                if (userSessionManager.hasPlus()) {
                    "sports svod"
                } else {
                    "sports avod"
                }
            }
            "Filme" -> {
                if (userSessionManager.hasPlus()) {
                    "movies svod"
                } else {
                    "movies avod"
                }
            }
            "Serien" -> {
                if (userSessionManager.hasPlus()) {
                    "series svod"
                } else {
                    "series avod"
                }
            }
            "Barrierefrei" -> {
                if (userSessionManager.hasPlus()) {
                    "accessibility svod"
                } else {
                    "accessibility avod"
                }
            }
            else -> "Other"
        }

    override fun createAnalyticsPage() = TrackingKey.Blank
    override val pageName: String = "No Value"

    override val screenName: String = "No Value"

    /**
     * Hands the view model's viewState flow to the base class unchanged.
     */
    override val eventsFlow: StateFlow<EventSource<EditorialEvent>> get() = viewModel.viewState

    override fun createLayoutManager(context: Context): TrackingAwareLinearLayoutManager {
        return TrackingAwareLinearLayoutManager(
                context,
                bottomNavController,
                visibleLanesListener,
                visibleLanesCallback,
                1
        )
    }

    /**
     * Inflates a separate binding and applies the status-bar inset as a margin on its root before
     * returning it.
     */
    override fun createLaneView(context: Context): View {
        val b = FragmentDiscoverBinding.inflate(layoutInflater)

        InsetsMarginHelper.applyInsetsMargins(b.root, intArrayOf(WindowInsetsHelper.Type.statusBars()), false)

        return b.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The page is set and the first fetch started only while the view model has no page. A
        // view model kept across a configuration change therefore keeps its page and is not
        // refetched here.
        if (viewModel.page == null) {
            viewModel.page = pageType
            viewModel.fetchLanes()
        }
    }

    /**
     * The adapter and layout manager are detached before super so the RecyclerView drops its
     * references to them. The scroll listener and the scroll action are cleared because they
     * captured views from this view's pager binding.
     */
    override fun onDestroyView() {
        recyclerView.adapter = null
        recyclerView.layoutManager = null
        searchAnimator = null
        scrollPositionAction = null

        super.onDestroyView()
    }

    override fun onResume() {
        // The pending deep link is taken and cleared so it is handed over only once, and it is
        // assigned before super.onResume runs.
        val deepLink = DeepLinkHolder.pendingDeeplink()
        DeepLinkHolder.setPendingDeeplink(null)
        deeplink = deepLink

        super.onResume()

        // Moves the pager's search container, tabs and background back to translationY 0 and marks
        // the listener expanded, so the header is visible again even if the list was left
        // collapsed. Nothing happens when the parent is not a DiscoverPagerFragment.
        parentFragment.withPagerBinding { pagerBinding ->
            val views = listOf(pagerBinding.searchComponentContainer, pagerBinding.tabLayoutContainer, pagerBinding.searchBackgroundView)
            animateViews(views, 0f, LinearInterpolator())
            searchAnimator?.expanded = true
        }

        // send tracking event about currently visible lanes
        layoutManager?.let {
            sendVisibleLaneEvents(it.getVisibleItemPositions(), false)
        }
    }

    /**
     * Order matters: resume updates are collected and the swipe, list and retry wiring is in place
     * before the state observer and the fetch start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        collectViewState()
        subscribeRetry()

        viewModel.let { viewModel ->
            observeViewModel(viewModel)
            viewModel.fetchLanes(isCalledFromOnViewCreated = true)
        }
    }

    override fun onContentReady() {
        // Only attachment is handled. Insets requested before the view had a window are asked for
        // again once it is attached.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // request the window insets again once the view is attached
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    /**
     * Runs the block with the pager's binding, or does nothing when the receiver is null or not a
     * DiscoverPagerFragment.
     */
    private fun Fragment?.withPagerBinding(block: (DiscoverPagerBinding) -> Unit) {
        val fragment = this as? DiscoverPagerFragment
        if (fragment != null) {
            block(fragment.binding)
        }
    }

    private fun observeViewModel(viewModel: DiscoveryLanesViewModel) {
        viewModel.stateLiveData.observe(viewLifecycleOwner, LambdaObserver(::render))
    }

    private fun render(viewState: EditorialViewState) {
        // Every state clears the refresh spinner and re-enables the scrolling that
        // refreshIfStarted switched off.
        swipeRefreshLayout.isRefreshing = false
        layoutManager?.setScrollEnabled(true)

        when (viewState) {
            is EditorialViewState.InitialLoadingState -> {
                progressBar.visibility = View.VISIBLE
                recyclerView.visibility = View.GONE
                swipeRefreshLayout.isEnabled = true
                binding.errorView.hide()
                resetTracking()
            }
            is EditorialViewState.ResetContentState -> {
                // A fresh adapter replaces the old one. The visibility of the indicator, the list
                // and the error view is left as it was.
                setupLanes()
                swipeRefreshLayout.isEnabled = true
            }
            is EditorialViewState.ShowingLanesState -> {
                progressBar.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                // The lanes are shown first, then the saved layout is restored, and then the page
                // view is tracked if it has not been tracked yet.
                adapter.setLanes(viewState.content, viewState.withNextBlockLoading)
                swipeRefreshLayout.isEnabled = true
                binding.errorView.hide()
                restoreLayoutState()
                trackPageView()
            }
            is EditorialViewState.LayoutErrorState -> {
                progressBar.visibility = View.GONE
                recyclerView.visibility = View.GONE
                binding.errorView.showError(viewState.error)
                Logger.e(viewState.error, "Exception when loading layout from Layout Service.")
                // Tracking is reset so that the next successful load sends the screen event again.
                resetTracking()
            }
        }
    }

    /**
     * The new adapter is set on the list and also stored in the base class's adapter field, which
     * later ShowingLanesState renders update.
     */
    private fun setupLanes() {
        val adapter = LaneAdapter(screenName)

        recyclerView.adapter = adapter
        this.adapter = adapter
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.lanesRecyclerView
        // The scroll action saves the first visible position through the view model. It is passed
        // to the scroll listener so scrolling can report it.
        recyclerView.layoutManager = layoutManager
        scrollPositionAction = { saveScrollPosition() }
        recyclerView.adapter = adapter

        parentFragment.withPagerBinding { pagerBinding ->
            val searchContainer = pagerBinding.searchComponentContainer
            val searchBackground = pagerBinding.searchBackgroundView
            val tabLayoutContainer = pagerBinding.tabLayoutContainer
            val actions = scrollPositionAction
            searchAnimator = object : EndlessScrollListener(actions) {
                override fun onCollapse() {
                    // Collapse moves all three views up by the search container height plus its
                    // top margin. For example, with a 120 px height and a 16 px margin they go to
                    // -136 px, which takes them off the top.
                    animateViews(listOf(searchContainer, tabLayoutContainer, searchBackground), -(searchContainer.height + recyclerView.resources.getDimensionPixelSize(R.dimen.search_container_top_margin)).toFloat(), LinearInterpolator())
                }

                override fun onExpand() {
                    animateViews(listOf(searchContainer, tabLayoutContainer, searchBackground), 0f, LinearInterpolator())
                }
            }

            // The !! holds because searchAnimator was assigned just above inside the same block.
            recyclerView.addOnScrollListener(searchAnimator!!)
        }
    }

    private fun saveScrollPosition() {
        // This is skipped when there is no layout manager.
        layoutManager?.findFirstVisibleItemPosition()?.let {
            viewModel.onLaneSelected(it)
        }
    }

    private fun setupSwipeRefresh() {
        swipeRefreshLayout.apply {
            setProgressViewOffset(false,
                    resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
                    resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end))
            setOnRefreshListener { refreshIfStarted() }
        }
    }

    /**
     * Refreshing is allowed only when the lifecycle is STARTED or RESUMED. Scrolling stays
     * disabled until the next render turns it back on.
     */
    private fun refreshIfStarted() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            swipeRefreshLayout.isRefreshing = true
            viewModel.fetchLanes(startFromInitialState = false)
            layoutManager?.setScrollEnabled(false)
        }
    }

    private fun subscribeRetry() {
        setupSwipeRefresh()
        setupRecyclerView()

        // Each tap on the error view's first button starts a full fetchLanes. Errors on that
        // stream are logged rather than rethrown.
        disposable = binding.errorView.firstButtonObservable.subscribe({
            viewModel.fetchLanes()
        }, {
            Logger.e(it, "Failed to observe retry attempts")
        })
    }

    private fun collectViewState() {
        // Each resume-position update makes the view model reload. Collection is launched with
        // launchInViewLifecycle.
        val resumePositions = resumeManager.observeUpdates(true)
        launchInViewLifecycle {
            resumePositions.collect {
                viewModel.reload()
            }
        }
    }

    private fun trackPageView() {
        // The screen event always uses the collection screen name and the blank analytics page.
        // Only the name varies, by page type and plus status.
        if (!pageTracked) {
            setLifeCycleAwareEvent(
                    ScreenEvent(
                            name = pageTrackingName,
                            screenName = "Sub-home Collection",
                            agofCode = createAnalyticsPage()
                    )
            )
            pageTracked = true
        }
    }

    private fun resetTracking() {
        // Clearing the event and the flag lets trackPageView fire again after the next lanes
        // state.
        setLifeCycleAwareEvent(null)
        pageTracked = false
    }

    private fun animateViews(views: List<View>, translationY: Float, interpolator: Interpolator) {
        for (view in views) {
            // The target is an absolute translationY, so calling this again with the same value
            // leaves the views where they are.
            view.animate().translationY(translationY).setInterpolator(interpolator)
        }
    }
}
