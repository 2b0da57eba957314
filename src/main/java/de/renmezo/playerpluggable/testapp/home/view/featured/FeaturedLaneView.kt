/*
 * Shows a horizontal lane of up to twenty covers under a header and tints the lane's backdrop from
 * whichever cover is more than half on screen. bind fills the adapter and header from a
 * LaneContent and records a LaneState that later tags cover clicks. onFinishInflate wires the
 * RecyclerView, and its scroll listener measures each visible card's on-screen share, then passes
 * the result to updateVisibleItems. There the backdrop colour changes only when the anchor cover
 * changes, while the container alpha is recomputed on every scroll. A cover click or the header
 * button is routed through the Navigator, by a nav-controller route or a sent event depending on a
 * feature toggle.
 */
package de.renmezo.playerpluggable.testapp.home.view.featured

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.apollo.ClipCover
import de.renmezo.playerpluggable.testapp.apollo.EpisodeCover
import de.renmezo.playerpluggable.testapp.apollo.MovieCover
import de.renmezo.playerpluggable.testapp.apollo.SeriesCover
import de.renmezo.playerpluggable.testapp.apollo.TrackableCover
import de.renmezo.playerpluggable.testapp.gradient.GradientFactory
import de.renmezo.playerpluggable.testapp.grid.LaneGridEvent
import de.renmezo.playerpluggable.testapp.home.HomeRoutes
import de.renmezo.playerpluggable.testapp.home.content.model.LaneContent
import de.renmezo.playerpluggable.testapp.home.state.LaneState
import de.renmezo.playerpluggable.testapp.home.view.HeaderView
import de.renmezo.playerpluggable.testapp.home.view.ViewStateHelper
import de.renmezo.playerpluggable.testapp.navigation.NavActions
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.navigation.findNavController
import de.renmezo.playerpluggable.testapp.widget.CardSnapHelper
import de.renmezo.playerpluggable.testapp.widget.CoverClickEvent
import de.renmezo.playerpluggable.testapp.widget.CoverTrackingEvents
import de.renmezo.playerpluggable.testapp.widget.LaneItemDecoration
import de.renmezo.pluggable.core.ViewUtils
import de.renmezo.pluggable.features.toggles.FeatureToggles
import de.renmezo.shared.view.binding.Bindable
import de.renmezo.shared.size.CardSizeCalculator
import de.renmezo.shared.color.ColorResolver
import de.renmezo.tracking.segment.model.GridSource
import io.jentz.winter.f
import io.jentz.winter.s
import kotlinx.android.synthetic.main.view_featured_lane.view.*
import timber.log.Timber
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

/**
 * Inflated from layout, so onFinishInflate must run before scrolling; bind may be called again to
 * reuse the view for another lane.
 */
class FeaturedLaneView @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), Bindable<LaneContent> {

    private val navigator: Navigator = s.a.a(this).b(f(Navigator::class.java, null)).a(Unit) as Navigator
    private val colorResolver: ColorResolver = s.a.a(this).b(f(ColorResolver::class.java, null)).a(Unit) as ColorResolver
    /**
     * Declared before gradientBackground and adapter because property initialisers run top to
     * bottom, and both read these fields.
     */
    private val gradientFactory: GradientFactory = s.a.a(this).b(f(GradientFactory::class.java, null)).a(Unit) as GradientFactory
    private val toggles: FeatureToggles = s.a.a(this).b(f(FeatureToggles::class.java, null)).a(Unit) as FeatureToggles
    /**
     * Shared by the RecyclerView, the scroll listener and the save/restore helpers, so all of them
     * see the same scroll position.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Read only when a cover is clicked, which is after adapter, declared below, has been
     * initialised.
     */
    private val itemCount: Int
        get() = adapter.itemCount
    /**
     * Adapter position of the current anchor cover; -1 means none, so the next scroll always
     * repaints the backdrop.
     */
    private var focusedIndex = -1
    /**
     * Fades from transparent to semi-transparent black by 19%, holds that until 87%, then fades
     * back to transparent.
     */
    private val gradientStops = mapOf( 0.0f to resolveColor(R.color.transparent),
            0.19f to resolveColor(R.color.semi_transparent_black),
            0.87f to resolveColor(R.color.semi_transparent_black),
            1.0f to resolveColor(R.color.transparent))
    private val gradientBackground = gradientFactory.create(gradientStops)
    /**
     * Null until the first bind, so click events then carry null lane name, position and slug.
     */
    private var laneState: LaneState? = null
    /**
     * Card sizes come from getLaneSizes; the lambda runs once per cover click with the adapter
     * position.
     */
    private val adapter = LaneAdapter(getLaneSizes(), colorResolver)
        { cover, position ->
                    val clickSource = CoverTrackingEvents.createClickEvent(cover, position, itemCount,
                            GridSource.LANE, laneState?.name, laneState?.position?.inc(), laneState?.slug)
                    if (toggles.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
                        val navController = findNavController() // The host NavController
                        when {
                            // Clip and episode covers both open the player route without passing
                            // the cover's id.
                            cover is ClipCover -> navigator.navigate(navController,
                                    HomeRoutes.HomeRouteFactory.toPlayer(), trackingEvent = clickSource)
                            cover is SeriesCover -> navigator.navigate(navController,
                                    HomeRoutes.HomeRouteFactory.toSeries(cover.id, cover.title),
                                    trackingEvent = clickSource)
                            cover is EpisodeCover -> navigator.navigate(navController,
                                    HomeRoutes.HomeRouteFactory.toPlayer(), trackingEvent = clickSource)
                            cover is MovieCover -> navigator.navigate(navController,
                                    HomeRoutes.HomeRouteFactory.toMovie(cover.id), trackingEvent = clickSource)
                            else -> Timber.d("Unsupported item type ${cover.contentType} " +
                                    "inside Featured Lane.")
                        }
                    } else {
                        // With the toggle off, navigation is left to whoever handles the sent
                        // CoverClickEvent.
                        navigator.send(CoverClickEvent(cover), clickSource)
                    }
                }

    override fun bind(state: LaneContent, position: Int) {
        with(state) {
            // At most the first 20 items are shown; each must be a TrackableCover or the cast
            // throws. A null items list leaves the adapter's previous covers in place.
            val thumbnailList = items?.take(20)?.map { it as TrackableCover }
            if (thumbnailList != null) adapter.update(thumbnailList)
            val headerLane = findViewById<HeaderView>(R.id.header_lane)
            headerLane.setTitle(data.name)
            headerLane.contentDescription = data.slug.value
            items?.let { items ->
                if (items.size > 20) {
                    headerLane.showActionButton()
                    // The listener captures this bind's data and items, so a later bind replaces
                    // it with fresh values.
                    headerLane.setListener {
                        if (toggles.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
                            val navController = headerLane.findNavController() // The host NavController
                            navigator.navigate(
                                    navController,
                                    HomeRoutes.HomeRouteFactory.toLaneGrid(data.id,
                                            data.name, data.slug.value, items.toTypedArray()),
                                    NavActions.defaultNavOptions(),
                                    null)
                        } else {
                            navigator.send(LaneGridEvent(data.id, data.name,
                                    data.slug.value, items))
                        }
                    }
                } else headerLane.hideActionButton()
            }
            laneState = LaneState(data.name, data.slug.value, position)
            // Cleared so the next scroll recolours the backdrop even if the new lane's anchor has
            // the same index as the old one.
            focusedIndex = -1
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // One offset drives both the snap helper and the item spacing, so snapping lines up with
        // the decorated gaps.
        val offset = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val snapHelper = CardSnapHelper(offset)
        featured_lane_recycler_view.addItemDecoration(LaneItemDecoration(offset))
        featured_lane_recycler_view.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(featured_lane_recycler_view)
        featured_lane_recycler_view.adapter = adapter
        val params = featured_lane_view_container.layoutParams
        val topSpace = resources.getDimensionPixelSize(R.dimen.featured_lane_container_top_space)
        // Container height is the lane height plus top spacing; only the first element of the size
        // pair is used here.
        val laneHeight = getLaneSizes().first + topSpace
        params.height = laneHeight

        featured_lane_recycler_view.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItem =  layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // The layout manager returns -1 when no item is visible, such as before the
                // adapter has items.
                if(firstVisibleItem!= -1 && lastVisibleItem!= -1) {
                    val laneRect = Rect()
                    // Insertion-ordered map filled in ascending position, so updateVisibleItems
                    // can pick the leftmost qualifying cover.
                    val visiblePercentageMap = mutableMapOf<Int, Int>()

                    featured_lane_recycler_view.getGlobalVisibleRect(laneRect)

                    /*
                     * First, we iterate on elements among the range visible.
                     * In case an element is only partially displayed, the visible width will be calculated
                     * relative to the visible area of the lane.
                     * The mapped percentages would only consist elements that are visible on screen
                     */
                    for(i in firstVisibleItem..lastVisibleItem) {
                        val cardRect = Rect()
                        layoutManager.findViewByPosition(i)?.getGlobalVisibleRect(cardRect)

                        // A card cut off on the right shows laneRight - cardLeft; otherwise
                        // cardRight - laneLeft is used. With a lane at 0..1000, a card at
                        // 900..1300 shows 100 px and one at -200..300 shows 300 px.
                        val visibleWidth =
                                if(cardRect.right >= laneRect.right) laneRect.right - cardRect.left
                                else cardRect.right - laneRect.left


                        // Integer percent of the card's width, e.g. 100 * 100 / 400 = 25. A fully
                        // visible middle card can exceed its width by the second formula, hence
                        // the cap at 100.
                        layoutManager.findViewByPosition(i)?.let { cardView ->

                            visiblePercentageMap.put(i,((visibleWidth * 100)/cardView.width)
                                    .let { per -> if(per > 100) 100 else per } )
                        }
                    }
                    updateVisibleItems(visiblePercentageMap)
                }
            }
        })
    }

    /**
     * Updates the backdrop color and alpha of the lane container
     * from the visible percentages of the covers.
     */
    private fun updateVisibleItems(visiblePercentageMap: Map<Int, Int>) {
        // Percentage of the leftmost visible card, which drives the alpha below.
        val firstVisiblePercentage = visiblePercentageMap.entries.first().value

        // Find the first cover on the lane that is more than half visible.
        val anchorViewPosition = visiblePercentageMap.entries.firstOrNull { (_, visiblePer) -> visiblePer > 50 }?.key

        // Reset if anchor view has changed position, update backdrop element as well.
        if (anchorViewPosition != null && focusedIndex != anchorViewPosition) {
            focusedIndex = anchorViewPosition

            // Resolve the backdrop color from the vibrant color of the anchor cover.
            val backdropAnchor = adapter.items[anchorViewPosition]
            val backdropColor : Int = when(backdropAnchor){
                is SeriesCover -> colorResolver.resolve(backdropAnchor.vibrantColor)
                is MovieCover -> colorResolver.resolve(backdropAnchor.vibrantColor)
                else -> colorResolver.resolve(null)
            }

            // Set the background
            findViewById<View>(R.id.featured_lane_view_container)
                    .setBackground(gradientBackground)

            // Colorify the gradient with dominant color
            ViewUtils.setBackgroundTint(
                    findViewById(R.id.featured_lane_view_container),
                    backdropColor)
        }

        // Alpha is 0 when the first card is half visible and rises to 1 at 0% or 100%. For
        // example, 75% gives |25 / 100| * 2 = 0.5.
        val updateAlphaVal = abs((firstVisiblePercentage - 50)/100F) * 2
        featured_lane_view_container.alpha = updateAlphaVal
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Bundles the parent state with the layout manager's state, so scroll position survives
        // recreation.
        return ViewStateHelper
                .saveState(super.onSaveInstanceState(), layoutManager)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // States that were not produced by onSaveInstanceState go to the parent unchanged.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        // Only the part returned by superStateOf goes to the parent; the full bundle is then
        // passed to restoreState with this view and the layout manager.
        super.onRestoreInstanceState(ViewStateHelper.superStateOf(state))
        ViewStateHelper.restoreState(state, this, layoutManager)
    }

    private fun getLaneSizes(): Pair<Int, Int> {
        val cardSizeCalculator = CardSizeCalculator(context)
        // The default item height seeds a second calculator, whose card size then sets the lane
        // height.
        val defaultHeight = cardSizeCalculator.itemHeight
        val laneMarginPadding = resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2
        // Twice the first card-size component plus a margin on each side; width and height of the
        // returned pair are the same value.
        val height = CardSizeCalculator(context, itemHeight = defaultHeight).let { calculator ->
            calculator.cardSize.first * 2 + laneMarginPadding
        }
        return Pair(height, height)
    }

    /**
     * Resolved through ContextCompat with this view's context, so colours follow the context's
     * resources.
     */
    private fun resolveColor(colorRes: Int) = ContextCompat.getColor(context, colorRes)
}
