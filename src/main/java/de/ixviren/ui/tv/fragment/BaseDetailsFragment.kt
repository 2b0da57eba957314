/*
 * Drives a leanback details screen for one asset. It inflates a layout, binds its views with
 * ButterKnife, and shows the rows in assetRowStore inside a VerticalGridView through an
 * ItemBridgeAdapter and a DetailsRowPresenter. Once the view exists, it observes the detail view
 * model's state and playback intent and the recommendations, then loads the content id from
 * navigationData if no detail state is present yet. A loaded state hides the spinner, binds the
 * asset through the helper and fires stopSignal, which the autoplay subscription made in onCreate
 * waits for. Row selection shows or hides the expandable menu, adjusts grid alignment and moves
 * activation between row views, and onDestroyView removes the listeners, rows and adapter before
 * unbinding.
 */
package de.ixviren.ui.tv.fragment

import a80.ContentReloadCallback
import am0.EventSubject
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import d80.Activatable
import de.ixviren.ui.R
import de.ixviren.ui.state.ComponentStateHolder
import de.ixviren.ui.tv.isAskLiveFSK
import de.ixviren.ui.tv.view.DialogButtonItem
import de.ixviren.ui.tv.view.ExpandableMenuView
import de.renmezo.pluggable.core.cover.CoverItemFactory
import de.renmezo.pluggable.core.ui.LoadingSpinner
import de.renmezo.shared.tv.viewmodels.RecommendationAssetsViewModel
import de.renmezo.tracking.segment.event.VodPlaybackRequestedEvent
import e80.HeroNavigationIntent
import e80.HeroPlaybackData
import e80.VodNavigationIntent
import e80.VodPlaybackData
import f80.DetailsRowPresenter
import gg0.hide
import gg0.isSafe
import gg0.show
import hf0.LoadedContent
import ig0.observeOnView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kj0.ContentItem
import kj0.DetailNavigation
import l80.MenuSelector
import lh0.SupportNavigationIntent
import lh0.SupportScreenData
import lj0.DetailState
import lj0.EpgNowViewModel
import mh0.ViewModel
import nh0.SupportScreenListener
import q80.AssetDetailViewHelper
import rf0.ErrorReporter
import v70.CoverList
import v70.ItemBridgeAdapter
import y70.FragmentTarget
import z70.BackNavigationTarget

/**
 * Base class for all fragments that represent a details view of an asset
 *
 * @param <T> generic class that extends FE DetailState
 */
@Deprecated("use BaseDetailsFragment_Migration instead")
abstract class BaseDetailsFragment<T : DetailState> : BaseNavigationFragment<ViewModel>(), DetailNavigation {
    /**
     * Shown by loadDetails when a load starts and hidden by stateObserver on every state emission,
     * whatever its kind.
     */
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var loadingView: LoadingSpinner

    /**
     * Holds the detail rows; its selected position drives menu visibility, alignment and row
     * activation, and is stored in onSaveInstanceState.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView
    lateinit var detailsVerticalGrid: VerticalGridView

    /**
     * Visible only while row 0 is selected, and also returned to the base class by
     * provideMenuView.
     */
    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailsExpandableMenuView: ExpandableMenuView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailsBackgroundImage: ImageView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var detailsMainGradient: ImageView

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var vibrantBackgroundView: View

    /**
     * Not assigned here; it must be set before a loaded state arrives and before onDestroyView,
     * since both use it and an unset lateinit throws on access.
     */
    lateinit var assetDetailViewHelper: AssetDetailViewHelper

    private val assetsViewModel by viewModels<RecommendationAssetsViewModel>()
    /**
     * Read in onViewCreated, so it must be assigned before the view is created.
     */
    lateinit var menuSelector: MenuSelector
    /**
     * Row data behind the grid adapter; the presenter's id lookup searches it, and it is emptied
     * on a content reload and in clearDetailsState.
     */
    protected val assetRowStore = CoverList()

    /**
     * Emits true after each loaded state is applied; the autoplay subscription in onCreate is its
     * only listener.
     */
    private val stopSignal = EventSubject.create<Boolean>()
    /**
     * Starts as an already disposed placeholder and is replaced only when autoplay is requested.
     */
    private var subscription: Disposable = Disposables.disposed()

    private var focusRequested = false

    /**
     * Row view currently activated, kept so the next selection can deactivate it first.
     */
    private var activeMenuItem: Activatable? = null

    private var pendingCallback: ContentReloadCallback? = null

    /**
     * A Play intent is acted on once: handled is set after playAsset, so a value delivered again
     * to a new observer, such as after the view is recreated, does not restart playback.
     */
    private val playbackObserver = Observer<EpgNowViewModel.PlaybackIntent> { data ->
        if (data is EpgNowViewModel.PlaybackIntent.Play && !data.handled) {
            playAsset(data.asset, data.vodPlaybackRequestedEvent)
            data.handled = true
        }
    }

    private val stateObserver = Observer<EpgNowViewModel.ContentState> { data ->
        loadingView.hide()
        if (data is EpgNowViewModel.ContentState.Loaded<*>) {
            // The cast to T is unchecked and relies on the view model's Loaded states carrying
            // this subclass's detail state type.
            @Suppress("UNCHECKED_CAST")
            applyDetailState(data.detailState as T, data.reloadContent)
            stopSignal.onNext(true)
        } else if (data is EpgNowViewModel.ContentState.Errors) {
            showErrorDialog()
        }
    }

    /**
     * Only Loaded recommendation states reach onRecommendationsChanged; other states are ignored.
     */
    private val recommendationObserver = Observer<RecommendationAssetsViewModel.State> { data ->
        if (data is RecommendationAssetsViewModel.State.Loaded) {
            onRecommendationsChanged(data.content)
        }
    }

    private lateinit var unbinder: Unbinder

    abstract val detailViewModel: EpgNowViewModel<T>

    /**
     * Receives the last selected grid position on save and is passed to the row presenter.
     */
    protected abstract val componentStateHolder: ComponentStateHolder

    /**
     * Handed to DetailsRowPresenter for the rows to call.
     */
    abstract val backAction: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_details, container, false)
        // Fills the @BindView fields from the inflated view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val assetId = navigationData?.playbackAssetId
        // Content stays hidden until onPageShown makes it visible.
        if (navigationData?.startHidden == true) {
            setContentVisible(false)
        }

        // Autoplay needs both the flag and an asset id; playback waits for the first stopSignal
        // emission, which stateObserver makes once the details have loaded.
        if (navigationData?.autoPlay == true && assetId != null) {
            subscription = stopSignal.subscribe {
                // Disposing inside the callback makes autoplay run once, although stopSignal emits
                // on every load.
                subscription.dispose()
                navigator.close(BackNavigationTarget::class)
                playAssetById(
                    assetId,
                    null,
                    navigationData?.autoStart ?: false,
                    navigationData?.fromCache ?: false,
                )
            }
        }
    }

    override fun getPageName() = navigationData?.screenName

    override fun playAssetById(
        assetId: String,
        vodPlaybackRequestedEvent: VodPlaybackRequestedEvent?,
        autoStart: Boolean,
        fromCache: Boolean,
    ) {
        val intent = HeroNavigationIntent(
            HeroPlaybackData(target = object : FragmentTarget {})
        )

        navigator.navigate(intent)
    }

    /**
     * Each selection re-runs loadDetails, which fetches only while no detail state is present.
     */
    override fun onSelected(isUserInteraction: Boolean) {
        super.onSelected(isUserInteraction)
        reloadData()
    }

    override fun onPageShown() {
        super.onPageShown()

        if (isContentVisible()) return

        setContentVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This sets the grid's main listener, while attachAlignmentListener adds a second one, so
        // both run on every selection; clearDetailsState removes both.
        detailsVerticalGrid.setOnChildViewHolderSelectedListener(selectionListener)

        detailViewModel.state.observeOnView(this, stateObserver)
        detailViewModel.playbackIntent.observe(viewLifecycleOwner, playbackObserver)
        assetsViewModel.recommendations.observe(viewLifecycleOwner, recommendationObserver)

        detailsExpandableMenuView.setSelectedMenu(menuSelector.selectedMenu)

        attachAlignmentListener()
        // The adapter is set before loading starts, so rows from a fast result already have a grid
        // to show in.
        setupAdapter()
        loadDetails()
    }

    private fun attachAlignmentListener() {
        detailsVerticalGrid.addOnChildViewHolderSelectedListener(alignmentListener)
    }

    open fun onRecommendationsChanged(data: LoadedContent) = Unit

    override fun onDestroyView() {
        clearDetailsState()
        unbinder.unbind()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onSaveInstanceState can run when the view was never created, and reading the unset
        // lateinit would throw.
        if (this::detailsVerticalGrid.isInitialized) {
            componentStateHolder.putState(
                COMPONENT_STATE_LAST_SELECTED_POSITION,
                detailsVerticalGrid.selectedPosition
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun provideMenuView() = detailsExpandableMenuView

    override fun requestInitialFocus() {
        if (!focusRequested) {
            detailsVerticalGrid.requestFocus()
        }
    }

    private fun clearDetailsState() {
        detailsVerticalGrid.removeOnChildViewHolderSelectedListener(selectionListener)
        detailsVerticalGrid.removeOnChildViewHolderSelectedListener(alignmentListener)

        activeMenuItem = null
        pendingCallback?.action?.invoke()

        assetRowStore.clear()

        assetDetailViewHelper.clear()

        // Detaching the adapter lets the grid let go of the presenter, which holds this fragment
        // and backAction.
        detailsVerticalGrid.setAdapter(null)
    }

    /**
     * Builds a fresh presenter and adapter over assetRowStore; for rows [a non-ContentItem row, a
     * ContentItem with id "x"], the lookup for "x" gives 1.
     */
    private fun setupAdapter() {
        // Resolves the row position of the item with the given id, -1 if absent
        val presenter = DetailsRowPresenter(requireContext(), backAction, this, componentStateHolder) { id ->
            assetRowStore.items.indexOfFirst {
                (it as? ContentItem)?.id == id
            }
        }

        val adapter = ItemBridgeAdapter(
            assetRowStore,
            presenter
        )

        detailsVerticalGrid.setAdapter(adapter)
    }

    open fun applyDetailState(detailState: T, reloadContent: Boolean) {
        assetDetailViewHelper.bind(detailState.asset)
        detailViewModel.updateDetailState(detailState)

        // With reloadContent false, the existing rows and adapter are kept and only the asset
        // binding is refreshed.
        if (reloadContent) {
            assetRowStore.clear()
            setupAdapter()
        }
    }

    private fun loadDetails() {
        // A present detail state skips the fetch, so reselection or a retry does not reload
        // already shown content.
        if (detailViewModel.currentDetailState == null) {
            val contentId = navigationData?.id
            // A null or empty id loads nothing and leaves the spinner hidden.
            if (contentId.isNullOrEmpty()) return
            loadingView.show()
            detailViewModel.load(contentId)
        }
    }

    private fun reloadData() {
        if (isSafe(this)) {
            loadDetails()
        } else {
            // When isSafe fails, nothing is loaded and an exception is reported instead of thrown.
            ErrorReporter.report(KotlinNullPointerException(), "reloadData should not be called if fragment was destroyed")
        }
    }

    private val selectionListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView?,
            view: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int
        ) {
            super.onChildViewHolderSelected(parent, view, position, subposition)
            updateSelectedRowView()
        }
    }

    private val alignmentListener = object : OnChildViewHolderSelectedListener() {
        override fun onChildViewHolderSelected(
            parent: RecyclerView?,
            view: RecyclerView.ViewHolder?,
            position: Int,
            subposition: Int,
        ) {
            // Row 0 shows the menu, while any later row, for example position 2, hides it.
            if (position > 0) {
                detailsExpandableMenuView.hide()
            } else {
                detailsExpandableMenuView.show()
            }

            // Reset to 50 on every selection, so the 46 percent offset lasts only while an
            // ask-live row is selected.
            detailsVerticalGrid.setWindowAlignmentOffsetPercent(50f)

            if (isAskLiveFSK(view)) detailsVerticalGrid.setWindowAlignmentOffsetPercent(46f)
        }
    }

    protected fun updateSelectedRowView() {
        // selectedPosition can be -1 while nothing is selected; fall back to the first row then.
        val index = if (detailsVerticalGrid.selectedPosition == -1) 0 else detailsVerticalGrid.selectedPosition
        // findViewByPosition returns null when the row has no laid-out view, which leaves no item
        // active.
        val target = detailsVerticalGrid.layoutManager?.findViewByPosition(index)

        activeMenuItem?.deactivate()

        // A selected view that is not Activatable also clears the active item.
        activeMenuItem = (target as? Activatable)

        activeMenuItem?.activate()
    }

    override fun getErrorDialogButtons(): List<DialogButtonItem> {
        // Without a context, no translations can be read, so no buttons are offered.
        if (context == null) return emptyList()
        return listOfNotNull(
            DialogButtonItem(translations.getText("generic_error_retry_button")) { dialog: BaseDialogFragment<*> ->
                dialog.dismiss()
                reloadData()
            },
            DialogButtonItem(translations.getText("player_error_costumer_service_button")) { dialog: BaseDialogFragment<*> ->
                dialog.dialog?.hide()
                navigator.navigate(
                    SupportNavigationIntent(
                        SupportScreenData(
                            object : SupportScreenListener() {
                                override fun onClosed() {
                                    dialog.dialog?.show()
                                }
                            }
                        )
                    )
                )
            },
            DialogButtonItem(translations.getText("close")) { dialog: BaseDialogFragment<*> ->
                dialog.dismiss()
                navigator.back()
            }
        )
    }

    override fun playAsset(asset: CoverItemFactory, vodPlaybackRequestedEvent: VodPlaybackRequestedEvent?) {
        // Tracking happens only when an event is given; navigation happens in every case.
        if (vodPlaybackRequestedEvent != null) {
            // Track the playback request
            getTracker().track(vodPlaybackRequestedEvent)
        }

        val intent = VodNavigationIntent(VodPlaybackData(asset))

        navigator.navigate(intent)
    }

    companion object {
        /**
         * Key under which the grid's selected position is stored in componentStateHolder.
         */
        private const val COMPONENT_STATE_LAST_SELECTED_POSITION = "grid_selected_position"
    }
}
