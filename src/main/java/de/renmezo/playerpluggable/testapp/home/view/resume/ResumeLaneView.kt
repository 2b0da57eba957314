/*
 * Shows a horizontal, snapping lane of resume covers and turns a tap on a card into a tracking
 * event plus navigation to playback. bind() stores lane metadata and swaps the attach and detach
 * lambdas, so the bound state's handler holds the covers observer only while the view is in a
 * window. The observer copies movie and episode covers into the adapter. The adapter is built
 * lazily during inflation, and its click handler reads laneState at click time. A feature toggle
 * picks the navigation path: directions built from a MediaPlayerKey, or a playback nav action.
 */
package de.renmezo.playerpluggable.testapp.home.view.resume

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.apollo.Cover
import de.renmezo.playerpluggable.testapp.apollo.EpisodeCover
import de.renmezo.playerpluggable.testapp.apollo.MovieCover
import de.renmezo.playerpluggable.testapp.apollo.TrackableCover
import de.renmezo.playerpluggable.testapp.detail.movie.MoviePlaybackEvents
import de.renmezo.playerpluggable.testapp.home.HomeRoutes
import de.renmezo.playerpluggable.testapp.home.lane.LaneState
import de.renmezo.playerpluggable.testapp.home.view.ViewStateHelper
import de.renmezo.playerpluggable.testapp.mediaplayer.MediaPlayerKey
import de.renmezo.playerpluggable.testapp.navigation.NavControllerFinder
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.video.playback.VideoPlaybackEvent
import de.renmezo.playerpluggable.testapp.widget.CardSnapHelper
import de.renmezo.playerpluggable.testapp.widget.LaneItemDecoration
import de.renmezo.playerpluggable.testapp.widget.SessionRegistry
import de.renmezo.pluggable.core.CollectionUtils
import de.renmezo.pluggable.core.data.AssetContentType
import de.renmezo.pluggable.core.data.Video
import de.renmezo.pluggable.core.data.VasId
import de.renmezo.pluggable.features.toggles.FeatureToggles
import de.renmezo.shared.ui.binding.Bindable
import de.renmezo.shared.layout.CardSizeCalculator
import de.renmezo.shared.color.ColorResolver
import de.renmezo.tracking.segment.events.LaneSelectedEvent
import kotlinx.android.synthetic.main.view_resume_lane.view.*

import io.jentz.winter.f
import io.jentz.winter.s

/**
 * Bindable lets a lane list feed this view a ResumeLaneState together with the lane's position.
 * JvmOverloads generates the constructor overloads that layout inflation calls.
 */
class ResumeLaneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Bindable<ResumeLaneState> {

    /**
     * Both lambdas start as no-ops, so attaching before the first bind registers nothing. bind
     * replaces both.
     */
    private var onDetach: () -> Unit = {}
    private var onAttach: () -> Unit = {}
    /**
     * First read in onFinishInflate, after construction has run, so the injected fields that
     * createAdapter uses are already set.
     */
    private val adapter: ResumeLaneAdapter by lazy { createAdapter() }
    // Dependencies are resolved from the injection graph when the view is constructed.
    private val navigator: Navigator = s.a.a(this).b(f(Navigator::class.java, null)).a(Unit) as Navigator
    private val colorResolver: ColorResolver = s.a.a(this).b(f(ColorResolver::class.java, null)).a(Unit) as ColorResolver
    private val sessionRegistry: SessionRegistry = s.a.a(this).b(f(SessionRegistry::class.java, null)).a(Unit) as SessionRegistry
    private val featureToggles: FeatureToggles = s.a.a(this).b(f(FeatureToggles::class.java, null)).a(Unit) as FeatureToggles
    /**
     * The RecyclerView and the save and restore helpers share this one instance, so a restored
     * scroll position is applied to the manager that actually lays out the cards.
     */
    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * position is the zero-based index of this lane in its parent list. It is stored unchanged and
     * shifted only when a tracking event is built.
     */
    override fun bind(state: ResumeLaneState, position: Int) {
        val resumeLaneState = state
        header_resume_lane.setTitle(resumeLaneState.lane.title)
        header_resume_lane.contentDescription = resumeLaneState.lane.contentDescription.value
        // Kept for the click handler, which reads it when a tap happens, so a tap reports the lane
        // most recently bound.
        laneState = LaneState(
            title = resumeLaneState.lane.title,
            contentDescription = resumeLaneState.lane.contentDescription.value,
            position = position
        )
        // Removes the observer from the previous state's handler before the lambdas are replaced.
        // Without this, a recycled view would keep receiving the old lane's covers.
        if (isAttachedToWindow) onDetach()
        onDetach = { resumeLaneState.handler.onDetach(coversObserver) }
        onAttach = { resumeLaneState.handler.onAttach(coversObserver) }
        // If the view is already attached, it registers now, because onAttachedToWindow will not
        // fire again for this bind.
        if (isAttachedToWindow) onAttach()
    }

    /**
     * Wraps the superclass state together with the layout manager's scroll state.
     */
    override fun onSaveInstanceState(): Parcelable? {
        return ViewStateHelper.saveState(
            superState = super.onSaveInstanceState(),
            layoutManager = layoutManager
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state that is not a Bundle did not come from onSaveInstanceState above, so it goes
        // straight to the superclass.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        // The superclass gets its unwrapped state first, and then the layout manager's scroll
        // state is applied.
        super.onRestoreInstanceState(ViewStateHelper.restoreSuperState(savedState = state))
        ViewStateHelper.restoreState(savedState = state, view = this, layoutManager = layoutManager)
    }

    /**
     * Runs once the child views exist, so the synthetic view references can be used here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The same offset spaces the cards and aligns the snap, which keeps snap points in line
        // with the decoration.
        val margin = resources.getDimensionPixelOffset(R.dimen.lane_card_offset)
        val snapHelper = CardSnapHelper(margin)
        resume_lane_recycler_view.addItemDecoration(LaneItemDecoration(margin = margin))
        resume_lane_recycler_view.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(resume_lane_recycler_view)
        // Reading adapter here creates it through the lazy delegate.
        resume_lane_recycler_view.adapter = adapter
    }

    // Only movie and episode covers are shown in this lane.
    private val coversObserver = Observer<List<Cover>> {
        // orEmpty() treats a null list as empty, which clears the lane. The filtered covers go
        // into the adapter's existing items list instead of a new list, and refresh() then redraws
        // the cards.
        CollectionUtils.replaceAll(adapter.items, it.orEmpty().filter { it is MovieCover || it is EpisodeCover })
        adapter.refresh()
    }

    /**
     * Null until the first bind. A tap before then sends null lane title, number and description.
     */
    private var laneState: LaneState? = null

    private fun createAdapter(): ResumeLaneAdapter {
        // The width is computed first and then passed in to get the full card size.
        val cardWidth = CardSizeCalculator(context).width
        val cardSize = CardSizeCalculator(context = context, cardWidth = cardWidth).size
        val clickHandler: (TrackableCover, Int) -> Unit = clickHandler@{ cover, position ->
            val laneTitle = laneState?.title
            // Turns the zero-based position into a one-based lane number: position 0 is reported
            // as lane 1. The value is null while laneState is unset.
            val laneNumber = laneState?.position?.inc()
            val laneContentDescription = laneState?.contentDescription
            val elementTitle = cover.title
            val elementId = cover.id
            val elementPosition = position
            // Any cover that is neither a movie nor an episode returns early, with no tracking and
            // no navigation.
            val trackingEvent = when (cover) {
                is EpisodeCover -> {
                    // Episode events also carry the subtitle, season and episode number. For
                    // genres, joinToString uses ", ", so ["Drama", "Crime"] becomes "Drama,
                    // Crime", and null genres stay null.
                    LaneSelectedEvent(
                        elementType = "episode",
                        elementId = elementId,
                        elementTitle = elementTitle,
                        elementSubtitle = cover.subtitle,
                        laneTitle = laneTitle,
                        laneNumber = laneNumber,
                        laneContentDescription = laneContentDescription,
                        elementPosition = elementPosition,
                        laneSource = "lane",
                        elementSeason = cover.seasonNumber,
                        elementEpisode = cover.number,
                        elementGenres = cover.genres?.joinToString()
                    )
                }
                is MovieCover -> {
                    LaneSelectedEvent(
                        elementType = "movie",
                        elementId = elementId,
                        elementTitle = elementTitle,
                        laneTitle = laneTitle,
                        laneNumber = laneNumber,
                        laneContentDescription = laneContentDescription,
                        elementPosition = elementPosition,
                        laneSource = "lane",
                        elementGenres = cover.genres?.joinToString()
                    )
                }
                else -> return@clickHandler
            }
            // When the toggle is on, navigation goes through a NavController with directions.
            // Otherwise it goes through a nav action.
            if (featureToggles.isEnabled(R.id.toggle_jetpack_navigation_enabled)) {
                when (cover) {
                    is EpisodeCover -> {
                        navigator.navigate(
                            navController = NavControllerFinder.find(this),
                            directions = HomeRoutes.create(
                                mediaPlayerKey = cover.run {
                                    // progress becomes 0L when the cover has none. filmCaseColor
                                    // passes the nullable vibrantColor to resolve, but
                                    // vibrantColor itself falls back to the resolver's default
                                    // color.
                                    MediaPlayerKey(
                                        video = Video(VasId.parse(playableId)),
                                        progress = progress?.positionMs ?: 0L,
                                        filmCaseColor = colorResolver.resolve(vibrantColor),
                                        vibrantColor = vibrantColor ?: colorResolver.defaultColor(),
                                        title = subtitle,
                                        seasonNumber = seasonNumber,
                                        episodeNumber = this.number,
                                        logoImageUrl = artLogoImageUrl,
                                        assetContentType = AssetContentType.EPISODE
                                    )
                                }
                            ),
                            trackingEvent = trackingEvent
                        )
                    }
                    is MovieCover -> {
                        navigator.navigate(
                            navController = NavControllerFinder.find(this),
                            directions = HomeRoutes.create(
                                mediaPlayerKey = cover.run {
                                    // Same as the episode key, but without title, season or
                                    // episode number.
                                    MediaPlayerKey(
                                        video = Video(VasId.parse(playableId)),
                                        progress = progress?.positionMs ?: 0L,
                                        filmCaseColor = colorResolver.resolve(vibrantColor),
                                        vibrantColor = vibrantColor ?: colorResolver.defaultColor(),
                                        logoImageUrl = artLogoImageUrl,
                                        assetContentType = AssetContentType.MOVIE
                                    )
                                }
                            ),
                            trackingEvent = trackingEvent
                        )
                    }
                }
            } else {
                // On this path the tracking event is passed along with the action, just as it is
                // with directions.
                navigator.navigate(
                    navAction = when (cover) {
                        is EpisodeCover -> {
                            cover.run {
                                // Unlike the MediaPlayerKey path, no vibrantColor is passed here.
                                VideoPlaybackEvent(
                                    video = Video(VasId.parse(playableId)),
                                    progress = progress?.positionMs ?: 0L,
                                    filmCaseColor = colorResolver.resolve(vibrantColor),
                                    title = subtitle,
                                    seasonNumber = seasonNumber,
                                    episodeNumber = number,
                                    logoImageUrl = artLogoImageUrl,
                                    assetContentType = AssetContentType.EPISODE
                                )
                            }
                        }
                        is MovieCover -> {
                            cover.run {
                                // Movies pass playableId as the raw filmId instead of parsing it
                                // into a VasId.
                                MoviePlaybackEvents.PlaybackEvent(
                                    filmId = playableId,
                                    progress = progress?.positionMs ?: 0L,
                                    filmCaseColor = colorResolver.resolve(vibrantColor),
                                    logoImageUrl = artLogoImageUrl,
                                    assetContentType = AssetContentType.MOVIE
                                )
                            }
                        }
                        else -> return@clickHandler
                    },
                    trackingEvent = trackingEvent
                )
            }
        }
        // The adapter gets the resolver and registry injected into this view, and every tap runs
        // through clickHandler.
        return ResumeLaneAdapter(
            cardSize = cardSize,
            colorResolver = colorResolver,
            sessionRegistry = sessionRegistry,
            clickHandler = clickHandler
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs the lambda set by the latest bind, or does nothing if bind has not been called.
        onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the observer from the handler so a detached view stops getting cover updates.
        onDetach()
    }

}
