/*
 * Shows a snapping horizontal lane of up to 20 movie or series covers whose background gradient
 * takes its tint from the first cover more than half visible and fades as the lane scrolls.
 * Construction pulls collaborators from the injector and builds the layout manager and adapter.
 * onFinishInflate then creates the view binding and wires up the recycler, snapping, spacing and a
 * scroll listener. Each scroll measures visible percentages that drive the background color and
 * alpha, while the layout manager's callback records lane-index tracking events.
 */
package de.renmezo.playerpluggable.testapp.editorial.view.featured

import adapters.FeaturedCoverAdapter
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.ViewBindingDelegate
import bindings.ViewBindingOwner
import colors.ColorResolver
import databinding.FeaturedLaneViewBinding
import de.ixviren.ui.common.LayoutConfig
import de.ixviren.ui.utils.TrackingAwareLinearLayoutManager
import de.renmezo.playerpluggable.testapp.editorial.view.LaneStateHelper
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.prirodor.R
import de.renmezo.tracking.segment.event.CoverClickEvent
import decorations.CoverSpacingDecoration
import extensions.applyBackgroundColor
import extensions.range
import gradients.GradientProvider
import injection.Injector
import injection.TypeKey
import laneinfo.LaneInfo
import laneinfo.sourceInfo
import lanes.LaneState
import lanetracking.RecordedEvent
import lanetracking.TrackingRecorder
import lanetracking.createLaneItemIndexChangedEvent
import lanetracking.toVisibleItems
import laneui.LaneView
import navigation.navController
import routing.Directions
import routing.NavigationOptions
import routing.Navigator
import settings.AppSettings
import snapping.LaneSnapHelper
import timber.log.Timber
import utils.CoverDimensions
import utils.color
import kotlin.math.abs

/**
 * Lane view with visible percentages.
 */
class FeaturedLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LaneView<LaneState, Cover>,
    ViewBindingOwner<FeaturedLaneViewBinding> {

    /**
     * Holds the binding registered in onFinishInflate; the binding getter reads from it, so header
     * binding and scroll handling work only after inflation has finished.
     */
    private val bindingDelegate: ViewBindingDelegate<FeaturedLaneViewBinding> = ViewBindingDelegate()

    fun bindViewBinding(
        owner: ViewBindingOwner<FeaturedLaneViewBinding>,
        viewBinding: FeaturedLaneViewBinding
    ): FeaturedLaneViewBinding =
        bindingDelegate.bindViewBinding(owner, viewBinding)

    override val ViewBindingOwner<FeaturedLaneViewBinding>.binding: FeaturedLaneViewBinding
        get() = bindingDelegate.getBinding(this)

    /**
     * Property initializers run in declaration order during construction, so every injected
     * collaborator exists before gradientDrawable and adapter, which use them, are built.
     */
    private val trackingSender: Navigator =
        Injector.on(this).provider(TypeKey(Navigator::class.java, null)).get(Unit)

    private val colorResolver: ColorResolver =
        Injector.on(this).provider(TypeKey(ColorResolver::class.java, null)).get(Unit)

    private val gradientProvider: GradientProvider =
        Injector.on(this).provider(TypeKey(GradientProvider::class.java, null)).get(Unit)

    private val trackingRecorder: TrackingRecorder =
        Injector.on(this).provider(TypeKey(TrackingRecorder::class.java, null)).get(Unit)

    private val settings: AppSettings =
        Injector.on(this).provider(TypeKey(AppSettings::class.java, null)).get(Unit)

    private val layoutConfig: LayoutConfig =
        Injector.on(this).provider(TypeKey(LayoutConfig::class.java, null)).get(Unit)
    /**
     * The callback reads adapter, laneInfo and screenName, which are declared further down, but it
     * only runs on layout or scrolling after construction. If range() yields null, nothing is
     * recorded.
     */
    private val layoutManager: TrackingAwareLinearLayoutManager =
        TrackingAwareLinearLayoutManager(context, layoutConfig, { visibleItemPositions, isFinal ->
            visibleItemPositions.range()?.let { range ->
                val laneItemIndexChangedEvent =
                    createLaneItemIndexChangedEvent(
                        range,
                        adapter.items,
                        laneInfo.sourceInfo(),
                        screenName
                    )
                // On a final report the recorder is flushed before the new event is recorded, so
                // that event is not part of the flush.
                if (isFinal) trackingRecorder.flush()
                trackingRecorder.record(RecordedEvent.of(laneItemIndexChangedEvent))
            }
        })

    /**
     * Adapter index of the cover whose color tints the background; -1 means none yet, which forces
     * the next qualifying scroll to recolor it.
     */
    private var lastSelectedIndex = -1

    private val directionsLazy: Lazy<Directions> = lazy { Directions(navController()) }

    /**
     * Gradient stops: transparent at both ends, semi-transparent black from 0.19 to 0.87 of the
     * span.
     */
    private val gradientColors: Map<Float, Int> = mapOf(
        0f to color(R.color.transparent),
        0.19f to color(R.color.semi_transparent_black),
        0.87f to color(R.color.semi_transparent_black),
        1f to color(R.color.transparent)
    )

    private val gradientDrawable = gradientProvider.createDrawable(gradientColors)

    private var screenName: String? = null

    /**
     * A click builds a CoverClickEvent from the cover, its index, the current item count and
     * laneInfo, whose fields are null until the first bind. It then opens series or movie details
     * through the injected Navigator, and other cover types are only logged.
     */
    private val adapter = FeaturedCoverAdapter(measureLaneHeight(), colorResolver, { cover: TrackableCover, index: Int ->
        val event = CoverClickEvent.create(
            cover,
            index,
            itemCount,
            laneInfo?.subtitle,
            laneInfo?.title,
            laneInfo?.position,
            screenName
        )
        val navController = navController()
        when (cover) {
            is SeriesCover -> trackingSender.sendTrackingEvent(
                navController,
                directions.seriesDetails(cover),
                trackingEvent = event
            )
            is MovieCover -> trackingSender.sendTrackingEvent(
                navController,
                directions.movieDetails(cover),
                trackingEvent = event
            )
            else -> Timber.q("Unsupported item type ${cover.contentType} inside Featured Lane.")
        }
    })

    private var laneInfo: LaneInfo? = null

    private val directions: Directions
        get() = directionsLazy.value

    /**
     * Two card margins plus twice the first value of the cover size at the calculated width. For
     * example, margin 16 and size 300 give 32 + 600 = 632, returned as (632, 632).
     */
    private fun measureLaneHeight() =
            CoverDimensions(context)
                    .calculateWidth()
                    .let { coverWidth ->
                        val coverWrapper = CoverDimensions(context, width = coverWidth)
                        context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2 +
                                coverWrapper.calculateSize().first * 2
                    }.let { height ->
                        height to height
                    }


    /**
     * Entries run from the first to the last visible position in insertion order, so first() is
     * the leftmost visible cover and find picks the leftmost one more than half visible. If none
     * exceeds 50 percent, color and alpha stay as they are.
     */
    private fun applyVisiblePercentages(percentages: MutableMap<Int, Int>) {
        val firstVisible = percentages.entries.first().value
        val maxVisiblePercentage = percentages.entries.find { entry -> entry.value > 50 }

        if (maxVisiblePercentage != null) {
            // Lookup, color resolution and gradient reapplication happen only when the leading
            // cover changes; otherwise only alpha is updated.
            if (lastSelectedIndex != maxVisiblePercentage.key) {
                lastSelectedIndex = maxVisiblePercentage.key
                val cover = adapter.items[maxVisiblePercentage.key]

                val vibrantColor = when (cover) {
                    is SeriesCover -> colorResolver.resolveColor(cover.vibrantColor)
                    is MovieCover -> colorResolver.resolveColor(cover.vibrantColor)
                    else -> colorResolver.resolveColor(null)
                }

                binding.laneBackground.apply {
                    background = gradientDrawable
                    applyBackgroundColor(vibrantColor)
                }

            }

            // Alpha is 2 * |p - 50| / 100 for the leftmost cover's percentage p, so p = 100 gives
            // 1, p = 50 gives 0 and p = 20 gives 0.6. The background fades out as that cover
            // scrolls halfway off and rises again as it leaves.
            val maxVisibleRatio =
                2 * abs((firstVisible - 50) / 100f)
            binding.laneBackground.apply {
                alpha = maxVisibleRatio
            }
        }
    }

    private fun bindHeader(state: LaneState) {
        binding.laneHeader.run {
            val lane = state.lane
            setTitle(lane.title)
            setContentDescription(lane.contentDescription.label)

            val covers = state.covers

            if (covers != null) {
                // The see-all action appears only above 20 covers, matching the 20-cover cap in
                // bind; its listener passes this bind's full cover list.
                if (covers.size > 20) {
                    showAction(R.string.header_see_all, R.drawable.ic_back_right)
                    setListener {
                        trackingSender.sendTrackingEvent(
                            navController(),
                            directions.seeAll(
                                lane.id, lane.title, lane.contentDescription.label,
                                covers.toTypedArray()
                            ),
                            NavigationOptions.create()
                        )
                    }
                } else {
                    hideAction()
                }
            }
        }
    }

    override fun bind(state: LaneState, position: Int, screenName: String?) {
        this.screenName = screenName
        // Every cover must be a TrackableCover or the cast throws; null covers leave the adapter's
        // previous items in place.
        state.covers?.let { covers ->
            adapter.update(covers.take(20).map { it as TrackableCover })
        }

        bindHeader(state)

        laneInfo = LaneInfo(state.lane.title, state.lane.contentDescription.label, position)
        // Resetting makes the next qualifying scroll recolor the background for the new data, even
        // at the same index.
        lastSelectedIndex = -1
    }

    override val itemCount: Int
        get() = adapter.itemCount

    override val visibleItems: List<Pair<Cover, Int>>
        get() = adapter.items.toVisibleItems(layoutManager.visibleItemPositions().range())

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The binding is registered first, since every later step reaches its views through it.
        val binding = FeaturedLaneViewBinding.bind(this)
        bindViewBinding(this, binding)

        val coverOffset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val snapHelper = LaneSnapHelper(coverOffset)
        val recycler = this.binding.laneRecycler

        recycler.addItemDecoration(
            CoverSpacingDecoration(coverOffset)
        )
        recycler.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(recycler)
        recycler.adapter = adapter

        // These are the background's layout params, shadowing the injected layoutConfig; height
        // becomes the top space plus the measured lane height.
        val layoutConfig = this.binding.laneBackground.layoutParams

        this.binding.laneBackground.run {
            layoutConfig.height = recycler.resources
                .getDimensionPixelSize(R.dimen.featured_lane_container_top_space) + measureLaneHeight().first
        }

        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                val lastVisiblePos = layoutManager.findLastVisibleItemPosition()
                // -1 means the layout manager has no visible item, so nothing is measured.
                if (firstVisiblePos == -1 || lastVisiblePos == -1) return
                val parentRect = Rect()
                val visibleRatios = mutableMapOf<Int, Int>()
                // Visible size of the full lane.
                recycler.getGlobalVisibleRect(parentRect)
                // Iterate visible views.
                for (pos in firstVisiblePos..lastVisiblePos) {
                    val viewRect = Rect()
                    val visibleWidth: Int
                    layoutManager.findViewByPosition(pos)?.getGlobalVisibleRect(viewRect)

                    // Width is measured against the parent edge the view crosses: with parent
                    // 0..1000, a view at 800..1200 gives 1000 - 800 = 200.
                    visibleWidth = if (viewRect.right >= parentRect.right) parentRect.right - viewRect.left
                    else viewRect.right - parentRect.left
                    // Calculate the visible ratio in percent, capped at 100.
                    layoutManager.findViewByPosition(pos)?.width?.let {
                        // Integer percent of the view's width. A view lying wholly inside the
                        // parent takes the right-edge branch, e.g. 300..700 of width 400 gives 700
                        // * 100 / 400 = 175, hence the cap at 100.
                        val visibleRatio = (visibleWidth * 100 / it).let { ratio ->
                            if (ratio > 100) 100 else ratio
                        }
                        visibleRatios[pos] = visibleRatio
                    }

                }
                applyVisiblePercentages(visibleRatios)
            }
        })
    }

    /**
     * A Bundle is split into superclass state and layout manager state by the helper; any other
     * state goes straight to the superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            super.onRestoreInstanceState(LaneStateHelper.bundleHelper.superState(state))
            LaneStateHelper.bundleHelper.restore(state, this, layoutManager)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return LaneStateHelper.bundleHelper.saveState(super.onSaveInstanceState(), layoutManager)
    }
}
