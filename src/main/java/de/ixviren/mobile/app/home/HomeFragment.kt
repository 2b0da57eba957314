/*
 * Shows the home screen: it asks HomeViewModel for an editorial layout and draws each
 * EditorialViewState as a loading spinner, a skeleton list, a list of lanes, or an error view with
 * two buttons. onViewCreated wires the resume and refresh observers, the toolbar, swipe refresh,
 * the list and the error buttons, then starts radio-state collection and the view-state observer
 * before forcing a layout load. The error buttons live in a CompositeDisposable that is replaced
 * whenever the button set changes. eventTracked makes the screen view fire once per shown content
 * until a loading or error state resets it. While the screen is resumed, the radio player state
 * sets the list's bottom padding.
 */
package de.ixviren.mobile.app.home

import analytics.TrackingCategory
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cast.createChromecastInteractorNavigatorExtra
import databinding.FragmentHomeBinding
import de.ixviren.foundation.ui.viewBinding
import de.ixviren.legacy.navigation.RegWallArgs
import de.ixviren.legacy.navigation.RegWallEntryPoint
import de.ixviren.legacy.navigation.RegWallFlow
import de.ixviren.mobile.app.legacyui.RegWallProvider
import de.ixviren.mobile.app.legacyui.applyTopPadding
import de.ixviren.mobile.app.legacyui.recyclerview.TrackingAwareLinearLayoutManager
import de.ixviren.mobile.ui.widget.ButtonLabel
import de.ixviren.mobile.ui.widget.NavAction
import de.renmezo.prirodor.R
import editorial.EditorialViewModel
import analytics.ClickEvent
import homescreen.HomeViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import livedata.NonNullObserver
import loading.LoadingAdapter
import logging.Logger
import app.radio.PlaybackState as RadioPlayerState
import radio.RadioPlayerStateProvider
import resume.ResumeManager
import scopes.launchOnViewLifecycle
import scopes.repeatOnLifecycleState
import startup.StartTimeMeasureType as MeasurePoint
import startup.StartTimeMeasures
import state.LoadState
import tracing.stopTrace
import traces.AppTrace
import tracking.ScreenViewEvent
import transitions.NavTransitions
import views.applyBottomPadding
import views.disableRefresh
import views.enableRefresh
import viewstate.EditorialLayout
import viewstate.EditorialViewState

/**
 * As a RegWallProvider it supplies a reg-wall request for the Chromecast flow, entered from the
 * home activity.
 */
class HomeFragment : BaseHomeFragment(), RegWallProvider {

    @Inject
    lateinit var startTimeMeasures: StartTimeMeasures

    @Inject
    lateinit var resumeManager: ResumeManager

    @Inject
    lateinit var radioPlayerStateProvider: RadioPlayerStateProvider

    override val viewModel: HomeViewModel by viewModels()
    private val binding by viewBinding(FragmentHomeBinding::bind)

    private val editorialViewModel: EditorialViewModel by activityViewModels()

    /**
     * This is a var because both observe*Buttons methods dispose it and create a new one.
     * onDestroyView only clears it, and onDestroy disposes it.
     */
    private var disposables = CompositeDisposable()
    /**
     * Set by trackScreenView and cleared by resetTrackingEvent. Repeated Content renders therefore
     * send one screen view until an InitialLoading or error state resets it.
     */
    private var eventTracked = false
    /**
     * Kept so setupRecyclerView can remove the old listener. setupViews runs again after
     * error-button clicks, and without this each rerun would add one more scroll listener.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    override fun trackingName(): String = "No Value"

    override fun trackingScreenName(): String = "No Value"

    override fun trackingAgofCode() = TrackingCategory.HomeAgof

    override fun createRegWallRequest(): NavDirections {
        return HomeFragmentDirections.actionGlobalRegWall(
            regWallArgs = RegWallArgs(
                regWallFlow = RegWallFlow.CHROMECAST,
                entryPoint = RegWallEntryPoint.HOME_ACTIVITY,
            )
        )
    }

    /**
     * Exposes the view model's layoutState as the load state the base class reads.
     */
    public override val uiState: StateFlow<LoadState<EditorialLayout>>
        get() = viewModel.layoutState

    override fun createView(context: Context): View {
        val inflatedView: View = FragmentHomeBinding.inflate(LayoutInflater.from(context)).root
        // Pads the top of the root by the system-bar insets so content does not sit under the
        // status bar.
        inflatedView.applyTopPadding(
            intArrayOf(WindowInsetsCompat.Type.systemBars()),
            false,
        )
        return inflatedView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view exists, so a placeholder is ready when the first view
        // is built.
        setPlaceholderAdapter(LoadingAdapter(SCREEN_NAME))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Final disposal. onDestroyView only clears, so the same container can still take
        // subscriptions for a recreated view.
        disposables.dispose()
    }

    override fun onDestroyView() {
        // Unhooks the RecyclerView from its adapter before the view is torn down.
        binding.sushiBarRecyclerView.adapter = null
        disposables.clear()
        super.onDestroyView()
        Logger.tag(LOGGER_TAG).debug("onDestroyView called")
    }

    override fun onPause() {
        super.onPause()
        // HOME_INIT_TIME is otherwise stopped only by the first trackScreenView. Pausing first
        // cancels the measures.
        startTimeMeasures.cancelMeasures()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once, just before the first frame is drawn. Any exception from reportFullyDrawn is
        // swallowed.
        view.doOnPreDraw {
            // Reporting is best effort; a failure here is ignored.
            try {
                activity?.reportFullyDrawn()
            } catch (e: Exception) {
            }
        }

        // Order matters: the layout manager, adapter and buttons must exist before the view-state
        // observer can call render. The load comes last and always uses forceRefresh on every view
        // creation.
        setupObservers()
        setupViews()
        collectRadioState()
        observeHomeState()
        viewModel.loadLayout(forceRefresh = true)
    }

    /**
     * The trailing argument passes FIRST_VISIBLE_ITEM_POSITION_INDEX, which is 1, to the tracking
     * layout manager.
     */
    override fun createLayoutManager(context: Context) = TrackingAwareLinearLayoutManager(
        context,
        bottomNavController,
        visibleItemsCallback(),
        impressionsCallback(),
        FIRST_VISIBLE_ITEM_POSITION_INDEX,
    )

    override fun getTrackingKey(): String {
        return SCREEN_NAME
    }

    private fun observeHomeState() {
        // NonNullObserver passes only non-null states to render.
        viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver(::render))
    }

    private fun setupViews() {
        setupToolbar()
        setupSwipeRefresh()
        setupRecyclerView()
        // Subscribes the default retry and exit buttons again, replacing any close-button set left
        // by an earlier VerificationRegWallError.
        observeFirstAndSecondButtons()
    }

    private fun setupObservers() {
        // Every resume event, collected in the view lifecycle scope, tells the view model that the
        // app came back.
        val resumeEvents = resumeManager.observeUpdates(true)
        launchOnViewLifecycle {
            resumeEvents.collect {
                viewModel.onAppResumed()
            }
        }

        viewModel.refreshTrigger.observe(viewLifecycleOwner) {
            // Rebinds all rows of the current adapter without giving it new lanes.
            editorialAdapter().notifyDataSetChanged()
        }
    }

    // region RecyclerView Setup
    private fun setupRecyclerView() = binding.sushiBarRecyclerView.apply {
        layoutManager = trackingLayoutManager()
        adapter = editorialAdapter()
        // Drops the listener from an earlier call before the new one is added and saved.
        scrollListener?.let { removeOnScrollListener(it) }
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Every scroll event, even a one-pixel move, reports the first visible position
                // again.
                reportFirstVisiblePosition()
            }
        }.also { scrollListener = it })
    }

    private fun reportFirstVisiblePosition() {
        val manager = trackingLayoutManager()
        // trackingLayoutManager() can return null. In that case no position is reported.
        if (manager != null) {
            val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            viewModel.updateFirstVisiblePosition(firstVisibleItemPosition)
        }
    }

    // endregion

// region State Rendering

    private fun render(result: EditorialViewState) = with(binding) {
        // Runs for every state. It ends a swipe refresh and turns tracking back on after the swipe
        // handler turned it off.
        homeSwipeToRefreshLayout.isRefreshing = false
        trackingLayoutManager()?.setTrackingEnabled(true)
        when (result) {
            is EditorialViewState.InitialLoading -> {
                // Full-screen spinner: the list is hidden, the error view is hidden, and the
                // screen-view guard is reset.
                editorialViewModel.setContentLoaded(false)
                homeViewLoadingIndicator.visibility = View.VISIBLE
                sushiBarRecyclerView.visibility = View.GONE
                enableRefresh(homeSwipeToRefreshLayout)
                errorView.hide()
                resetTrackingEvent()
            }
            is EditorialViewState.SkeletonLoading -> {
                // Swaps in a skeleton LoadingAdapter. Visibility of the list, spinner and error
                // view is left as it was.
                setupAdapterLoading()
                editorialViewModel.setContentLoaded(false)
                enableRefresh(homeSwipeToRefreshLayout)
            }
            is EditorialViewState.Content -> {
                // An empty Content list changes nothing beyond the common steps above. For
                // example, the spinner stays if InitialLoading came before.
                if (result.items.isNotEmpty()) {
                    homeViewLoadingIndicator.visibility = View.GONE
                    sushiBarRecyclerView.visibility = View.VISIBLE
                    editorialAdapter().setLanes(result.items, false)
                    enableRefresh(homeSwipeToRefreshLayout)
                    errorView.visibility = View.GONE
                    onContentShown()
                    // Fires only on the first non-empty Content since the last reset. After that,
                    // both load traces are stopped.
                    trackScreenView()
                    stopTrace(AppTrace.HomeLayoutLoad.key)
                    stopTrace(AppTrace.HomeContentRender.key)
                    editorialViewModel.setContentLoaded(true)
                    // Reported after setLanes so the position refers to the new lanes.
                    reportFirstVisiblePosition()
                }
            }
            is EditorialViewState.LayoutError -> {
                editorialViewModel.setContentLoaded(false)
                homeViewLoadingIndicator.visibility = View.GONE
                sushiBarRecyclerView.visibility = View.GONE
                errorView.showError(result.error)
                disableRefresh(homeSwipeToRefreshLayout)
                // Restores retry and exit on the error view, since a VerificationRegWallError may
                // have bound first and close instead.
                observeFirstAndSecondButtons()
                resetTrackingEvent()
                Logger.e(result.error, "Exception when loading layout from Layout Service.")
            }
            is EditorialViewState.VerificationError -> {
                editorialViewModel.setContentLoaded(false)
                homeViewLoadingIndicator.visibility = View.GONE
                sushiBarRecyclerView.visibility = View.GONE
                errorView.showError(result.error)
                disableRefresh(homeSwipeToRefreshLayout)

                observeFirstAndSecondButtons()
                resetTrackingEvent()

                Logger.e(result.error, "Purchase verification error -- app start --.")
            }
            is EditorialViewState.VerificationRegWallError -> {
                editorialViewModel.setContentLoaded(false)
                homeViewLoadingIndicator.visibility = View.GONE
                sushiBarRecyclerView.visibility = View.GONE
                errorView.showError(result.error)
                disableRefresh(homeSwipeToRefreshLayout)

                // Binds first and close instead: first opens the reg wall, close dismisses the
                // error.
                observeFirstAndCloseButtons()
                resetTrackingEvent()

                Logger.e(result.error, "Purchase verification error -- app start --.")
            }
        }
    }

    private fun setupAdapterLoading() {
        // A fresh adapter each time, which also becomes the base class's placeholder.
        val loadingAdapter = LoadingAdapter(name = "Home")
        binding.sushiBarRecyclerView.adapter = loadingAdapter
        setPlaceholderAdapter(loadingAdapter)
    }

    private fun handleRadioState(state: RadioPlayerState) {
        // Only Idle uses the plain bottom padding. Every other state also adds
        // home_radio_mini_player_height.
        when (state) {
            is RadioPlayerState.Idle -> showSushiBarContent()
            else -> showSushiBarError()
        }
        // Asks for insets to be applied again so the new padding takes effect.
        binding.sushiBarRecyclerView.requestApplyInsets()
    }

    private fun showSushiBarContent() {
        applyBottomPadding(
            binding.sushiBarRecyclerView,
            R.dimen.bottom_navigation_view_height,
            R.dimen.home_list_bottom_padding,
        )
    }

    private fun showSushiBarError() {
        applyBottomPadding(
            binding.sushiBarRecyclerView,
            R.dimen.bottom_navigation_view_height,
            R.dimen.home_list_bottom_padding,
            R.dimen.home_radio_mini_player_height,
        )
    }

    private fun collectRadioState() {
        // Collection runs only while RESUMED and starts again on each resume.
        repeatOnLifecycleState(Lifecycle.State.RESUMED) {
            radioPlayerStateProvider.playerState.collect(::handleRadioState)
        }
    }

    // endregion

// region buttons

    private fun observeFirstAndCloseButtons() {
        // An RxJava CompositeDisposable cannot be reused once disposed, because anything added
        // later is disposed at once. That is why a new one is built here.
        disposables.dispose()
        disposables = CompositeDisposable()

        disposables.addAll(
            binding.errorView.firstButtonObservable
                .subscribe(
                    {
                        // Opens the reg wall, then runs setupViews, which also puts back the retry
                        // and exit buttons.
                        showRegWall()
                        setupViews()
                    },
                    { Logger.e(it, "Failed to observe retry attempts") },
                ),
            binding.errorView.closeButtonObservable
                .subscribe(
                    {
                        // Marks the error as dismissed, then rebuilds the views and the default
                        // buttons.
                        viewModel.setErrorDismissed(true)
                        setupViews()
                    },
                    { Logger.e(it, "Failed to observe retry attempts") },
                ),
        )
    }

    private fun observeFirstAndSecondButtons() {
        disposables.dispose()
        disposables = CompositeDisposable()

        disposables.addAll(
            binding.errorView.firstButtonObservable
                .subscribe(
                    {
                        onFirstButtonClicked()
                    },
                    { Logger.e(it, "Failed to observe retry attempts") },
                ),
            binding.errorView.secondButtonObservable
                .subscribe(
                    {
                        onSecondButtonClicked()
                    },
                    { Logger.e(it, "Failed to observe errors") },
                ),
        )
    }

    private fun onFirstButtonClicked() {
        setupAdapterLoading()
        // Shows the skeleton, then loads with default arguments. onViewCreated instead forces a
        // refresh, and swipe refresh skips the cache.
        viewModel.loadLayout()
    }

    private fun onSecondButtonClicked() {
        // Closes the host activity, if the fragment is still attached.
        activity?.finish()
    }

    private fun setupSwipeRefresh() = with(binding.homeSwipeToRefreshLayout) {
        setProgressViewOffset(
            false,
            resources.getDimensionPixelSize(R.dimen.home_refresh_offset_start),
            resources.getDimensionPixelSize(R.dimen.home_refresh_offset_end),
        )
        setOnRefreshListener {
            // Ignores a refresh gesture unless the fragment is at least STARTED.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                binding.homeSwipeToRefreshLayout.isRefreshing = true
                viewModel.loadLayout(useCache = false)
                // Impression tracking stays off until the next render turns it back on.
                trackingLayoutManager()?.setTrackingEnabled(false)
            }
        }
    }

    private fun setupToolbar() {
        binding.homeToolbar.toolbarView.run {
            // setupViews runs again after error-button clicks; setNavigation replaces the previous
            // listener, so a single account action stays.
            setNavigation(
                NavAction.ACCOUNT,
            ) {
                navigateToAccount()
            }
            applyTitleOrIcon(
                ButtonLabel.IconLabel(R.drawable.ic_joyn_mobile),
            )
        }
    }

    private fun navigateToAccount() {
        // The click is tracked before navigating.
        tracker.track(ClickEvent("Account"))
        navigator.navigate(
            findNavController(),
            HomeFragmentDirections.actionHomeToAccount(),
            NavTransitions.defaultNavOptions(),
        )
    }

    // endregion

// region RegWall managing

    private fun showRegWall() {
        // Passes the Chromecast interactor as navigation extras to the reg-wall destination.
        navigator.navigate(
            findNavController(),
            HomeFragmentDirections.actionHomeToRegWall(),
            extras = createChromecastInteractorNavigatorExtra(chromecastInteractor),
        )
    }

// endregion

// region trackings

    private fun trackScreenView() {
        // The guard keeps a re-render from sending a second screen view or stopping HOME_INIT_TIME
        // twice.
        if (!eventTracked) {
            val screenViewEvent = ScreenViewEvent(
                id = SCREEN_NAME,
                name = SCREEN_NAME,
                pageType = TrackingCategory.HomePage,
                referrer = referrer,
                path = path,
            )

            setLifeCycleAwareEvent(screenViewEvent)
            eventTracked = true
            startTimeMeasures.stopMeasure(MeasurePoint.HOME_INIT_TIME)
        }
    }

    private fun resetTrackingEvent() {
        // Clears the pending lifecycle-aware event, so the next Content render tracks again.
        setLifeCycleAwareEvent(null)
        eventTracked = false
    }

// endregion

    private companion object {
        const val SCREEN_NAME = "Home"
        const val LOGGER_TAG = "ViewBinding"
        /**
         * Passed to TrackingAwareLinearLayoutManager as its last argument.
         */
        const val FIRST_VISIBLE_ITEM_POSITION_INDEX: Int = 1
    }
}
