/*
 * Shows the home screen: it asks HomeViewModel for a layout of lanes and renders each loading,
 * empty, success or error result into a RecyclerView, a swipe-to-refresh layout and an error view.
 * onCreate creates the default adapter and registers observers that live as long as the fragment.
 * onViewCreated builds the views, follows radio state to size the bottom padding, follows layout
 * and reg wall results, and then starts the first load with purchase verification. The error
 * view's buttons are wired through viewSubscriptions, and that set is swapped whenever a different
 * error mode is shown. The screen event is sent once per successful load and reset on loading or
 * error.
 */
package de.renmezo.playerpluggable.testapp.home

import analytics.Analytics2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import args.HomeArgs
import base.BaseLayoutFragment
import de.ixviren.radio.api.RadioPlayerStateProvider
import de.ixviren.radio.api.io.RadioPlayerState
import de.ixviren.ui.ToolbarType
import de.ixviren.ui.common.ScreenTrackable
import de.ixviren.ui.common.setLifeCycleAwareEvent
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.databinding.FragmentHomeBinding
import de.renmezo.playerpluggable.testapp.home.viewmodel.HomeViewModel
import de.renmezo.playerpluggable.testapp.navigation.PlayerNavigationHelper
import de.renmezo.pluggable.chromecast.interfaces.ChromecastInteractor
import de.renmezo.pluggable.chromecast.interfaces.toNavOptions
import de.renmezo.pluggable.navigation.DirectionsProvider
import de.renmezo.pluggable.navigation.Navigator
import de.renmezo.pluggable.navigation.model.EntryPoint
import de.renmezo.pluggable.navigation.model.RegWallArgs
import de.renmezo.pluggable.navigation.model.RegWallFlow
import de.renmezo.prirodor.R
import de.renmezo.shared.bookmark.BookmarkManager
import de.renmezo.shared.measures.ApplicationStartTimesMeasures
import de.renmezo.shared.measures.StartTimeKey
import de.renmezo.shared.resume.ResumeManager
import de.renmezo.tracking.segment.event.ScreenEvent
import errors.ErrorMessageMapper
import graph.GraphContextWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import lanes.LaneAdapter
import layout.LayoutResult
import livedata.NonNullObserver
import playback.PlaybackItem
import timber.log.Timber
import toolbar.NavigationIcon
import tracking.TrackingConstants.AgofCode
import tracking.TrackingConstants.ScreenType
import viewbinding.viewBinding
import viewutils.applyMargins
import viewutils.applyWindowInsets
import viewutils.disable
import viewutils.enable
import viewutils.hide
import viewutils.setBottomPadding
import viewutils.show
import windows.WindowName

class HomeFragment : BaseLayoutFragment(), ScreenTrackable {
    private val binding by viewBinding(FragmentHomeBinding::bind)
    private val homeViewModel: HomeViewModel by injector.instance()
    private val resumeManager: ResumeManager by injector.instance()
    private val bookmarkManager: BookmarkManager by injector.instance()
    private val startTimeMeasures: ApplicationStartTimesMeasures by injector.instance()
    private val chromecastInteractor: ChromecastInteractor by injector.instance()
    private val navigator: Navigator by injector.instance()
    private val playerNavigationHelper: PlayerNavigationHelper by injector.instance()
    private val radioPlayerStateProvider: RadioPlayerStateProvider by injector.instance()
    /**
     * Created on first use, so findNavController is called only when a navigation happens and not
     * while the fragment is being constructed.
     */
    private val directions by lazy { DirectionsProvider(findNavController()) }

    /**
     * setupToolbar passes trackingName() to the toolbar as its screen name, so this fixed string
     * is what the toolbar receives.
     */
    override fun trackingScreenName(): String = "No Value"
    override fun trackingName(): String = "No Value"

    override fun trackingAgofCode(): AgofCode = AgofCode.Home

    /**
     * Guards sendEvent so the screen event and the start time measure fire once per successful
     * load; resetEventState clears it on loading and error results.
     */
    private var eventSent: Boolean = false
    /**
     * Holds the resume and bookmark observers added in onCreate; they stay active until onDestroy,
     * across view recreation.
     */
    private var subscriptions = CompositeDisposable()
    /**
     * Holds the error-view button subscriptions; subscribeErrorActions and subscribeRetryActions
     * replace it wholesale, onDestroyView clears it and onDestroy disposes it.
     */
    private var viewSubscriptions = CompositeDisposable()
    /**
     * Starts as an empty disposable so onDestroyView can dispose it even if observeRegWallResults
     * never ran.
     */
    private var regWallSubscription: Disposable = Disposables.empty()
    /**
     * Kept so setupRecyclerView can remove the previous listener first; setupViews runs again from
     * error buttons, and without removal listeners would pile up and report each scroll several
     * times.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private val args: HomeArgs by navArgs()

    override fun defineCustomWindowInsetsHandling() {
        // The error view keeps a bottom margin of the bottom navigation height, and the list
        // starts with the padding used when no mini player is shown, until a radio state arrives.
        binding.toolbarContainer.applyWindowInsets()
        binding.errorView.applyMargins(
            bottom = R.dimen.bottom_navigation_view_height,
        )
        applyBottomPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * Default LaneAdapter; it is re-instantiated in setupHomeAdapter.
         */
        adapter = LaneAdapter("Home", toggleRouter)
        // Runs in onCreate rather than onViewCreated, so these fragment-scoped observers are
        // registered once and outlive view recreation.
        bindObservers()
    }

    private fun applyBottomPadding() {
        binding.sushiBarRecyclerView.setBottomPadding(
            R.dimen.bottom_navigation_view_height,
            R.dimen.home_view_bottom_padding,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
        viewSubscriptions.dispose()
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so detaching it here keeps the destroyed
        // RecyclerView from staying referenced through the adapter's observer.
        binding.sushiBarRecyclerView.adapter = null
        // clear disposes the button subscriptions but leaves the composite usable for the next
        // view; onDestroy disposes it for good.
        viewSubscriptions.clear()
        // observeRegWallResults subscribes again on each view creation, so this subscription must
        // end with the view.
        regWallSubscription.dispose()
        super.onDestroyView()
        Timber.tag("ViewBinding").d("onDestroyView called")
    }

    override fun onStart() {
        super.onStart()
        // The custom toolbar is enabled only between onStart and onStop.
        binding.toolbar.toolbarView.setCustomToolbarEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        binding.toolbar.toolbarView.setCustomToolbarEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeRadioState()
        observeLayoutResults()
        observeRegWallResults()
        // Each new view starts a load with purchase verification; swipe refresh and the error
        // retry call loadLayout with other arguments.
        homeViewModel.loadLayout(withPurchaseVerification = true)
    }

    private fun observeLayoutResults() {
        homeViewModel.layoutResult.observe(viewLifecycleOwner, NonNullObserver {
            renderLayoutState(it)
        })
    }

    private fun observeRadioState() {
        // Collection starts once the view lifecycle is at least CREATED and is cancelled when that
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            radioPlayerStateProvider.radioStates()
                .collect { handleRadioState(it) }
        }
    }

    private fun handleRadioState(state: RadioPlayerState) {
        // ClosedState means no mini player, so padding is bottom navigation plus home padding;
        // every other state also adds the mini player height.
        if (state is RadioPlayerState.ClosedState) {
            applyBottomPadding()
        } else {
            applyBottomPaddingWithMiniPlayer()
        }
        // Requests a new insets pass after the padding has changed.
        binding.sushiBarRecyclerView.requestApplyInsets()
    }

    private fun applyBottomPaddingWithMiniPlayer() {
        binding.sushiBarRecyclerView.setBottomPadding(
            R.dimen.bottom_navigation_view_height,
            R.dimen.home_view_bottom_padding,
            R.dimen.mini_player_height,
        )
    }

    private fun observeRegWallResults() {
        regWallSubscription = homeViewModel.regWallResult.subscribe { event ->
            if (event is HomeViewModel.Event.Navigate) {
                // Only Navigate events that carry a playback item act; if playbackItem is null
                // nothing navigates and onRegWallHandled is not called.
                event.playbackItem?.let {
                    navigateToPlayback(it)
                    homeViewModel.onRegWallHandled()
                }
            }
        }
    }

    private fun renderLayoutState(result: LayoutResult) {
        // Every result ends a pull-to-refresh: the spinner stops and scrolling, which
        // setupSwipeRefresh disables, is enabled again.
        binding.homeSwipeToRefreshLayout.isRefreshing = false
        trackingLayoutManager?.setScrollEnabled(true)
        when (result) {
            is LayoutResult.LoadingResult -> {
                binding.homeViewLoadingIndicator.show()
                binding.sushiBarRecyclerView.hide()
                binding.homeSwipeToRefreshLayout.disable()
                binding.errorView.dismiss()
                // Resetting here lets the next successful load send the screen event again.
                resetEventState()
            }
            is LayoutResult.EmptyResult -> {
                // Installs a fresh empty adapter and leaves the loading indicator and list
                // visibility as they were.
                setupHomeAdapter()
                binding.homeSwipeToRefreshLayout.disable()
            }
            is LayoutResult.SuccessResult -> {
                // A success with no lanes returns early, so the loading indicator stays, the list
                // stays hidden and no event is sent.
                if (result.lanes.isEmpty()) return
                binding.homeViewLoadingIndicator.hide()
                binding.sushiBarRecyclerView.show()
                adapter.update(result.lanes, result.config)
                binding.homeSwipeToRefreshLayout.disable()
                binding.errorView.dismiss()
                onLanesUpdated()
                // Sends the screen event only for the first success since the last reset.
                sendEvent()
                Analytics2.trackWindowLoaded(
                    WindowName.HOME.key,
                )
            }
            is LayoutResult.ErrorResult -> {
                binding.homeViewLoadingIndicator.hide()
                binding.sushiBarRecyclerView.hide()
                binding.errorView.showError(ErrorMessageMapper.format(result.error))
                // Error and purchase error results look the same: refresh is enabled, and via
                // subscribeErrorActions the first button reloads while the second closes the
                // activity.
                binding.homeSwipeToRefreshLayout.enable()
                subscribeErrorActions()
                resetEventState()
                Timber.e(result.error, "Exception when loading layout from Layout Service.")
            }
            is LayoutResult.PurchaseErrorResult -> {
                binding.homeViewLoadingIndicator.hide()
                binding.sushiBarRecyclerView.hide()
                binding.errorView.showError(ErrorMessageMapper.format(result.error))
                binding.homeSwipeToRefreshLayout.enable()
                subscribeErrorActions()
                resetEventState()
                Timber.e(result.error, "Purchase verification error -- app start --.")
            }
            is LayoutResult.FailureResult -> {
                binding.homeViewLoadingIndicator.hide()
                binding.sushiBarRecyclerView.hide()
                binding.errorView.showError(ErrorMessageMapper.format(result.error))
                binding.homeSwipeToRefreshLayout.enable()
                // Unlike the two cases above, a failure wires the retry actions: the first button
                // navigates to the home directions and the close button marks the purchase error
                // dismissed.
                subscribeRetryActions()
                resetEventState()
                Timber.e(result.error, "Purchase verification error -- app start --.")
            }
        }
    }

    private fun setupHomeAdapter() {
        // Replaces the adapter on both the RecyclerView and the field, so later update and refresh
        // calls reach the new, empty adapter.
        val laneAdapter = LaneAdapter("Home", toggleRouter)
        binding.sushiBarRecyclerView.adapter = laneAdapter
        adapter = laneAdapter
    }

    private fun navigateToDirections() =
        navigator.navigate(
            navController = findNavController(),
            directions = directions.homeDirections(),
            navOptions = chromecastInteractor.toNavOptions(),
        )

    private fun navigateToPlayback(playbackItem: PlaybackItem) {
        navigator.navigate(
            navController = findNavController(),
            directions = playerNavigationHelper.resolve(playbackItem.id, directions),
            triggeringAction = playbackItem.title,
            navOptions = chromecastInteractor.toNavOptions(),
        )
    }

    private fun subscribeErrorActions() {
        // A disposed composite accepts no more subscriptions, so a new one is built after the old
        // handlers are dropped; each button then has exactly one handler.
        viewSubscriptions.dispose()
        viewSubscriptions = CompositeDisposable().apply {
            addAll(
                binding.errorView.getFirstButtonObservable().subscribe(
                    {
                        setupHomeAdapter()
                        // Reloads with default arguments after swapping in an empty adapter.
                        homeViewModel.loadLayout()
                    },
                    { Timber.e(it, "Failed to observe retry attempts") },
                ),
                binding.errorView.getSecondButtonObservable().subscribe(
                    {
                        activity?.finish()
                    },
                    { Timber.e(it, "Failed to observe errors") },
                ),
            )
        }
    }

    private fun subscribeRetryActions() {
        viewSubscriptions.dispose()
        viewSubscriptions = CompositeDisposable().apply {
            addAll(
                binding.errorView.getFirstButtonObservable().subscribe(
                    {
                        navigateToDirections()
                        // setupViews calls subscribeErrorActions, so after a retry these handlers
                        // are replaced by the error handlers.
                        setupViews()
                    },
                    { Timber.e(it, "Failed to observe retry attempts") },
                ),
                binding.errorView.getCloseButtonObservable().subscribe(
                    {
                        homeViewModel.setPurchaseErrorDismissed(true)
                        // Marks the purchase error dismissed, then rebuilds the views, which also
                        // switches the buttons back to the error handlers.
                        setupViews()
                    },
                    { Timber.e(it, "Failed to observe retry attempts") },
                ),
            )
        }
    }

    /**
     * Can run more than once; the scroll listener is swapped rather than added twice, and the
     * error actions are resubscribed each time.
     */
    private fun setupViews() {
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        subscribeErrorActions()
    }

    private fun setupToolbar() {
        binding.toolbar.toolbarView.apply {
            setScreenName(trackingName())
            updateToolbarView()
            setIconButton(
                buttonType = NavigationIcon.ACCOUNT,
            )
            setToolbarType(ToolbarType.Default())
        }
    }

    private fun setupRecyclerView() {
        binding.sushiBarRecyclerView.layoutManager = trackingLayoutManager
        binding.sushiBarRecyclerView.adapter = adapter
        scrollListener?.let { binding.sushiBarRecyclerView.removeOnScrollListener(it) }
        binding.sushiBarRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = trackingLayoutManager

                    // trackingLayoutManager is nullable; when present, the last visible position
                    // is reported, e.g. 4 when rows 0 to 4 are on screen.
                    if (layoutManager != null) {
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        homeViewModel.onScrolled(lastVisibleItemPosition)
                    }
                }
            }.also { scrollListener = it },
        )
    }

    private fun setupSwipeRefresh() {
        binding.homeSwipeToRefreshLayout.apply {
            setProgressViewOffset(
                false,
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end),
            )
            setOnRefreshListener {
                // Refresh only while the fragment is at least started
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@setOnRefreshListener
                }

                // Shows the spinner and reloads without the layout filter.
                binding.homeSwipeToRefreshLayout.isRefreshing = true
                homeViewModel.loadLayout(
                    withLayoutFilter = false,
                )

                // Scrolling stays disabled until renderLayoutState re-enables it on the next
                // result.
                trackingLayoutManager?.setScrollEnabled(false)
            }
        }
    }

    /**
     * Routes to the reg wall with the Chromecast flow and the home activity as entry point.
     */
    override fun regWallDirections(): NavDirections =
        HomeDirections.toRegWall(
            RegWallArgs(
                flow = RegWallFlow.CHROMECAST,
                entryPoint = EntryPoint.HOME_ACTIVITY,
            ),
        )

    private fun sendEvent() {
        if (!eventSent) {
            setLifeCycleAwareEvent(
                ScreenEvent(
                    selectedContentLabel = "Home",
                    screenTypeString = "Home",
                    referrer = referrer,
                    path = path,
                    screenType = ScreenType.OVERVIEW,
                ),
            )
            eventSent = true
            // The home init time is measured only alongside the first screen event after a reset.
            startTimeMeasures.measure(StartTimeKey.home_init_time)
        }
    }

    override fun onPause() {
        super.onPause()
        // Start time measures are cleared on every pause, so a later measure does not count time
        // spent in the background.
        startTimeMeasures.clear()
    }

    /**
     * A vertical layout manager that reports visible items to the listeners provided by the base
     * class.
     */
    override fun getLayoutManager(context: GraphContextWrapper): TrackingAwareLinearLayoutManager =
        TrackingAwareLinearLayoutManager(
            context,
            bottomNavProvider,
            visibleItemsChangedListener,
            visibleItemsListener,
            LinearLayoutManager.VERTICAL,
        )

    override fun getRootView(context: GraphContextWrapper) =
        FragmentHomeBinding.inflate(LayoutInflater.from(context)).root

    private fun resetEventState() {
        // Clears the pending lifecycle-aware event and allows sendEvent to fire again.
        setLifeCycleAwareEvent(null)
        eventSent = false
    }

    private fun bindObservers() {
        // Each resume or bookmark update is passed to the view model together with the fragment's
        // current lifecycle state.
        subscriptions.addAll(
            resumeManager.observeUpdates { dispatchEvent(it) },
            bookmarkManager.observeUpdates { dispatchEvent(it) },
        )
        // Observed with the fragment as owner, so it keeps working across view recreation and
        // refreshes whichever adapter is current.
        homeViewModel.adapterReset.observe(this) {
            adapter.refresh()
        }
    }

    private fun dispatchEvent(event: Any) {
        homeViewModel.dispatch(lifecycle.currentState, event)
    }
}
