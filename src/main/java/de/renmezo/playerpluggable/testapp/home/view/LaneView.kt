/*
 * Renders one home-screen lane: a header plus a horizontal, snapping list of cover cards that a
 * shared adapter feeds. onFinishInflate must run before bind, because it installs the layout
 * manager, spacing decoration and snap helper on the list. bind records the lane's LaneState and
 * then touches the lazy adapter. So on the first bind, createAdapter already sees that lane's type
 * when it sizes cards. Cover clicks and the header's "see all" button read a feature toggle at
 * click time to choose between direct destination navigation and posting events. Scroll position
 * survives view state saving through the same layout manager instance.
 */
package de.renmezo.playerpluggable.testapp.home.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.apollo.BrandCover
import de.renmezo.playerpluggable.testapp.apollo.ClipCover
import de.renmezo.playerpluggable.testapp.apollo.Cover
import de.renmezo.playerpluggable.testapp.apollo.EpisodeCover
import de.renmezo.playerpluggable.testapp.apollo.MovieCover
import de.renmezo.playerpluggable.testapp.apollo.SeriesCover
import de.renmezo.playerpluggable.testapp.apollo.TrackableCover
import de.renmezo.playerpluggable.testapp.epg.events.ChannelSelectedEvent
import de.renmezo.playerpluggable.testapp.grid.BrandGridEvent
import de.renmezo.playerpluggable.testapp.grid.LaneGridEvent
import de.renmezo.playerpluggable.testapp.home.HomeRoutes
import de.renmezo.playerpluggable.testapp.home.data.model.LaneContent
import de.renmezo.playerpluggable.testapp.home.state.LaneState
import de.renmezo.playerpluggable.testapp.navigation.NavActions
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.navigation.navController
import de.renmezo.playerpluggable.testapp.widget.CardSnapHelper
import de.renmezo.playerpluggable.testapp.widget.CoverAdapter
import de.renmezo.playerpluggable.testapp.widget.CoverClickEvent
import de.renmezo.playerpluggable.testapp.widget.CoverTrackingEvents
import de.renmezo.playerpluggable.testapp.widget.CoverWithPath
import de.renmezo.playerpluggable.testapp.widget.LaneItemDecoration
import de.renmezo.pluggable.core.data.model.LaneType
import de.renmezo.pluggable.features.toggles.FeatureToggles
import de.renmezo.shared.list.binding.Bindable
import de.renmezo.shared.layout.CardSizeCalculator
import de.renmezo.shared.resources.ColorResolver
import de.renmezo.tracking.segment.model.GridSource
import io.jentz.winter.f
import io.jentz.winter.s

internal class LaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Bindable<LaneContent> {

    /**
     * Resolved once when the view is constructed and cast to the expected type; every navigation
     * path in this class goes through this instance.
     */
    private val navigator: Navigator = s.a(this).b(f(Navigator::class.java, null)).a(Unit) as Navigator
    private val dependency: ColorResolver = s.a(this).b(f(ColorResolver::class.java, null)).a(Unit) as ColorResolver

    /**
     * Built on first access, which happens in bind just after currentState is set. Card size is
     * therefore fixed by the lane type of the first bind and is not recomputed when the view is
     * rebound to another lane.
     */
    private val adapterLazy: Lazy<CoverAdapter> = lazy { createAdapter(this) }
    private val adapter: CoverAdapter
        get() = adapterLazy.value

    /**
     * Used as the grid size in click tracking. Reading it creates the adapter if that has not yet
     * happened.
     */
    private val itemCount: Int get() = adapter.itemCount

    /**
     * One instance is both installed on the list and handed to the state saver, so restored scroll
     * state lands on the manager actually in use.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Null until the first bind. The click paths then send null tracking fields and a null display
     * index.
     */
    private var currentState: LaneState? = null
    private val toggles: FeatureToggles = s.a(this).b(f(FeatureToggles::class.java, null)).a(Unit) as FeatureToggles

    override fun bind(state: LaneContent, absolutePosition: Int) {
        // The lane's position in the home list is kept so that click tracking can report it later.
        this.currentState = LaneState(state.lane.title, state.lane.type.value, absolutePosition)

        findViewById<RecyclerView>(R.id.lane_recycler_view).apply {
            this.adapter = this@LaneView.adapter
        }

        // Default lane state
        val limit = 20
        // A null cover list skips the adapter update entirely, so the previously shown items stay
        // visible.
        var items = state.covers

        // TV channel lanes show every cover. Other lanes show at most the limit; for example, 35
        // covers display the first 20.
        if (state.lane.type != LaneType.TV_CHANNEL_LANE) {
            items = items?.take(limit)
        }

        items
            ?.let { covers -> adapter.updateItems(covers) }

        // Header state
        val header = findViewById<HeaderView>(R.id.header_lane)
        header.setTitle(state.lane.title)
        header.contentDescription = state.lane.type.value

        // Uses the untruncated list: the action button appears only when more than 20 covers exist
        // and the lane is not a TV channel lane. The listener passes all covers, for example all
        // 35, to the full-lane screen. If covers are null, the header button keeps whatever state
        // a previous bind left.
        state.covers?.let { covers ->
            if (covers.size <= limit || state.lane.type == LaneType.TV_CHANNEL_LANE) {
                header.hideActionButton()
            } else {
                header.showActionButton()
                header.setListener {
                    // The toggle is read on each tap, not at bind time, so flipping it takes
                    // effect without rebinding.
                    if(toggles.enabled(R.id.toggle_jetpack_navigation_enabled)) { // Direct jetpack navigation
                        navigator.navigate(
                            header.navController(),
                            HomeRoutes.lane(
                                laneId = state.lane.id,
                                laneTitle = state.lane.title,
                                laneType = state.lane.type.value,
                                covers = covers.toTypedArray()
                            ), NavActions.options()
                        )
                    } else { // Toolbox event navigation

                        navigator.navigate(
                            LaneGridEvent(
                                id = state.lane.id,
                                laneTitle = state.lane.title,
                                laneType = state.lane.type.value,
                                covers = covers
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Wraps the parent state together with the layout manager's scroll state so that
     * onRestoreInstanceState can split them again.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return ViewStateHelper.StateSaver.saveState(
            super.onSaveInstanceState(),
            layoutManager
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only a Bundle is treated as the combined form produced by onSaveInstanceState. Any other
        // Parcelable goes to the parent unchanged.
        if (state is Bundle) {
            super.onRestoreInstanceState(ViewStateHelper.StateSaver.extractSuperState(state))
            ViewStateHelper.StateSaver.restoreState(
                state,
                this,
                layoutManager
            )
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The same pixel offset drives both the decoration gaps and the snap helper, so snapped
        // cards line up with the spacing.
        val spaceBetweenCovers =
            resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val cardSnapHelper =
            CardSnapHelper(
                spaceBetweenCovers
            )

        findViewById<RecyclerView>(R.id.lane_recycler_view).apply {
            addItemDecoration(
                LaneItemDecoration(
                    spaceBetweenCovers
                )
            )
        }
        findViewById<RecyclerView>(R.id.lane_recycler_view).apply {
            layoutManager = this@LaneView.layoutManager
        }
        // Attached last, after the layout manager is set on the list.
        cardSnapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.lane_recycler_view))
    }

    companion object {
        /**
         * Picks a destination by cover type and navigates with options and a click-tracking event.
         * The first matching branch wins, so a BrandCover is handled as a brand even if it is also
         * a CoverWithPath. Clip and episode covers go to the fallback route, and an unmatched type
         * throws IllegalArgumentException.
         */
        private fun navigateJetpack(view: LaneView, cover: TrackableCover, absolutePosition: Int) {
            val itemCount = view.itemCount
            val currentState = view.currentState
            // Display index is one-based: a lane at absolutePosition 0 reports 1. It is null when
            // the view was never bound.
            val position = currentState?.let { currentState.position.plus(1) }
            view.navigator.navigate(
                view.navController(),
                destination = when (cover) {
                    is BrandCover -> HomeRoutes.BrandDirections(
                        brandTitle = cover.title,
                        brandPath = cover.path
                    )
                    is ClipCover -> HomeRoutes.fallback()
                    is SeriesCover -> HomeRoutes.series(
                        seriesId = cover.id,
                        seriesTitle = cover.title
                    )
                    is EpisodeCover -> HomeRoutes.fallback()
                    is MovieCover -> HomeRoutes.movie(cover.id)
                    is CoverWithPath -> {
                        // Channel covers navigate here with their own tracking event and return
                        // early. That leaves the outer navigate call unreached for this branch, so
                        // no navigation options are applied.
                        view.navigator.navigate(
                            destination = cover.channel(),
                            trackingEvent = CoverTrackingEvents.createClickEvent(
                                cover = cover,
                                absolutePosition = absolutePosition,
                                sizeOfGrid = itemCount,
                                gridSource = GridSource.LANE,
                                displayName = currentState?.title,
                                displayIndex = position,
                                displayType = currentState?.type
                            )
                        )
                        return
                    }
                    else -> throw IllegalArgumentException("Unknown cover type ${cover.contentType}")
                },
                navOptions = NavActions.options(),
                trackingEvent = CoverTrackingEvents.createClickEvent(
                    cover = cover,
                    absolutePosition = absolutePosition,
                    sizeOfGrid = itemCount,
                    gridSource = GridSource.LANE,
                    displayName = currentState?.title,
                    displayIndex = position,
                    displayType = currentState?.type
                )
            )
        }

        /**
         * Unlike the direct path, CoverWithPath is checked before BrandCover here. Channel and
         * brand events are posted without a tracking event.
         */
        private fun navigateLegacy(view: LaneView, cover: TrackableCover, absolutePosition: Int) {
            when (cover) {
                is CoverWithPath -> view.navigator.navigate(
                    ChannelSelectedEvent(
                        cover.channel()
                    )
                )
                is BrandCover -> view.navigator.navigate(
                    BrandGridEvent(cover.title, cover.path)
                )
                else -> {
                    // Only covers that are neither channels nor brands get tracking. They must
                    // also be a Cover, because the cast below throws otherwise.
                    val itemCount = view.itemCount
                    val currentState = view.currentState
                    val position = currentState?.let { currentState.position.plus(1) }

                    view.navigator.navigate(
                        destination = CoverClickEvent(
                            cover = cover as Cover
                        ),
                        trackingEvent = CoverTrackingEvents.createClickEvent(
                            cover = cover,
                            absolutePosition = absolutePosition,
                            sizeOfGrid = itemCount,
                            gridSource = GridSource.LANE,
                            displayName = currentState?.title,
                            displayIndex = position,
                            displayType = currentState?.type
                        )
                    )
                }
            }
        }

        /**
         * Builds the adapter whose click callback dispatches to one of the two navigation paths.
         */
        private fun createAdapter(view: LaneView): CoverAdapter {
            // Calculate correct card size
            val cardDimensions = CardSizeCalculator(view.context).cardWidth
            val cardSize = CardSizeCalculator(
                view.context,
                cardWidth = cardDimensions
            ).let {
                // TV channel lanes use square cards sized to fit three in the space of two regular
                // cards minus two margins. For example, a width of 300 and a margin of 12 give
                // (600 - 24) / 3 = 192, so each card is 192 by 192.
                if (view.currentState?.type == LaneType.TV_CHANNEL_LANE.value) {
                    ((it.cardSize.first * 2 - view.context.resources.getDimensionPixelSize(R.dimen.lane_card_margin) * 2) / 3)
                        .let { size ->
                            size to size
                        }
                } else {
                    // Other lanes keep the calculator's width and height pair unchanged.
                    it.cardSize
                }
            }

            // Switch between new and old navigation handling
            return CoverAdapter(cardSize, view.dependency, onClicked = { cover, position ->
                if (view.toggles.enabled(R.id.toggle_jetpack_navigation_enabled)) { // Direct jetpack navigation
                    navigateJetpack(view, cover, position)
                } else { // Toolbox event navigation
                    navigateLegacy(view, cover, position)
                }
            })
        }
    }
}
