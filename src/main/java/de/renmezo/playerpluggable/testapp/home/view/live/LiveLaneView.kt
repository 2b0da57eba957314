/*
 * Shows a horizontal lane of live TV covers whose backdrop image and fade follow the scroll
 * position. bind wires the lane's state.listener to a single coverObserver through swappable
 * attach and detach actions, so covers arrive only while the view is on a window. Covers then flow
 * into the adapter. On each scroll, the percentage of every visible card is measured. The card
 * more than half visible picks the background image, and the first card's share sets the
 * background alpha. A card click builds a tracking event and navigates by the cover's channel id.
 */
package de.renmezo.playerpluggable.testapp.home.view.live

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.apollo.LiveTvCover
import de.renmezo.playerpluggable.testapp.epg.EpgNavigation
import de.renmezo.playerpluggable.testapp.graphics.GradientFactory
import de.renmezo.playerpluggable.testapp.graphics.loadImage
import de.renmezo.playerpluggable.testapp.home.model.LaneState
import de.renmezo.playerpluggable.testapp.home.view.ViewStateHelper
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.widget.CardSnapHelper
import de.renmezo.playerpluggable.testapp.widget.LaneItemDecoration
import de.renmezo.pluggable.features.toggles.FeatureToggles
import de.renmezo.shared.sizing.CardSizeCalculator
import de.renmezo.shared.ui.binding.Bindable
import de.renmezo.tracking.segment.event.SegmentEvent
import io.jentz.winter.f
import io.jentz.winter.s
import kotlinx.android.synthetic.main.view_live_lane.view.*

class LiveLaneView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), Bindable<LiveLaneState> {

    // dependencies are resolved eagerly from the dependency graph
    private val gradientFactory: GradientFactory =
            s.a.a(this).b(f(GradientFactory::class.java, null)).a(Unit) as GradientFactory
    private val toggles: FeatureToggles =
            s.a.a(this).b(f(FeatureToggles::class.java, null)).a(Unit) as FeatureToggles
    // Shared by the RecyclerView, the saved-state helpers and the scroll listener, so the saved
    // scroll position matches what is on screen.
    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val navigator: Navigator =
            s.a.a(this).b(f(Navigator::class.java, null)).a(Unit) as Navigator
    // Set at the end of bind and read by the click handler for tracking. Before the first bind,
    // the lane fields of the event are null.
    private var lane: LaneState? = null
    // -1 matches no adapter position, so the first visibility pass always loads a background
    // image.
    private var activeCoverIndex = -1
    // Positions in the event are one-based. A click on coverIndex 0 in a lane at position 2
    // reports clickPosition 1 and lanePosition 3.
    private val adapter = LiveCoverAdapter(measureBackgroundSize()) { cover, coverIndex ->
        val event = SegmentEvent(eventCategory = "livestream",
            brandName = cover.brands?.firstOrNull()?.mainTitle ?: "", eventLabel = cover.title,
            liveStreamName = cover.subtitle, laneName = lane?.title, lanePosition = lane?.position?.plus(1),
            laneDescription = lane?.description, laneType = "lane", clickPosition = coverIndex + 1)
        // Covers without a channelId are not navigable, and their click is dropped.
        cover.channelId?.let {
            // The toggle picks which navigate overload receives the channel, as a raw id or
            // wrapped in a ChannelSelectedEvent.
            if (toggles[R.id.toggle_jetpack_navigation_enabled]) {
                navigator.navigate(it, event)
            } else {
                navigator.navigate(EpgNavigation.ChannelSelectedEvent(it), event)
            }
        }
    }
    // Solid black at both edges with a semi-transparent band from 15% to 80%. The drawable is
    // built once and reused for every cover.
    private val gradientStops = mapOf(
            0.0f to Color.BLACK,
            0.15f to ContextCompat.getColor(context, R.color.semi_transparent_black),
            0.80f to ContextCompat.getColor(context, R.color.semi_transparent_black),
            1.00f to Color.BLACK)
    private val gradientDrawable = gradientFactory.create(gradientStops)
    // One observer instance serves both actions, so removeObserver detaches exactly the observer
    // that was registered.
    private val coverObserver: Observer<List<LiveTvCover>> = Observer { covers ->
        adapter.covers = covers
        adapter.refresh()
    }

    // No-ops until the first bind, so window attach and detach do nothing before then.
    private var onDetachAction: () -> Unit = DetachNoOpAction
    private var onAttachAction: () -> Unit = AttachNoOpAction

    override fun bind(state: LiveLaneState, position: Int) {
        header_lane.setTitle(state.lane.title)
        header_lane.contentDescription = state.lane.contentDescription.value
        // The old lane's observer must be removed before the actions are replaced, otherwise a
        // recycled view keeps receiving the previous lane's covers. When the view is not attached,
        // onAttachedToWindow runs the new attach action later.
        if (isAttachedToWindow) onDetachAction()
        onDetachAction = DetachObserverAction(this, state)
        onAttachAction = AttachObserverAction(this, state)
        if (isAttachedToWindow) onAttachAction()
        lane = LaneState(state.lane.title, state.lane.contentDescription.value, position)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return ViewStateHelper.save(super.onSaveInstanceState(), layoutManager)
    }

    // Only Bundles come from ViewStateHelper.save. Any other state goes straight to the
    // superclass.
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state !is Bundle) {
            return super.onRestoreInstanceState(state)
        }

        super.onRestoreInstanceState(ViewStateHelper.restoreState(state))
        ViewStateHelper.applyState(state, this, layoutManager)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The same offset feeds the decoration and the snap helper, so snapped cards line up with
        // the item spacing.
        val offset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        lane_recycler_view.addItemDecoration(LaneItemDecoration(offset))
        lane_recycler_view.layoutManager = layoutManager
        CardSnapHelper(offset).attachToRecyclerView(lane_recycler_view)
        lane_recycler_view.adapter = adapter
        // The backdrop is one card tall plus the top padding.
        live_lane_background_image.layoutParams.height =
                measureBackgroundSize().second + resources.getDimensionPixelSize(R.dimen.live_lane_top_padding)
        lane_recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisiblePos = layoutManager.k()
                val lastVisiblePos = layoutManager.m()

                // Both positions are needed for the loop range. When either is missing, this
                // scroll event is skipped.
                if (firstVisiblePos != RecyclerView.NO_POSITION && lastVisiblePos != RecyclerView.NO_POSITION) {
                    val recyclerRect = Rect()
                    // visible part of each card in percent, keyed by adapter position
                    val visibleWidthPerCard = mutableMapOf<Int, Int>()
                    lane_recycler_view.getGlobalVisibleRect(recyclerRect)
                    for (i in firstVisiblePos..lastVisiblePos) {
                        val boundRect = Rect()
                        val boundView = layoutManager.findViewByPosition(i)
                        boundView?.getGlobalVisibleRect(boundRect)
                        // A card crossing the right edge is measured from its left side to the
                        // recycler's right. Otherwise it is measured from the recycler's left to
                        // its right side. With the recycler at 0..1000 and a 400 px card at
                        // 800..1200, 200 px are visible, which is 50%.
                        val visibleWidth = if (boundRect.right >= recyclerRect.right) {
                            recyclerRect.right - boundRect.left
                        } else {
                            boundRect.right - recyclerRect.left
                        }
                        val width = layoutManager.findViewByPosition(i)?.width
                        width?.let {
                            var widthInPercentage = visibleWidth * 100 / it
                            // A card lying fully inside the recycler gives more than its own width
                            // here, so the value is capped at 100.
                            if (widthInPercentage > 100) widthInPercentage = 100
                            visibleWidthPerCard[i] = widthInPercentage
                        }
                    }
                    onCoverVisibilityChanged(visibleWidthPerCard)
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachAction()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachAction()
    }

    // Width is two live cards plus a margin on each side. Height is one card.
    private fun measureBackgroundSize(): Pair<Int, Int> {
        val displayWidth = CardSizeCalculator(context).displayWidth
        val cardMargin = context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
        val liveCardSize = CardSizeCalculator(context, width = displayWidth).cardSize

        return Pair(
                liveCardSize.first * 2 + cardMargin,
                liveCardSize.second
        )
    }

    private object AttachNoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    private object DetachNoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    private fun onCoverVisibilityChanged(covers: Map<Int, Int>) {

        // The map is filled in ascending position order, so its first entry is the leftmost
        // visible card.
        val (_, widthFirstCard) = covers.entries.first()
        val (index, _) = covers.entries.first { (_, width) -> width > 50 }

        // The image reloads only when the chosen card changes, not on every scroll event.
        if (index != activeCoverIndex) {
            activeCoverIndex = index
            val liveTvCover = adapter.covers?.get(index) as LiveTvCover
            live_lane_background_image.loadImage(liveTvCover.coverImageUrl, liveTvCover.fallbackImageUrl)
            live_lane_gradient.background = gradientDrawable
        }

        val widthDiff = widthFirstCard - 50
        // The alpha falls to 0 when the first card is half visible and rises to 1 when it is fully
        // shown or hidden. For example, 100% gives a diff of 50 and an alpha of 1.0, while 75%
        // gives 0.5.
        val alpha = 2 * Math.abs(widthDiff / 100f)

        background_layout.alpha = alpha
    }

    // Registers the shared coverObserver on the bound state's listener when run.
    private class AttachObserverAction(
            private val view: LiveLaneView,
            private val state: LiveLaneState) : () -> Unit {
        override fun invoke() {
            state.listener.observe(view.coverObserver)
        }
    }

    // Removes the shared coverObserver from the state it was created with, which is the previously
    // bound lane when bind runs it.
    private class DetachObserverAction(
            private val view: LiveLaneView,
            private val state: LiveLaneState) : () -> Unit {
        override fun invoke() {
            state.listener.removeObserver(view.coverObserver)
        }
    }
}
