/*
 * Base fragment for a TV details screen that loads one asset by the id in its screen arguments and
 * shows it as rows in a vertical grid. Load results from the subclass's view model hide the
 * spinner, then either bind the detail state or show an error. Each successful load also emits on
 * a local subject that starts auto-play once. Grid selection drives three things: the position
 * saved in the state holder, the subclass's position callback, and the zoom on the selected row.
 * The same selection hides the menu below the first row and changes the window alignment offset.
 * The view is kept across onPause, so a re-created view reuses the saved focus view's root instead
 * of reloading.
 */
package de.ixviren.ui.tv.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import assetdetail.AssetDetailViewHelper
import autoplay.AutoPlayOverlay
import butterknife.BindView
import butterknife.ButterKnife
import covers.CoverActionListener
import covers.IdentifiableItem
import customerservice.CustomerServiceDestination
import customerservice.CustomerServiceRequest
import de.ixviren.ui.R
import de.ixviren.ui.state.ComponentStateHolder
import de.ixviren.ui.tv.ViewPortAlignmentManager
import de.ixviren.ui.tv.ViewPortAlignmentManagerImpl
import de.ixviren.ui.tv.isFullHeightRow
import de.ixviren.ui.tv.view.DialogButton
import de.ixviren.ui.tv.view.ExpandableMenuView
import de.renmezo.pluggable.core.cover.CoverAsset
import de.renmezo.pluggable.core.ui.LoadingSpinner
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import details.DetailState
import details.DetailsViewModel
import dialogcallbacks.DismissCallback
import events.EventSubject
import griditems.GridItems
import griditems.GridItemsAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import lanes.LaneLoadTrigger
import livedata.observeNonNull
import logging.ErrorReporter
import menu.MenuRequest
import menuselection.MenuSelector
import playback.PlaybackSource
import playernav.AssetPlayerDestination
import playernav.LaneItemContent
import playernav.PlayerDestination
import playernav.PlayerOptions
import screenargs.DetailsScreenArgs
import viewtypes.CoverItemViewTypeFactory
import viewutils.ViewUtils
import viewutils.hide
import viewutils.show
import zoom.Zoomable

/**
 * T narrows the view model's detail state. Subclasses supply the view model, state holder, retry
 * action and position callback storage, and onViewCreated reads the view model, so it must be
 * ready by then.
 */
abstract class BaseDetailsFragment_Migration<T : DetailState> : TvArgumentsFragment<DetailsScreenArgs>() {

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailsBackgroundImage: ImageView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailsMainGradient: ImageView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailsVerticalGrid: VerticalGridView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var vibrantBackgroundView: View

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var loadingView: LoadingSpinner

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailsExpandableMenuView: ExpandableMenuView

    /**
     * Must be assigned before onViewCreated, which reads the selected menu from it; otherwise the
     * lateinit access throws.
     */
    lateinit var menuSelector: MenuSelector

    /**
     * Must be assigned before the first successful load, because bindDetailState and
     * releaseResources both use it.
     */
    lateinit var assetDetailViewHelper: AssetDetailViewHelper

    /**
     * Captured in onPause. While non-null, onCreateView reuses its root and onViewCreated only
     * restores focus, skipping adapter setup and loading.
     */
    private var savedFocusView: View? = null

    private var viewPortAlignmentManager: ViewPortAlignmentManager? = null

    private var focusHighlight: Zoomable? = null

    /**
     * Emits true after each successful load; only the auto-play subscription made in onCreate
     * listens to it.
     */
    private val loadingStateObserver = EventSubject.create<Boolean>()
    /**
     * Starts out already disposed, so disposing it before any auto-play subscription exists has no
     * effect.
     */
    private var subscription: Disposable = Disposables.disposed()
    private var pendingRequest: MenuRequest? = null
    private var loadTrigger: LaneLoadTrigger? = null
    /**
     * While true, onPause does not overwrite savedFocusView and requestDefaultFocus does not move
     * focus to the grid.
     */
    private var focusSuppressed = false

    /**
     * The same GridItems list backs the grid adapter through gridItems and is cleared on reload
     * and release.
     */
    private var adapter = GridItems()
    /**
     * Holds the factory from the latest setupAdapter so it can be detached and released before a
     * new one replaces it or the view is torn down.
     */
    private var playerListener: CoverItemViewTypeFactory? = null
    /**
     * Handed to the cover item factory; it routes cover play clicks to startVodPlayback and cover
     * clicks to playAsset.
     */
    private var alignmentListener: CoverActionListener = object : CoverActionListener {
        override fun onPlayClicked(
            assetId: String,
            vodPlaybackRequestedEvent: VodPlaybackRequestedEvent?,
            playWatchNext: Boolean,
            startFromBeginning: Boolean
        ) {
            startVodPlayback(assetId, vodPlaybackRequestedEvent, playWatchNext, startFromBeginning)
        }

        override fun onAssetClicked(asset: CoverAsset, vodPlaybackRequestedEvent: VodPlaybackRequestedEvent?) {
            playAsset(asset, vodPlaybackRequestedEvent)
        }
    }

    /**
     * The handled flag makes sure a playback event that is delivered again, for example to a new
     * view's observer, starts playback only once.
     */
    private val playbackObserver = Observer<DetailsViewModel.PlaybackEvent> { result ->
        if (result is DetailsViewModel.PlaybackEvent.PlayAsset && !result.isHandled()) {
            playAsset(result.getAsset(), result.getTrackingEvent())
            result.setHandled(true)
        }
    }
    /**
     * Hides the spinner for both outcomes. A load binds the state, re-zooms the selected row after
     * layout and signals auto-play; a failure shows the error.
     */
    private val selectionListener = Observer<DetailsViewModel.LoadResult> { result ->
        loadingView.hide()
        if (result is DetailsViewModel.LoadResult.Loaded) {
            bindDetailState(result.getDetailState(), result.getReloadContent())
            scheduleHighlightUpdate()
            loadingStateObserver.onNext(true)
        } else if (result is DetailsViewModel.LoadResult.Failed) {
            showError()
        }
    }
    /**
     * Saves the selected position in the state holder under KEY_LAST_USER_SELECTED_POSITION,
     * forwards it to the subclass callback if one is set, then re-zooms the new selection.
     */
    private var assetActionListener: OnChildViewHolderSelectedListener? = object : OnChildViewHolderSelectedListener() {
        override fun a(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            super.a(parent, child, position, subposition)
            getStateHolder().put(KEY_LAST_USER_SELECTED_POSITION, position)
            getPositionCallback()?.invoke(position)
            scheduleHighlightUpdate()
        }
    }

    /**
     * The menu shows only while position is 0 or less. The offset is reset to the default every
     * time, so after leaving a full-height row (46) the next row gets 50 again.
     */
    private var positionCallback: OnChildViewHolderSelectedListener? = object : OnChildViewHolderSelectedListener() {
        override fun a(
            parent: RecyclerView,
            child: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            if (position > 0) {
                detailsExpandableMenuView.hide()
            } else {
                detailsExpandableMenuView.show()
            }
            detailsVerticalGrid.setWindowAlignmentOffsetPercent(DEFAULT_OFFSET_PERCENT)
            if (child.isFullHeightRow()) {
                detailsVerticalGrid.setWindowAlignmentOffsetPercent(
                    BOTTOM_OFFSET_PERCENT
                )
            }
        }
    }

    companion object {
        private const val KEY_LAST_USER_SELECTED_POSITION = "grid_selected_position"
        private const val DEFAULT_OFFSET_PERCENT = 50f
        private const val BOTTOM_OFFSET_PERCENT = 46f
    }
    protected val gridItems: GridItems
        get() = adapter

    /***********************************
     * SECTION: Fragment lifecycle
     ***********************************/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A saved focus view means the kept view is shown again, so its root is reused instead of
        // inflating a new, empty one.
        val rootView = savedFocusView?.rootView ?: inflater.inflate(R.layout.fragment_details_new, container, false)
        // The unbinder is handed to the base fragment; the @BindView fields are only valid after
        // this call.
        setUnbinder(ButterKnife.bind(this, rootView))

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val initialPlayAsset = getScreenArguments()?.getAutoPlayAssetId()

        // A collapsed menu here is expanded again in onContentReady.
        if (getScreenArguments()?.isMenuCollapsed() == true) setMenuExpanded(false)

        // Auto-play needs both the auto-play flag and a non-null asset id; otherwise the
        // subscription stays disposed and loads never trigger playback.
        if (getScreenArguments()?.isAutoPlay() == true) {
            initialPlayAsset?.let { assetId ->
                subscription = loadingStateObserver.subscribe {
                    // selectionListener emits once the details have loaded. Disposing first means
                    // only the first loading-state emission starts auto-play. Later emissions do
                    // nothing.
                    subscription.dispose()
                    // The auto-play overlay is dismissed before navigating to the player.
                    getNavigator().dismiss(AutoPlayOverlay::class)
                    startVodPlayback(
                        assetId,
                        null,
                        getScreenArguments()?.getPlayWatchNext() ?: false,
                        getScreenArguments()?.getStartFromBeginning() ?: false
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsVerticalGrid.setOnChildViewHolderSelectedListener(assetActionListener)

        viewPortAlignmentManager = ViewPortAlignmentManagerImpl(detailsVerticalGrid)
        (viewPortAlignmentManager as ViewPortAlignmentManagerImpl).attach(this)

        // Load results are tied to the fragment's lifecycle, while playback events are tied to the
        // view's lifecycle.
        viewModel.getLoadResults().observeNonNull(this, selectionListener)
        viewModel.getPlaybackEvents().observe(viewLifecycleOwner, playbackObserver)

        val selectedMenuItemId = menuSelector.getSelectedMenu()
        detailsExpandableMenuView.setSelectedMenu(selectedMenuItemId)

        registerAlignmentListener()

        // With a kept view, the grid and its data are still in place, so only focus is restored;
        // otherwise a fresh adapter is built and the details are requested.
        savedFocusView?.requestFocus() ?: run {
            setupAdapter()
            loadDetails()
        }
    }

    override fun onPause() {
        super.onPause()
        if (!focusSuppressed) {
            // findFocus gives null when nothing in the content view has focus, which clears
            // savedFocusView and forces a full reload next time.
            savedFocusView = getContentView()?.findFocus()
        }
    }

    override fun onContentReady() {
        super.onContentReady()
        if (!isMenuExpanded()) {
            setMenuExpanded(true)
        }
    }

    override fun requestDefaultFocus() {
        if (!focusSuppressed) {
            detailsVerticalGrid.requestFocus()
        }
    }

    override fun onDestroyView() {
        // Adapters, helpers and factory are released only when no content view remains. The two
        // selection listeners are removed in every case, so a reused view does not register them
        // twice.
        if (getContentView() == null) {
            releaseResources()
            adapter.dispose()
            viewPortAlignmentManager = null
            savedFocusView = null
            playerListener?.setItemListener(null)
            playerListener?.release()
            playerListener = null

            detailsVerticalGrid.adapter = null
            pendingRequest = null
            loadTrigger = null
        }

        detailsVerticalGrid.apply {
            removeOnChildViewHolderSelectedListener(assetActionListener)
            removeOnChildViewHolderSelectedListener(positionCallback)
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        savedFocusView = null
        // Dropping the listener objects together with the subclass callback leaves nothing that
        // refers back to this fragment.
        assetActionListener = null
        positionCallback = null
        setPositionCallback(null)
        super.onDestroy()
    }

    override fun onRetry(isUserInteraction: Boolean) {
        super.onRetry(isUserInteraction)
        reloadIfAttached()
    }

    /***********************************
     * SECTION: Layout and adapter setup
     ***********************************/
    private fun registerAlignmentListener() {
        detailsVerticalGrid.addOnChildViewHolderSelectedListener(positionCallback)
    }

    private fun setupAdapter() {
        // The lookup lambda maps an item id to its index in gridItems, or -1 when no
        // IdentifiableItem has that id; e.g. with items [A, B, C], id of B gives 1.
        val coverItemViewTypeFactory =
            CoverItemViewTypeFactory(
                requireContext(),
                getRetryAction(),
                alignmentListener,
                getStateHolder(),
                { id ->
                    gridItems.getItems().indexOfFirst {
                        (it as? IdentifiableItem)?.id == id
                    }
                }
            )

        detailsVerticalGrid.adapter =
            GridItemsAdapter(
                gridItems,
                coverItemViewTypeFactory
            )

        playerListener = coverItemViewTypeFactory
    }

    protected fun scheduleHighlightUpdate() {
        // Posting waits until the grid has laid out, so the selected row's view exists when the
        // zoom is applied.
        detailsVerticalGrid.post { updateFocusHighlight() }
    }

    private fun updateFocusHighlight() {
        // The posted update can run when the views were never bound, so it stops here instead of
        // touching an uninitialised field.
        if (!::detailsVerticalGrid.isInitialized) return

        // -1 means nothing is selected yet; the first row is then treated as selected.
        val selectedPos = if (detailsVerticalGrid.selectedPosition == -1) {
            0
        } else {
            detailsVerticalGrid.selectedPosition
        }

        val vh = detailsVerticalGrid.m0(selectedPos)

        // The previous row is unzoomed first. If the new item view isn't Zoomable, focusHighlight
        // becomes null and no row stays zoomed.
        focusHighlight?.unzoom()
        focusHighlight = (vh?.itemView as? Zoomable)?.apply { zoom() }
    }

    fun releaseResources() {
        // The cancel callback runs once and is then cleared, so a later release cannot invoke it
        // again.
        pendingRequest?.getOnCancel()?.invoke()
        pendingRequest?.setOnCancel(null)
        loadTrigger?.setLoadMoreListener(null)
        loadTrigger?.setLoadedListener(null)
        focusHighlight = null
        adapter.clear()
        assetDetailViewHelper.clear()
    }

    /***********************************
     * SECTION: Data loading
     ***********************************/
    private fun reloadIfAttached() {
        // Loading into a fragment whose views are gone would touch unbound views, so that case is
        // only reported.
        if (ViewUtils.isAlive(this)) {
            loadDetails()
        } else {
            ErrorReporter.report(
                KotlinNullPointerException(),
                "reloadData should not be called if fragment was destroyed"
            )
        }
    }

    protected fun loadDetails() {
        val asset = getScreenArguments()?.id

        // A null or empty id shows no spinner and starts no load.
        if (!asset.isNullOrEmpty()) {
            loadingView.show()
            viewModel.loadDetails(asset)
        }
    }

    open fun bindDetailState(
        detailState: DetailState,
        reloadContent: Boolean
    ) {
        assetDetailViewHelper.bind(detailState.getAssetDetail())
        viewModel.setDetailState(detailState)
        // A content reload clears the items and builds a new adapter and factory, detaching and
        // releasing the old factory first.
        if (reloadContent) {
            adapter.clear()
            playerListener?.setItemListener(null)
            playerListener?.release()
            setupAdapter()
        }
    }

    /***********************************
     * SECTION: UI methods
     ***********************************/
    fun startVodPlayback(
        assetId: String,
        vodPlaybackRequestedEvent: VodPlaybackRequestedEvent?,
        playWatchNext: Boolean,
        startFromBeginning: Boolean
    ) {
        val activity = getNavigator()

        activity.navigate(PlayerDestination(PlayerOptions(source = object : PlaybackSource {})))
    }

    fun playAsset(
        asset: CoverAsset,
        vodPlaybackRequestedEvent: VodPlaybackRequestedEvent?
    ) {
        // A tracking event is sent only when the caller supplied one; navigation happens either
        // way.
        vodPlaybackRequestedEvent?.let {
            tracker.track(it)
        }
        getNavigator().navigate(AssetPlayerDestination(LaneItemContent(asset)))
    }

    override fun getErrorDialogButtons(): List<DialogButton> {
        // Without a context the error dialog gets no buttons at all.
        if (context == null) return emptyList()

        // Buttons in order: retry dismisses the dialog, customer service hides it and opens
        // support, close dismisses it and navigates back.
        return listOfNotNull(
            DialogButton(
                getTranslations().getString("generic_error_retry_button"),
                DismissButtonAction()
            ),

            DialogButton(
                getTranslations().getString("player_error_costumer_service_button"),
                object : DialogButton.ClickAction() {
                    override fun onClick(dialog: TvDialogFragment<*>) {
                        // The dialog is only hidden, not dismissed, so it still exists when the
                        // support request wraps it in DialogAwareAction.
                        dialog.dialog?.hide()

                        getNavigator().navigate(
                            CustomerServiceDestination(
                                CustomerServiceRequest(DialogAwareAction(dialog))
                            )
                        )
                    }
                }
            ),

            DialogButton(
                getTranslations().getString("close"),
                object : DialogButton.ClickAction() {
                    override fun onClick(dialog: TvDialogFragment<*>) {
                        dialog.dismiss()
                        getNavigator().navigateBack()
                    }
                }
            )
        )
    }

    class DismissButtonAction : DialogButton.ClickAction() {
        override fun onClick(dialog: TvDialogFragment<*>) {
            dialog.dismiss()
        }
    }

    /**
     * Wraps the error dialog so the customer service request can act on the dialog that launched
     * it.
     */
    class DialogAwareAction(val dialog: TvDialogFragment<*>) : DismissCallback()

    override fun getExpandableMenu(): ExpandableMenuView = detailsExpandableMenuView
    /**
     * Receives the grid position saved by the selection listener.
     */
    protected abstract fun getStateHolder(): ComponentStateHolder
    abstract val viewModel: DetailsViewModel<T>
    abstract fun getRetryAction(): () -> Unit
    /**
     * Read on every selection change; a null callback is skipped.
     */
    abstract fun getPositionCallback(): ((Int) -> Unit)?
    abstract fun setPositionCallback(callback: ((Int) -> Unit)?)
}
