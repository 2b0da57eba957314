/*
 * Shows a horizontal lane of bookmarked covers from a LiveData and tracks what is seen and
 * clicked. bind() stores the screen name and lane metadata, fills the header, and installs attach
 * and detach actions, so covers are observed only while the view is attached after a bind. Each
 * emission keeps movies, series and compilations, hides or shows the lane, and submits at most 20
 * to the adapter. onFinishInflate wires the RecyclerView. Scroll position is saved and restored
 * through LaneStateHelper.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.bookmark

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import bindings.BindingHolder
import bindings.BindingOwner
import databinding.BookmarkLaneBinding
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.HeaderView
import de.renmezo.playerpluggable.testapp.editorial.view.LaneStateHelper
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.SegmentEventFactory
import decoration.GridSpacingDecoration
import injection.ClassQualifier
import injection.DependencyInjection
import lane.CoverLaneAdapter
import lane.EpgNowIntent
import lanecontract.HeroLaneContract
import lanedata.LaneMetadata
import lanedata.TrackingDataFactory
import lanetracking.EventPayloadExtractor
import lanetracking.EventSender
import lanetracking.generateBookmarkEditorialTilePayload
import lanetracking.mapToVisibleItems
import navigation.ViewFinder
import rangeutils.toRange
import repository.CoverRepository
import routing.DirectionsProvider
import routing.NavigationOptions
import routing.Navigator
import sizing.CardSizeCalculator
import snapping.ItemSnapHelper
import toggles.ToggleRouter
import viewutils.hide
import viewutils.show

class BookmarkLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), HeroLaneContract<EpgNowIntent, Cover>, BindingOwner<BookmarkLaneBinding> {

    /**
     * The five dependencies are each looked up from the injector scope for this view once, when
     * the view is constructed.
     */
    private val navigator: Navigator =
        DependencyInjection.injector.scopeFor(this).providerFor(ClassQualifier(Navigator::class.java, null)).get(Unit) as Navigator
    private val coverLoader: CoverRepository =
        DependencyInjection.injector.scopeFor(this).providerFor(ClassQualifier(CoverRepository::class.java, null)).get(Unit) as CoverRepository
    private val tracker: EventSender =
        DependencyInjection.injector.scopeFor(this).providerFor(ClassQualifier(EventSender::class.java, null)).get(Unit) as EventSender
    private val sessionStore: ToggleRouter =
        DependencyInjection.injector.scopeFor(this).providerFor(ClassQualifier(ToggleRouter::class.java, null)).get(Unit) as ToggleRouter
    private val configProvider: AnalyticsTracker =
        DependencyInjection.injector.scopeFor(this).providerFor(ClassQualifier(AnalyticsTracker::class.java, null)).get(Unit) as AnalyticsTracker

    /**
     * Both stay null until bind() runs, so a click before then builds its event with null lane
     * type, title and index.
     */
    private var laneData: LaneMetadata? = null
    private var screenName: String? = null
    private val bindingHolder: BindingHolder<BookmarkLaneBinding> = BindingHolder()

    /**
     * Created on first access, normally the adapter assignment in onFinishInflate; the card size
     * is computed then and never recomputed.
     */
    private val adapter by lazy { createAdapter() }

    // Reports the currently visible covers whenever the visible range changes.
    private val layoutManager =
        TrackingAwareLinearLayoutManager(context, configProvider, { positions, checkboxIfNeeded ->
            positions.toRange()?.also { range ->
                val payload =
                    generateBookmarkEditorialTilePayload(
                        range,
                        adapter.currentList,
                        laneData.let { TrackingDataFactory.create(it) },
                        screenName
                    )
                // When the layout manager passes true, the tracker is reset before this payload is
                // sent. If the positions yield no range, nothing is sent.
                if (checkboxIfNeeded) {
                    tracker.reset()
                }
                tracker.track(EventPayloadExtractor.extract(payload))
            }
        })
    private val headerView: HeaderView
        get() = binding.header

    /**
     * No-ops until bind() replaces them, so attaching or detaching an unbound view observes
     * nothing.
     */
    private var onDetachAction: () -> Unit = {}
    private var onAttachAction: () -> Unit = {}

    // Only movies, series and compilations are shown; the lane is hidden when none are left.
    private val visibilityObserver =
        Observer<List<Cover>> {
            // Example: 25 covers, 3 of another type, leave 22 supported ones; the lane is shown
            // and the first 20 are submitted.
            val supported = it.filter { cover -> cover is MovieCover || cover is SeriesCover || cover is CompilationCover }
            if (supported.isEmpty()) hide() else show()
            // The cap matches bindHeader, which offers see-all only when the unfiltered list holds
            // more than 20 covers.
            adapter.submitList(supported.take(20))
        }

    /**
     * Resolved on first use, from a click or the see-all action, not at construction.
     */
    private val directions: DirectionsProvider by lazy { DirectionsProvider(ViewFinder.findController(this)) }

    /**
     * The available width is measured first and then passed to a second calculator, which derives
     * the width and height pair the adapter uses for every card.
     */
    private fun computeCardSizes() : Pair<Int, Int> {
        val panelWidth = CardSizeCalculator(context).availableWidth()

        return CardSizeCalculator(context, viewWidth = panelWidth).cardDimensions()
    }

    private fun createAdapter() =
        CoverLaneAdapter(
            computeCardSizes(),
            coverLoader
        ) { cover, index ->
            trackCoverClick(cover, index)
        }

    /**
     * itemCount is the adapter's count, so at most 20. The event is built on every click but is
     * sent only through navigate; a cover of any other type is neither navigated to nor tracked
     * here.
     */
    private fun trackCoverClick(
        cover: TrackableCover,
        index: Int
    ) {
        val event = SegmentEventFactory
                .tileClicked(
                    cover,
                    index,
                    itemCount,
                    laneData?.type,
                    laneData?.title,
                    laneData?.index,
                    screenName
                )
        val navController = ViewFinder.findController(this)

        when (cover) {
            is SeriesCover -> navigator.navigate(navController, directions.seriesDetail(cover), NavigationOptions.defaultOptions(), event)
            is MovieCover -> navigator.navigate(navController, directions.movieDetail(cover), NavigationOptions.defaultOptions(), event)
            is CompilationCover -> navigator.navigate(navController, directions.compilationDetail(cover), NavigationOptions.defaultOptions(), event)
        }
    }

    /**
     * The see-all choice reads the covers' value at bind time. If it is null, the header keeps
     * whatever action it already had.
     */
    private fun bindHeader(state: EpgNowIntent) {
        headerView.apply {
            setTitle(state.lane().title())
            setContentDescription(state.lane().type().label())
            (state.covers().value as List<Cover>?)?.also { covers ->
                if (covers.size > 20) {
                    // Example: 21 covers show the action, and the overview receives all 21. With
                    // 20 covers, clearAction() runs instead.
                    setAction(R.string.header_see_all, R.drawable.ic_back_right)
                    setListener {
                        // Unlike tile clicks, this navigation passes no tracking event.
                        navigator.navigate(
                            ViewFinder.findController(headerView),
                            directions.bookmarkOverview(
                                state.lane().id,
                                state.lane().title(),
                                state.lane().type().label(),
                                *covers.toTypedArray()
                            ),
                            NavigationOptions.defaultOptions(),
                        )
                    }
                } else {
                    clearAction()
                }
            }
        }
    }


    /**
     * bindViewBinding in onFinishInflate stores the binding in bindingHolder; headerView and this
     * getter both read it from there.
     */
    override val BindingOwner<BookmarkLaneBinding>.binding: BookmarkLaneBinding
        get() = bindingHolder.run { this@binding.binding }

    fun BindingOwner<BookmarkLaneBinding>.bindViewBinding(viewBinding: BookmarkLaneBinding): BookmarkLaneBinding =
        bindingHolder.run { this@bindViewBinding.bind(viewBinding) }

    /**
     * Maps the layout manager's visible positions to the covers currently in the adapter.
     */
    override fun getVisibleItems() = adapter.currentList.mapToVisibleItems(layoutManager.visibleItemPositions().toRange())

    override fun getItemCount(): Int = adapter.itemCount

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs the action installed by bind(): it starts observing the covers.
        onAttachAction()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs the action installed by bind(): it removes the observer, so a detached lane holds
        // no observer on the covers.
        onDetachAction()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is stored before the recycler setup below reads it.
        val binding = BookmarkLaneBinding.bind(this).also { bindViewBinding(it) }

        // The same pixel offset drives both the snap offset and the spacing decoration, so a
        // snapped card lines up with the gaps between cards.
        with(resources.getDimensionPixelOffset(R.dimen.lane_card_offset)) {
            ItemSnapHelper(itemSnapOffset = this).also { snapHelper ->
                binding.recyclerView.let { recyclerView ->
                    recyclerView.addItemDecoration(GridSpacingDecoration(this))
                    recyclerView.layoutManager = layoutManager
                    snapHelper.attachToRecyclerView(recyclerView)
                    // This access creates the lazy adapter, after the layout manager and snap
                    // helper are in place.
                    recyclerView.adapter = adapter
                }
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only a Bundle is unpacked. The super state is restored first, then the layout manager's
        // scroll state.
        if (state is Bundle) {
            LaneStateHelper.run {
                super.onRestoreInstanceState(superState(state))
                restoreLayoutState(state, this@BookmarkLaneView, layoutManager)
            }
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable? =
        LaneStateHelper.saveState(super.onSaveInstanceState(), layoutManager)

    /**
     * If the view is already attached, replacing the actions does not start observing. Observation
     * begins at the next onAttachedToWindow.
     */
    override fun bind(state: EpgNowIntent, index: Int, screenName: String?) {
        this.screenName = screenName

        bindHeader(state)

        laneData = LaneMetadata(
            title = state.lane().title(),
            type = state.lane().type().label(),
            index = index
        )

        onDetachAction = { state.covers().removeObserver(visibilityObserver) }
        onAttachAction = { state.covers().observeForever(visibilityObserver) }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Any visibility change applied to the lane is also applied to the header.
        headerView.setVisibility(visibility)
    }
}
