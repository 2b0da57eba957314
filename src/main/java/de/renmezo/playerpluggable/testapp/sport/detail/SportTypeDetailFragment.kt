/*
 * Shows a sport type's detail page as a list of lanes fed by the view model's LayoutResult
 * LiveData, with a background image behind the list that scrolls along with it. onCreate sets the
 * request from the fragment arguments only when the view model has none, and onViewCreated then
 * sets up the widgets, loads and starts observing. Each result goes through renderResult, which
 * switches between the loading, error and list views, passes lanes to the adapter and takes the
 * background image from the first header lane. Swipe refresh and the error view's retry button
 * both trigger reloads, and onDestroyView detaches the adapter and layout manager before
 * unbinding.
 */
package de.renmezo.playerpluggable.testapp.sport.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import bindings.SportTypeDetailBinding
import config.FeatureFlags
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.header.HeaderLaneView
import de.renmezo.pluggable.core.cover.selectImageUrl
import de.renmezo.prirodor.R
import errors.ErrorMessageMapper
import extensions.applyPaddingDimens
import extensions.applyStatusBarPadding
import extensions.loadImage
import extensions.setViewVisibility
import extensions.setVisible
import graph.GraphContextWrapper
import headerlane.HeaderLane
import headerlane.HeaderLaneContent
import lane.Lane
import lanes.LaneAdapter
import lanetype.LaneType
import layout.BaseLayoutFragment
import layoutresult.LayoutResult
import livedata.LiveDataObserver
import navargs.LazyViewModelDelegate
import timber.log.Timber
import toolbar.NavigationIcon
import tracking.TrackingConstants
import viewbinding.BindingHolder
import viewbinding.BindingOwner

class SportTypeDetailFragment :
    BaseLayoutFragment(),
    BindingOwner<SportTypeDetailBinding> by BindingHolder<SportTypeDetailBinding>() {

    /**
     * The lambda supplies the argument bundle; when the fragment has none, error() throws
     * IllegalStateException on first use.
     */
    private val detailArguments by LazyViewModelDelegate(SportTypeDetailArguments::class) {
        arguments ?: error("Fragment $this has null arguments")
    }

    private val viewModel by injector.inject<SportTypeDetailViewModel>()

    /**
     * Every result first stops the refresh spinner and re-enables scrolling, undoing what the
     * swipe-refresh listener switched off, so a refresh is never left hanging whichever state it
     * ends in.
     */
    private fun renderResult(result: LayoutResult) = with(binding) {
        swipeRefresh.isRefreshing = false
        layoutManager?.setScrollEnabled(true)
        when (result) {
            is LayoutResult.LoadingResult -> {
                loadingIndicator.setVisible(true)
                errorView.hide()
                recyclerView.setVisible(false)
                swipeRefresh.isEnabled = true
                setImagesVisible(false)
            }
            is LayoutResult.EmptyResult -> {
                // An empty result swaps in a fresh LaneAdapter with no lanes, hides the loading
                // indicator and shows the list; the error view is left as it was.
                loadingIndicator.setVisible(false)
                recyclerView.setVisible(true)
                setupAdapter()
                swipeRefresh.isEnabled = true
                setImagesVisible(true)
            }
            is LayoutResult.SuccessResult -> {
                loadingIndicator.setVisible(false)
                errorView.hide()
                swipeRefresh.isEnabled = true
                recyclerView.setVisible(true)
                laneAdapter.updateLanes(result.lanes, result.extras)
                // Only the first lane of type HEADER_LANE is considered; when there is none,
                // bindHeaderBackground gets null and leaves the current background as it is.
                bindHeaderBackground(result.lanes.firstOrNull { it.type == LaneType.HEADER_LANE })
                onLayoutLoaded()
                setImagesVisible(true)
            }
            is LayoutResult.ErrorResult -> {
                loadingIndicator.setVisible(false)
                recyclerView.setVisible(false)
                errorView.showError(ErrorMessageMapper.formatter.fromThrowable(result.throwable))
                Timber.e(result.throwable, "Exception when loading layout from Layout Service.")
                setImagesVisible(false)
            }
            else -> Unit
        }
    }

    /**
     * Each step returns silently: a null or non-HeaderLane lane, null content, a missing cover or
     * no selectable image URL all leave the background unchanged.
     */
    private fun bindHeaderBackground(headerLane: Lane?) {
        if (headerLane !is HeaderLane) return
        val contentData = headerLane.contentData.value as HeaderLaneContent? ?: return
        val cover = contentData.cover ?: return
        val imageUrl = cover.images?.selectImageUrl() ?: return
        binding.backgroundImage.loadImage(imageUrl)
    }

    private fun observeViewModel(viewModel: SportTypeDetailViewModel) {
        // Observing with viewLifecycleOwner ties delivery to the current view, so a recreated view
        // subscribes again and receives the latest result.
        viewModel.result.observe(viewLifecycleOwner, LiveDataObserver { renderResult(it) })
    }

    override fun createContentView(context: GraphContextWrapper) =
        bind(SportTypeDetailBinding.inflate(LayoutInflater.from(context))).root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null currentRequest means the view model already holds a request, so it is neither
        // replaced nor reloaded here.
        if (viewModel.currentRequest == null) {
            viewModel.setRequest(detailArguments.toRequest())
            viewModel.load()
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Adapter and layout manager are cleared while the binding is still reachable; unbind
            // has to come last because this block reads binding.
            recyclerView.adapter = null
            recyclerView.layoutManager = null
        }
        super.onDestroyView()
        unbind()
    }

    override fun onResume() {
        super.onResume()
        layoutManager?.let {
            // Visible items are reported again on every resume, flagged with firstLoad = false.
            trackVisibleItems(it.getVisibleItemPositions(), firstLoad = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWidgets()

        // Reads the delegated view model once so the load and observe calls below use the same
        // instance.
        val viewModel = viewModel
        // This runs on every view creation, while onCreate loads only when no request was set yet.
        viewModel.load(true)
        observeViewModel(viewModel)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // keeps the background container moving together with the list
                binding.scrollContainer.scrollBy(dx, dy)
                // After the relative scrollBy, syncScrollWithHeader resets the container to the
                // list's absolute offset while the header lane is the first visible item.
                syncScrollWithHeader()
            }

        })
    }

    override fun trackingAgofCode() = TrackingConstants.AgofCode2.SPORT_DETAIL

    /**
     * The asset id comes from the fragment arguments, so it fails the same way as detailArguments
     * when they are missing.
     */
    override fun trackingAssetId() = detailArguments.assetId

    override fun trackingName() = "Detail"

    override fun trackingScreenName() = "Sports"

    /**
     * Pads the toolbar container below the status bar, and the error view and list at the bottom
     * by bottom_navigation_view_height; the list also adds home_view_bottom_padding.
     */
    override fun defineCustomWindowInsetsHandling() = with(binding) {
        swipeRefresh.setProgressViewOffset(
            false,
            swipeRefresh.resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
            swipeRefresh.resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
        )

        toolbarContainer.applyStatusBarPadding()
        val bottomNavigationViewHeightId = R.dimen.bottom_navigation_view_height
        errorView.applyPaddingDimens(bottomDimens = arrayOf(bottomNavigationViewHeightId))
        recyclerView.applyPaddingDimens(
            bottomDimens = arrayOf(bottomNavigationViewHeightId, R.dimen.home_view_bottom_padding)
        )
        // Requests insets each time the list attaches to a window, so it receives them again after
        // a detach and reattach.
        recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

            override fun onViewAttachedToWindow(v: View) {
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit

        })
    }

    /**
     * Combines bottomNavProvider with the base class's visibility and position callbacks into a
     * TrackingAwareLinearLayoutManager.
     */
    override fun createLayoutManager(context: GraphContextWrapper): TrackingAwareLinearLayoutManager {
        return TrackingAwareLinearLayoutManager(
            context,
            bottomNavProvider,
            visibilityCallback(),
            positionCallback(),
            1
        )
    }

    /**
     * Builds a new LaneAdapter, installs it on the list and registers it with the base class; the
     * empty case uses it to drop whatever lanes were shown.
     */
    private fun setupAdapter() = LaneAdapter(trackingScreenName(), toggleRouter)
        .also(binding.recyclerView::setAdapter)
        .also(::registerAdapter)

    private fun setupRecyclerView() = with(binding.recyclerView) {
        layoutManager = this@SportTypeDetailFragment.layoutManager
        adapter = laneAdapter
        addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // A null layout manager or a null from q2() skips the update, so the view model
                // keeps its last stored position.
                this@SportTypeDetailFragment.layoutManager?.q2()?.also {
                    viewModel.updateScrollPosition(it)
                }
            }

        })
    }

    private fun setupSwipeRefresh() = with(binding.swipeRefresh) {
        setProgressViewOffset(
            false,
            resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_start),
            resources.getDimensionPixelSize(R.dimen.swipe_refresher_offset_end)
        )
        setOnRefreshListener {
            // Refreshes are ignored unless the fragment is at least STARTED; an accepted one sets
            // the spinner explicitly, reloads without the loading state and disables scrolling
            // until renderResult re-enables it.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                binding.swipeRefresh.isRefreshing = true
                viewModel.load(showLoading = false)
                layoutManager?.setScrollEnabled(false)
            }
        }
    }

    private fun setupWidgets() = with(binding) {
        setupSwipeRefresh()

        toolbarInclude.toolbar.run {
            updateToolbarView()
            setIconButton(NavigationIcon.BACK)

            expandCustomToolbar()
        }

        setupRecyclerView()

        // Each retry tap reloads; errors in the stream are only logged, and addDisposable takes
        // the subscription so the base class can dispose of it.
        errorView.firstButtonObservable
            .subscribe(
                { viewModel.load() },
                { Timber.e(it, "Failed to observe retry attempts") }
            )
            .also(::addDisposable)
    }

    // aligns the background container with the header lane while it is the first visible item
    private fun syncScrollWithHeader() {
        // If the layout manager is null the chain yields null, the check below fails and the
        // container stays where it is.
        val firstVisibleItemPosition = layoutManager?.n2()
        val viewByPosition = firstVisibleItemPosition?.let { layoutManager?.P(it) }
        if (viewByPosition is HeaderLaneView) {
            val recyclerViewScrollY = binding.recyclerView.computeVerticalScrollOffset()
            binding.scrollContainer.scrollTo(0, recyclerViewScrollY)
        }
    }

    /**
     * The background image depends on visible alone, while each gradient overlay also needs its
     * device flag, so tablets and phones show different masks; false hides all four.
     */
    private fun setImagesVisible(visible: Boolean) = with(binding) {
        backgroundImage.setViewVisibility(visible)
        imageVibrantGradientTablet.setViewVisibility(visible && FeatureFlags.isTablet)
        imageGradientMaskTablet.setViewVisibility(visible && FeatureFlags.isTablet)
        imageGradientMaskMobile.setViewVisibility(visible && FeatureFlags.isMobile)
    }
}
