/*
 * Shows one sports competition as a scrolling list of lanes over a header background image. A view
 * model loads the layout and emits playback requests. onCreate seeds the view model from the
 * navigation arguments once. onViewCreated then wires the widgets, forces a reload and observes
 * layout and playback LiveData bound to the view lifecycle. Each LayoutResult state switches the
 * loading indicator, error view, list and gradient overlays, and a success also submits lanes to
 * the adapter and loads the header lane's cover. List scrolling is mirrored onto a separate header
 * scroll view and reported to the view model.
 */
package de.renmezo.playerpluggable.testapp.sport.competition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import chromecast.ChromecastInteractor
import chromecast.castState
import databinding.FragmentSportsCompetitionBinding
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.header.HeaderLaneView
import de.renmezo.playerpluggable.testapp.navigation.PlayerNavigationHelper
import de.renmezo.pluggable.core.cover.bestImageUrl
import de.renmezo.prirodor.R
import errors.ErrorMessageMapper
import extensions.applyNotchMarginIfPresent
import extensions.applyPaddingIfPresent
import extensions.loadImage
import extensions.setVisible
import extensions.setVisibleOrGone
import features.FeatureFlags
import headerlane.HeaderLane
import headerlane.HeaderLaneContent
import lanes.Lane
import lanesadapter.LaneAdapter
import lanetypes.LaneType
import layoutbase.BaseLayoutFragment
import layouts.LayoutResult
import livedata.LiveDataObserver
import navigation.DirectionsProvider
import navigation.Navigator
import playback.PlaybackItem
import sportargs.SportsCompetitionArgs
import timber.log.Timber
import toolbar.NavigationIcon
import tracking.TrackingConstants
import uicontext.GraphContextWrapper
import viewbindings.BindingHolder
import viewbindings.BindingOwner

/**
 * Implements BindingOwner so that every binding read in this class resolves through the extension
 * property at the end, which looks the binding up in bindingHolder with this fragment as owner.
 */
class SportsCompetitionFragment : BaseLayoutFragment(), BindingOwner<FragmentSportsCompetitionBinding> {

    /**
     * Receives the binding in bindViewBinding and returns it from getBinding; all view access in
     * this class goes through it.
     */
    private val bindingHolder = BindingHolder<FragmentSportsCompetitionBinding>()

    private val fragmentArgs: SportsCompetitionArgs by navArgs()

    /**
     * Lazy, so findNavController is first called when playback builds player directions, not at
     * construction.
     */
    private val directions by lazy { DirectionsProvider(findNavController()) }

    private val navigator: Navigator by injectLazy()
    private val playerNavigationHelper: PlayerNavigationHelper by injectLazy()
    private val chromecastInteractor: ChromecastInteractor by injectLazy()

    private val viewModel: SportsCompetitionViewModel by injectLazy()

    /**
     * The base class callbacks are read into locals, so the layout manager gets the values they
     * hold when it is created.
     */
    override fun createLayoutManager(context: GraphContextWrapper): TrackingAwareLinearLayoutManager {
        val onLaneImpressions = laneImpressionCallback
        val onVisibleLanesChanged = visibleLanesCallback
        return TrackingAwareLinearLayoutManager(
            context,
            bottomNavProvider,
            onLaneImpressions,
            onVisibleLanesChanged,
            1
        )
    }

    /**
     * Inflates with the wrapped context and registers the result through bindViewBinding before
     * returning its root, so later binding reads return this same instance.
     */
    override fun createContentView(context: GraphContextWrapper): View =
        bindViewBinding(FragmentSportsCompetitionBinding.inflate(LayoutInflater.from(context))).root

    /**
     * The error view gets only the bottom navigation height resource, while the lanes list gets
     * both that and the home bottom padding.
     */
    override fun defineCustomWindowInsetsHandling() {
        with(binding.swipeRefresh) {
            setProgressViewOffset(false,
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
            )
        }
        binding.toolbarContainer.applyNotchMarginIfPresent()
        binding.errorView.applyPaddingIfPresent(
            bottomPaddingRes = *arrayOf(R.dimen.bottom_navigation_view_height)
        )
        binding.sportsCompetitionLanesRecyclerView.applyPaddingIfPresent(
            bottomPaddingRes = *arrayOf(
                R.dimen.bottom_navigation_view_height,
                R.dimen.home_view_bottom_padding
            )
        )
        // AttachStateListener clears this list's adapter each time the list is detached from the
        // window.
        binding.sportsCompetitionLanesRecyclerView.addOnAttachStateChangeListener(AttachStateListener())
    }

    override fun trackingName(): String {
        return "Sports Competition"
    }

    /**
     * Also passed as sourceScreen when setupAdapter creates a new LaneAdapter.
     */
    override fun trackingScreenName(): String {
        return "Sports Competition"
    }

    override fun trackingAgofCode(): TrackingConstants.AgofCode = TrackingConstants.AgofCode.SPORT

    /**
     * Player directions come from the item's content via the lazily built DirectionsProvider. The
     * current cast state and the item's tracking info go with them, and clearBackStack is false.
     */
    private fun startPlayback(playbackItem: PlaybackItem) {
        navigator.toPlayer(
            findNavController(),
            playerNavigationHelper.createPlayerDirections(playbackItem.content, directions),
            trackingInfo = playbackItem.trackingInfo,
            castState = chromecastInteractor.castState(),
            clearBackStack = false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the injected view model already holds a competition, neither the argument copy nor
        // this first load runs again.
        with(viewModel) {
            // initialise the view model from the fragment arguments only once
            if (competition == null) {
                competition = fragmentArgs.competition
                this.loadLayout()
            }
        }
    }

    override fun onDestroyView() {
        // Adapter and layout manager are detached before super.onDestroyView, so the list no
        // longer holds the adapter and the layout manager kept by the fragment.
        binding.sportsCompetitionLanesRecyclerView.adapter = null
        binding.sportsCompetitionLanesRecyclerView.layoutManager = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // record impressions for the lanes visible when the page is shown
        layoutManager?.let {
            // Does nothing while the base layoutManager is null.
            recordImpressionsForLanes(it.getVisibleItemPositions(), isLaneCollapsed = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupWidgets runs first so the list already has its layout manager and adapter when
        // handleLayoutState submits lanes.
        setupWidgets()
        with(viewModel) {
            // Every new view forces a reload, in addition to the load onCreate may have started.
            loadLayout(forceRefresh = true)
            observeLayout()
            observeAlsalor()
        }
        // Scrolls the header by the same delta, then syncHeaderScroll may overwrite that with the
        // list's absolute offset. For example, after a 120px downward scroll with a HeaderLaneView
        // on top and a total offset of 300, headerScroll first moves by 120 and is then set to y
        // 300.
        binding.sportsCompetitionLanesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                binding.headerScroll.scrollBy(dx, dy)
                syncHeaderScroll()
            }
        })
    }

    private fun SportsCompetitionViewModel.observeLayout() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not receive results twice.
        layoutLiveData.observe(viewLifecycleOwner, LiveDataObserver {
            handleLayoutState(it)
        })
    }

    private fun SportsCompetitionViewModel.observeAlsalor() {
        // Only a PlayRequested event with a non-null item starts playback, and resetPlaybackItem
        // is called right after. Any other event is ignored.
        alsalorLiveData.observe(viewLifecycleOwner) { event ->
            if (event is SportsCompetitionViewModel.AlsalorEvent.PlayRequested) {
                event.playbackItem?.let {
                    startPlayback(it)
                    resetPlaybackItem()
                }
            }
        }
    }

    private fun handleLayoutState(layoutResult: LayoutResult) {
        // Every result ends a pull-to-refresh and re-enables the scrolling that the refresh
        // listener disabled.
        binding.swipeRefresh.isRefreshing = false
        layoutManager?.setScrollEnabled(true)
        when (layoutResult) {
            is LayoutResult.ErrorResult -> {
                binding.sportsCompetitionLoadingIndicator.setVisibleOrGone(false)
                binding.sportsCompetitionLanesRecyclerView.setVisibleOrGone(false)
                binding.errorView.showError(
                    ErrorMessageMapper.mapErrorToText(layoutResult.error)
                )
                Timber.e(layoutResult.error, "Exception when loading layout from Layout Service.")
                setGradientsVisible(false)
            }
            is LayoutResult.SuccessResult -> {
                binding.sportsCompetitionLoadingIndicator.setVisibleOrGone(false)
                binding.errorView.hide()
                binding.swipeRefresh.isEnabled = true
                binding.sportsCompetitionLanesRecyclerView.setVisibleOrGone(true)
                layoutAdapter.submitLanes(
                    lanes = layoutResult.lanes,
                    payTvPaywallInfo = layoutResult.paywallInfo
                )
                // Only the first lane of header type supplies the background. If none exists, the
                // image loaded earlier stays.
                val headerLane = layoutResult.lanes.firstOrNull { it.type == LaneType.HEADER_LANE }
                loadBackgroundImage(headerLane)
                onLanesLoaded()
                setGradientsVisible(true)
            }
            is LayoutResult.EmptyResult -> {
                // Empty installs a fresh adapter, so lanes from an earlier success disappear, and
                // the list is shown empty. The error view is not hidden in this branch.
                setupAdapter()
                binding.sportsCompetitionLoadingIndicator.setVisibleOrGone(false)
                binding.sportsCompetitionLanesRecyclerView.setVisibleOrGone(true)
                binding.swipeRefresh.isEnabled = true
                setGradientsVisible(true)
            }
            is LayoutResult.LoadingResult -> {
                binding.sportsCompetitionLoadingIndicator.setVisibleOrGone(true)
                binding.errorView.hide()
                binding.sportsCompetitionLanesRecyclerView.setVisibleOrGone(false)
                binding.swipeRefresh.isEnabled = true
                setGradientsVisible(false)
            }
        }
    }

    /**
     * Any null along the content, cover or images chain skips loading, and the current image is
     * kept.
     */
    private fun loadBackgroundImage(lane: Lane?) {
        // set the background image only for a header lane that has a cover image
        if (lane is HeaderLane) {
            (lane.data.content as HeaderLaneContent?)?.cover?.images?.bestImageUrl()?.let { layboutUrl ->
                binding.sportCompetitionBackgroundImage.loadImage(layboutUrl)
            }
        }
    }

    private fun setupWidgets() {
        setupSwipeRefresh()
        with(binding.toolbarLayout.toolbar) {
            updateToolbarView()
            setIconButton(NavigationIcon.BACK)
            expandCustomToolbar()
        }
        setupRecyclerView()
        // The retry button reloads with the view model's default arguments. Errors on the stream
        // are only logged.
        binding.errorView.firstButtonObservable
            .subscribe(
                { viewModel.loadLayout() },
                { Timber.e(it, "Failed to observe retry attempts") }
            )
            .addToStoppableDisposables()
    }

    private fun setupRecyclerView() {
        with(binding.sportsCompetitionLanesRecyclerView) {
            // Uses the layout manager held by the base class, so it must exist before setupWidgets
            // runs.
            layoutManager = this@SportsCompetitionFragment.layoutManager
            adapter = layoutAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // On every scroll the value from q2 is sent to the view model; a null layout
                    // manager or a null result sends nothing.
                    this@SportsCompetitionFragment.layoutManager?.q2()?.let { viewModel.updateVisiblePosition(it) }
                }
            })
        }
    }

    /**
     * Assigning to both the list and layoutAdapter makes later submitLanes calls go to this new
     * adapter.
     */
    private fun setupAdapter() {
        LaneAdapter(
            sourceScreen = trackingScreenName(), toggleRouter = toggleRouter
        )
            .also {
                binding.sportsCompetitionLanesRecyclerView.adapter = it
                layoutAdapter = it
            }
    }

    private fun setupSwipeRefresh() {
        with(binding.swipeRefresh) {
            setProgressViewOffset(
                false,
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
                resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
            )

            // Acts only while the fragment is at least STARTED. It then shows the spinner, reloads
            // with showLoading false and blocks scrolling until handleLayoutState re-enables it.
            setOnRefreshListener {
                if (this@SportsCompetitionFragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    isRefreshing = true
                    viewModel.loadLayout(showLoading = false)
                    layoutManager?.setScrollEnabled(false)
                }
            }
        }
    }

    private fun syncHeaderScroll() {
        // Passes the layout manager's n2 result to its P and keeps the result only if it is a
        // HeaderLaneView; otherwise the header keeps its delta-based position.
        val topViewInRecyclerView = layoutManager
            ?.let { it.P(it.n2()) }
            .let { topView -> topView as? HeaderLaneView }
        if (topViewInRecyclerView != null) {
            val y = binding.sportsCompetitionLanesRecyclerView.computeVerticalScrollOffset()
            binding.headerScroll.scrollTo(0, y)
        }
    }

    /**
     * The background image follows visible alone. Tablet gradients also need isTablet, and the
     * mobile mask needs isPhone. For example, visible true on a phone shows the image and mobile
     * mask and hides both tablet views.
     */
    private fun setGradientsVisible(visible: Boolean) {
        binding.sportCompetitionBackgroundImage.setVisible(visible)
        binding.imageVibrantGradientTablet.setVisible(value = visible && FeatureFlags.isTablet())
        binding.imageGradientMaskTablet.setVisible(value = visible && FeatureFlags.isTablet())
        binding.imageGradientMaskMobile.setVisible(value = visible && FeatureFlags.isPhone())
    }

    /**
     * Registers the binding in bindingHolder under the receiver owner and returns that binding.
     */
    fun BindingOwner<FragmentSportsCompetitionBinding>.bindViewBinding(
        viewBinding: FragmentSportsCompetitionBinding
    ): FragmentSportsCompetitionBinding {
        return bindingHolder.bind(this, viewBinding)
    }

    /**
     * Every binding read fetches from bindingHolder using the receiver as owner.
     */
    override val BindingOwner<FragmentSportsCompetitionBinding>.binding: FragmentSportsCompetitionBinding
        get() = this@SportsCompetitionFragment.bindingHolder.getBinding(this)

    /**
     * A nested, not inner, class, so the listener holds no reference to the fragment.
     */
    private class AttachStateListener : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) = Unit

        override fun onViewDetachedFromWindow(view: View) {
            // drop the adapter once the list leaves the window
            (view as? RecyclerView)?.adapter = null
        }
    }
}
