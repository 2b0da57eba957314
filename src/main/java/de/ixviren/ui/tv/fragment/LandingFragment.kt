/*
 * Drives a TV landing screen. It asks LandingViewModel for landing data for the current content
 * page, renders the resulting view states into a ModularGridView, and sets the hero background
 * from covers. onResume subscribes to lane focus changes, starts the view model observing, reloads
 * if the view model flags it, and refreshes the teaser background. onPause disposes those
 * subscriptions and cancels requests, polling and tracking. The view is inflated only while
 * inflatedView is null, and the current selection is saved when the view is destroyed.
 */
package de.ixviren.ui.tv.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import butterknife.BindView
import butterknife.ButterKnife
import de.ixviren.ui.tv.LaneFocusDispatcher
import de.ixviren.ui.tv.view.ModularGridView
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverImageType
import de.renmezo.pluggable.core.cover.CoverImageUtils
import de.renmezo.pluggable.core.ui.LoadingSpinner
import de.renmezo.shared.tv.viewmodels.BaseLandingViewModel
import de.renmezo.shared.tv.viewmodels.LandingViewModel
import ff0.TextUtils
import gg0.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import kj0.CollectionItem
import kj0.CollectionLaneItem
import kj0.SubscriptionState2
import kj0.TeaserLaneItem
import of0.LaneType
import wf0.ListChecks
import fl0.SubscriptionHolder
import b80.ContentChecks
import a80.LaneItem
import e80.LandingArgs
import y70.BaseContentFragment

abstract class LandingFragment : BaseContentFragment<LandingArgs>() {

    @BindView
    @SuppressLint("NonConstantResourceId")
    lateinit var gridContainerView: ModularGridView

    @BindView
    @SuppressLint("NonConstantResourceId")
    @JvmField
    var loadingView: LoadingSpinner? = null

    protected val viewModel: LandingViewModel by viewModels()

    lateinit var laneFocusDispatcher: LaneFocusDispatcher

    /**
     * disposables is cleared only in onDestroy, while subscriptions is disposed on every pause and
     * refilled on every resume.
     */
    private val disposables = CompositeDisposable()
    private val subscriptions = SubscriptionHolder()

    protected abstract val layoutId: Int

    override fun name(): String? = content()?.page()?.pageName()

    override val titleText: String?
        get() = content()?.page()?.title()

    override val gridView: ModularGridView
        get() = gridContainerView

    override fun requestLandingData() {
        super.requestLandingData()
        // A request is sent only when nothing has loaded yet or a reload is flagged, and only if a
        // page exists. The refresh indicator appears only for a flagged reload. Clearing the flag
        // afterwards stops the next resume from reloading again.
        if (!hasLoadedContent() || viewModel.needsReload()) {
            content()?.page()?.let {
                showRefreshIndicator(viewModel.needsReload())
                viewModel.requestLanding(SubscriptionState2(it.sectionId(), it.pageType()), forceRefresh = true)
                viewModel.setReloadRequired(false)
            }
        }
    }

    /**
     * For an empty page, the grid is cleared and the spinner shown. For content that exists but is
     * incomplete, one placeholder STANDARD_LANE item with empty texts is appended to pendingItems
     * on each call. Missing or complete content shows the spinner.
     */
    override fun updateContentState() {
        content()?.page()?.let {
            if (ContentChecks.isEmpty(it)) {
                gridContainerView.items = emptyList()
                showLoading(true)
                return
            }
        }
        if (content() != null && content()?.isComplete == false) {
            pendingItems.add(LaneItem(TextUtils.empty, TextUtils.empty, TextUtils.empty, null, LaneType.STANDARD_LANE))
            gridContainerView.items = pendingItems
        } else {
            showLoading(true)
        }
    }

    override fun updateBackground(cover: Cover, moduleType: LaneType) {
        // The primary image URL is used first, and the BACKGROUND_FALLBACK URL only when that is
        // null or empty. A cover without images passes null.
        var url = cover.images?.let { CoverImageUtils.urlOf(it) }
        if (url.isNullOrEmpty()) {
            url = cover.images?.let {
                CoverImageUtils.fallbackUrlOf(it, CoverImageType.BACKGROUND_FALLBACK)
            }
        }
        backgroundController.setBackgroundImage(url, moduleType)
    }

    /**
     * Takes the first cover of the grid's first item, and only for collection, teaser and
     * collection-lane items. An empty grid or any other item type leaves the background unchanged.
     */
    private fun updateTeaserBackground() {
        val item = gridContainerView.items?.firstOrNull()
        val cover = when (item) {
            is CollectionLaneItem -> item.j()?.firstOrNull()
            is TeaserLaneItem -> item.j()?.firstOrNull()
            is CollectionItem -> item.j()?.firstOrNull()
            else -> return
        }
        var url = cover?.images?.let { CoverImageUtils.urlOf(it) }
        if (url.isNullOrEmpty()) {
            url = cover?.images?.let {
                CoverImageUtils.fallbackUrlOf(it, CoverImageType.BACKGROUND_FALLBACK)
            }
        }
        backgroundController.setBackgroundImage(url, LaneType.TEASER_LANE, true)
    }

    private fun observeLaneFocus() {
        // Every focus change first cancels pending requests and tracking. Only the hero and
        // playlist lanes then start lane-specific work, and any other lane just stops.
        subscriptions.add(laneFocusDispatcher.laneFocusChanges().subscribe {
            viewModel.cancelRequests()
            viewModel.stopTracking()
            if (it === LaneFocusDispatcher.Lane.HERO_LANE) {
                viewModel.onHeroLaneShown()
            } else if (it === LaneFocusDispatcher.Lane.PLAYLIST_LANE) {
                viewModel.onPlaylistLaneShown()
            }
        })
    }

    override fun onContentFocused(isUserInteraction: Boolean) {
        // Moves the selection to index 1 before the base class handles the focus.
        gridContainerView.selectedPosition = 1
        super.onContentFocused(isUserInteraction)
    }

    open fun showLoading(show: Boolean) {
        loadingView?.let {
            ViewUtils.setVisible(it, show)
        }
    }

    fun handleViewState(data: BaseLandingViewModel.ViewState) {
        when (data) {
            is BaseLandingViewModel.ViewState.ContentLoaded -> {
                dialogs.dismissDialog(NotificationDialog::class)
                showItems(data.items)
                showLoading(false)
            }
            is BaseLandingViewModel.ViewState.Failed -> {
                showError(data.error)
            }
            is BaseLandingViewModel.ViewState.Loading -> {
                showLoading(true)
            }
            is BaseLandingViewModel.ViewState.Idle -> {
                showIdle()
            }
            is BaseLandingViewModel.ViewState.Refreshed -> {
                // A refresh that returns no items shows the no-content state instead of an empty
                // grid. Either way, the refresh indicator is turned off.
                if (ListChecks.hasItems(data.items)) {
                    showItems(data.items)
                } else {
                    showNoContent()
                }
                setRefreshing(false)
            }
            is BaseLandingViewModel.ViewState.Stopped -> {
                stopPlayback()
            }
            is BaseLandingViewModel.ViewState.Resumed -> {
                // requestLandingData still applies its own conditions, so a resume alone reloads
                // nothing unless content is missing or a reload is flagged.
                setRefreshing(false)
                requestLandingData()
            }
            is BaseLandingViewModel.ViewState.ItemsChanged -> {
                showItems(data.items)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When a view already exists, it is returned without inflating or binding again.
        if (inflatedView == null) {
            val view = inflater.inflate(layoutId, container, false)
            ButterKnife.bind(this, view)
            onViewInflated(view)
        }
        return inflatedView
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reads the view model's current selection after the base teardown.
        saveSelection(viewModel.currentSelection())
    }

    override fun onPause() {
        super.onPause()
        subscriptions.dispose()

        viewModel.cancelRequests()
        viewModel.cancelPolling()
        viewModel.stopTracking()
    }

    override fun onResume() {
        super.onResume()
        // Focus observing starts before the view model does, so lane changes during the reload
        // below are handled.
        observeLaneFocus()
        viewModel.startObserving()
        if (viewModel.needsReload()) {
            requestLandingData()
        }
        updateTeaserBackground()
    }

    override fun loadMoreItems(batchSize: Int) {
        viewModel.loadMore(batchSize)
    }



    protected companion object
}
