/*
 * Shows a genre lane of content covers in a RecyclerView grid, opens a cover's destination when it
 * is clicked, and reports which covers are visible for tracking. onFinishInflate attaches the
 * binding and wires the decoration, layout manager, snap helper and adapter, so it has to run
 * before bind or setVisibility touch the binding. bind stores the screen name and lane metadata,
 * fills the header and passes covers to the adapter. The click callback and the visibility
 * callback read that stored state later, so events fired before bind carry null lane data. Scroll
 * state goes through LaneStateHelper together with the layout manager.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.genre

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import de.ixviren.ui.common.AnalyticsTracker
import de.ixviren.ui.utils.TrackingAwareGridLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.LaneStateHelper
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.ContentCover
import de.renmezo.pluggable.core.cover.mainText
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.SegmentEvent
import de.renmezo.tracking.segment.event.SegmentEventFactory
import ff0.FeatureFlags
import ff0.toRange
import jh0.DirectionsProvider
import jh0.Navigator
import kotlin.jvm.JvmOverloads
import nf0.DeviceType
import nj0.CoverRepository
import of0.LaneState
import qc0.LaneAdapter
import qc0.PhoneSpacingDecoration
import qj0.EventPayloadExtractor
import qj0.EventSender
import qj0.filterVisible
import qj0.playbackRequest
import r5.findNavController
import rj0.LaneMetadata
import rj0.toTrackingData
import sk0.ClassQualifier
import sk0.DependencyInjection
import t80.CardSizeCalculator
import tb0.GenreLaneViewBinding
import w80.BindingHolder
import w80.BindingOwner
import yi0.HeroLaneContract
import bf0.GridSpacingDecoration
import mg0.ToggleRouter
import z60.ItemSnapHelper

class GenreLaneView : LinearLayout, HeroLaneContract<LaneState, Cover>,
    BindingOwner<GenreLaneViewBinding> by BindingHolder<GenreLaneViewBinding>() {
    /**
     * Both fields stay null until bind runs, and every tracking event reads them at the moment it
     * fires.
     */
    private var screenName: String? = null
    private var laneMetadata: LaneMetadata? = null

    // Dependencies are resolved eagerly when the view is constructed
    private val navigator: Navigator =
        DependencyInjection.kodein.on(this).factory(ClassQualifier(Navigator::class.java, null)).create(Unit) as Navigator
    private val coverRepository: CoverRepository =
        DependencyInjection.kodein.on(this).factory(ClassQualifier(CoverRepository::class.java, null)).create(Unit) as CoverRepository
    private val toggleRouter: ToggleRouter =
        DependencyInjection.kodein.on(this).factory(ClassQualifier(ToggleRouter::class.java, null)).create(Unit) as ToggleRouter
    private val eventSender: EventSender =
        DependencyInjection.kodein.on(this).factory(ClassQualifier(EventSender::class.java, null)).create(Unit) as EventSender
    private val analyticsTracker: AnalyticsTracker =
        DependencyInjection.kodein.on(this).factory(ClassQualifier(AnalyticsTracker::class.java, null)).create(Unit) as AnalyticsTracker

    /**
     * Uses two calculator passes: the first yields the item spacing through f(), and the second
     * uses that spacing to produce the card size pair through d(). Being lazy, it is computed only
     * when the adapter is first created.
     */
    private val cardSize: Pair<Int, Int> by lazy {
        val spacing = CardSizeCalculator(context = context).f()

        CardSizeCalculator(context = context, itemSpacing = spacing).d()
    }

    /**
     * Being lazy, the nav controller is looked up on the first click instead of while the view is
     * being constructed.
     */
    private val directions: DirectionsProvider by lazy { DirectionsProvider(findNavController()) }

    private val adapter: LaneAdapter by lazy {
        // For a click, this builds a segment event from the cover, its position, the current item
        // count and the stored lane metadata. It then builds directions from the cover's main text
        // and id and navigates with that event.
        LaneAdapter(cardSize, coverRepository, { cover, position ->
            val event: SegmentEvent = SegmentEventFactory.build(cover = cover, position = position, itemCount = itemCount, title = laneMetadata?.title, description = laneMetadata?.description, index = laneMetadata?.position, screenName = screenName)
            val directions = directions.build(cover.texts?.mainText(), cover.id)

            navigator.navigate(findNavController(), directions, event = event)
        })
    }

    /**
     * Created eagerly during construction, so spanSize() runs then and throws for an unsupported
     * device type. The callback turns visible positions into a range. When toRange returns null,
     * nothing is sent.
     */
    private val layoutManager: TrackingAwareGridLayoutManager = TrackingAwareGridLayoutManager(context, spanSize(),
        { visibleItemPositions: List<Int> ->
            visibleItemPositions.toRange()?.let {
                val payload = playbackRequest(range = it, covers = adapter.covers(), laneMetadata = laneMetadata.toTrackingData(), screenName = screenName)

                eventSender.send(EventPayloadExtractor.extract(payload))
            }
        }, 0, analyticsTracker, listOf(0))

    override val itemCount: Int
        get() = adapter.getItemCount()

    /**
     * Pairs each cover with its position, keeping only those inside the range of positions the
     * layout manager currently reports as visible.
     */
    override val visibleItems: List<Pair<Cover, Int>>
        get() = filterVisible(covers = adapter.covers(), visiblePositions = layoutManager.getVisibleItemPositions().toRange())

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun bind(state: LaneState, position: Int, screenName: String?) {
        this.screenName = screenName

        bindHeader(state)
        // A null cover list leaves the adapter's current items as they are.
        state.covers?.apply {
            setCovers(this)
        }

        laneMetadata = LaneMetadata(title = state.lane.title, description = state.lane.header.contentDescription, position = position, laneId = state.lane.id)
    }

    /**
     * A Bundle holds both the wrapped parent state and the layout state. Any other Parcelable goes
     * straight to the parent.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            with(LaneStateHelper) {
                super.onRestoreInstanceState(getSuperState(state))
                restoreLayoutState(state, this@GenreLaneView, layoutManager)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the parent's state together with the layout manager's state, which gives the Bundle
     * that onRestoreInstanceState expects.
     */
    override fun onSaveInstanceState(): Parcelable? {
        with(LaneStateHelper) {
            val superState = super.onSaveInstanceState()
            return saveState(superState, layoutManager)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        attachBinding(GenreLaneViewBinding.bind(this))

        val offset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val itemsVerticalDistance = resources.getDimensionPixelOffset(R.dimen.genre_lane_items_vertical_distance)

        with(binding.recyclerView) {
            addItemDecoration(itemDecoration(offset, itemsVerticalDistance))
            layoutManager = this@GenreLaneView.layoutManager
            // The snap helper uses the same offset and span count as the decoration and the grid,
            // so that snapping lines up with the cards.
            ItemSnapHelper(offset, spanSize()).attachTo(this)
            adapter = this@GenreLaneView.adapter
        }
    }

    /**
     * Phones lay out two rows and tablets lay out one. Any other device type throws
     * IllegalStateException through error().
     */
    private fun spanSize(): Int {
        return when (FeatureFlags.deviceType()) {
            DeviceType.PHONE -> 2
            DeviceType.TABLET -> 1
            else -> error("Unsupported device type: ${FeatureFlags.deviceType()}")
        }
    }

    /**
     * On phones the decoration gets both the card offset and the vertical item distance as top
     * padding. On tablets it gets only the card offset.
     */
    private fun itemDecoration(offset: Int, topPadding: Int): RecyclerView.ItemDecoration {
        return when (FeatureFlags.deviceType()) {
            DeviceType.PHONE -> PhoneSpacingDecoration(itemVerticalPadding = offset, topPadding = topPadding)
            DeviceType.TABLET -> GridSpacingDecoration(itemOffset = offset)
            else -> error("Unsupported device type: ${FeatureFlags.deviceType()}")
        }
    }

    private fun setCovers(covers: List<Cover>) {
        // Only ContentCover items reach the adapter. For example, five covers that include two of
        // another type leave three items, and that smaller count is what itemCount reports.
        adapter.setItems(items = covers.filterIsInstance<ContentCover>())
    }

    private fun bindHeader(model: LaneState) {
        binding.headerView.apply {
            setTitle(title = model.lane.title)
            setContentDescription(model.lane.header.contentDescription)
            clearAction()
        }
    }

    /**
     * Keeps the header's visibility in step with the lane's. This relies on the binding already
     * being attached.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        binding.headerView.setVisibility(visibility)
    }
}
