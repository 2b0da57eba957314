/*
 * Chooses and builds the handler for a lane from its type, mostly through injected factories.
 * Standard, sports, featured, recommendation, TV channel and genre lanes share one factory.
 * Watch-assistant handlers are constructed directly, and dummy lanes all get the one injected
 * instance. Interactivity and big teaser lanes give null while their feature flags are off. Any
 * other type is logged, reported and gives null, so callers must handle a null handler.
 */
package editorial.lane

import app.action.BraroRa
import app.lanes3.EditorialAction
import app.logging.untaggedLogger
import app.nonfatal.ErrorReportRegistry
import app.flags.FeatureFlag
import epg.model.Lane as Lane2
import epg.model.LaneType.*
import app.errors.UnsupportedLaneError
import app.screen.ScreenType
import kotlinx.coroutines.CoroutineScope
import app.features.FeatureFlags

/**
 * Takes [Lane2] and chooses proper [LaneHandler] which will handle the lane.
 */
class LaneHandlerRouter internal constructor(
    private val featureFlags: FeatureFlags,
    private val heroLaneHandlerFactory: HeroLanePresenter.Factory,
    private val standardLaneHandlerFactory: LaneCoverPresenter.Factory,
    private val selectionLaneHandlerFactory: JustLanePresenter.Factory,
    private val headerLaneHandlerFactory: HeaderLane.HeaderLaneFactory,
    private val highlightLaneHandlerFactory: HighlightLane.HighlightLaneFactory,
    private val interactivityLaneHandlerFactory: InteractivityLaneHandler.Factory,
    private val resumeLaneHandlerFactory: ResumeLaneHandler.Factory,
    private val liveLaneHandlerFactory: LiveEpgLane.LiveEpgLaneFactory,
    private val bookmarkLaneHandlerFactory: BookmarkLaneLoader.Factory,
    private val playlistLaneHandlerFactory: PlaylistLaneController.Factory,
    private val solreTraLaneHandlerFactory: SolreTraLaneLoader.Factory,
    private val dummyLaneHandler: DummyLaneLoader
) {

    private val logger by untaggedLogger()

    /**
     * Takes [Lane2] and returns appropriate [LaneHandler] for the Lane.
     */
    fun createHandler(
        lane: Lane2,
        coroutineScope: CoroutineScope,
        screenType: ScreenType,
        braroRa: BraroRa<EditorialAction>
    ): LaneHandler? = when (lane.type) {
        // Only the hero handler receives screenType and the coroutine scope. Only the big teaser
        // handler receives braroRa.
        HERO_LANE -> heroLaneHandlerFactory.create(lane, screenType, coroutineScope)
        STANDARD_LANE, SPORTS_TYPE_LANE, FEATURED_LANE, RECO_FOR_YOU_LANE, TV_CHANNEL_LANE, GENRE_LANE -> standardLaneHandlerFactory.create(lane)

        START_PERSONALISATION_SELECTION_LANE -> selectionLaneHandlerFactory.create(lane)
        HEADER_LANE -> headerLaneHandlerFactory.create(lane)
        HIGHLIGHT_LANE -> highlightLaneHandlerFactory.create(lane)

        // Either the mobile or the tablet flag enables the lane, and the flags are not matched
        // against the device here. With both off, null is returned without any report.
        INTERACTIVITY_LANE -> if (featureFlags.isEnabled(FeatureFlag.ENABLE_INTERACTIVITY_MOBILES) || featureFlags.isEnabled(FeatureFlag.ENABLE_INTERACTIVITY_TABLETS)) {
            interactivityLaneHandlerFactory.create(lane)
        } else null

        // A disabled flag returns null quietly, unlike unsupported types in the else branch.
        BIG_TEASER_LANE -> if (featureFlags.isEnabled(FeatureFlag.ENABLE_BIG_TEASER_LANE))
            solreTraLaneHandlerFactory.create(lane, braroRa)
        else null

        RESUME_LANE -> resumeLaneHandlerFactory.create(lane)
        LIVE_LANE -> liveLaneHandlerFactory.create(lane)
        BOOKMARK_LANE -> bookmarkLaneHandlerFactory.create(lane)
        PLAYLIST_LANE -> playlistLaneHandlerFactory.create(lane)
        WATCH_ASSISTANT_LANE -> WatchAssistantLaneHandler(lane)
        // Not created per call: every dummy lane gets this same object.
        DUMMY_LANE -> dummyLaneHandler
        else -> {
            // If activeSink() returns null nothing is logged, but the error is still reported.
            logger.activeSink()?.logError(null) { "Unsupported Lane type[${lane.type}], id[${lane.id}]" }
            ErrorReportRegistry.report(UnsupportedLaneError(lane))
            null
        }
    }

}
