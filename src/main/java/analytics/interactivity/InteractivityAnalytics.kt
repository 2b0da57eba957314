/*
 * Turns interactivity UI moments into named analytics events with property maps and pushes them
 * through AnalyticsTracker. These moments are ad clicks and impressions, option and confirm taps,
 * the start and finish of a flow, and screen views. The screen-based calls share
 * buildScreenProperties, which flattens the show, entry point, flow and product identifiers of an
 * InteractionScreenState into strings. trackScreenView picks a screen name for each state subtype
 * and sends nothing for preparation or unlisted states. Option and confirm clicks reduce each
 * Dimension to one label and send nothing when the selection is empty.
 */
package analytics.interactivity

import app.screen2.InteractionScreenState
import app.screen2.InteractionScreenState.CommentScreenState
import app.screen2.InteractionScreenState.PrepareScreenState
import app.screen2.InteractionScreenState.RaffleScreenState
import app.screen2.InteractionScreenState.ResultScreenState
import app.screen2.InteractionScreenState.SurveyVotingScreenState
import app.screen2.InteractionScreenState.VideoBattleVotingScreenState
import app.screen2.InteractionScreenState.VideoBoxesVotingScreenState
import app.screen2.InteractionScreenState.VideoIntroScreenState
import app.screen2.InteractionScreenState.VideoOutroScreenState
import de.ixviren.interactivity.eve.model.AdJson
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.model.FlowGroupTeaser
import de.ixviren.logger.delegateFor

object InteractivityAnalytics
{
    private val logger by delegateFor("InteractivityAnalytics")

    /* **********************************************************************************************
     * Public API
     * */
    fun trackAdClick(ad: AdJson)
    {
        // Uses the same two property keys as trackAdImpression; only the event name differs.
        AnalyticsTracker.trackEvent(
            eventName = "Ad Click",
            properties = mapOf(
                "adPartner" to ad.identifier,
                "targetUrl" to ad.url
            )
        )
    }

    fun trackAdImpression(ad: AdJson)
    {
        AnalyticsTracker.trackEvent(
            eventName = "Ad Impression",
            properties = mapOf(
                "adPartner" to ad.identifier,
                "targetUrl" to ad.url
            )
        )
    }

    // Shares its property layout with the started event; stepType only matters when the entry
    // point has no type of its own.
    fun trackInteractivityFinished(
        state: InteractionScreenState,
        stepType: String?
    ) {
        AnalyticsTracker.trackEvent(
            eventName = "Interactivity Finished",
            properties = buildScreenProperties(state, stepType)
        )
    }

    fun trackInteractivityStarted(
        state: InteractionScreenState,
        stepType: String?
    ) {
        // Logs the state and step type at warning level before the event is sent; when warning()
        // yields null, the message lambda is never built.
        logger.warning()?.log(null) { "InteractivityStarted $state ,, $stepType" }
        AnalyticsTracker.trackEvent(
            eventName = "Interactivity Started",
            properties = buildScreenProperties(state, stepType)
        )
    }

    fun trackOptionClick(dimensions: List<Dimension>) {
        // An empty selection sends no event at all.
        if (dimensions.isEmpty()) return

        // Each dimension falls back from label to icon to id, so one with no label but an icon
        // reports the icon; the list keeps selection order.
        val labels = dimensions.map { dimension ->
            dimension.label ?: dimension.icon ?: dimension.id
        }

        AnalyticsTracker.trackEvent(
            eventName = "Interactivity Option Click",
            properties = mapOf("interactivityOption" to labels)
        )
    }

    // Voting, result, comment and raffle screens pass the step's own type as the fallback
    // interactivity type, while intro and outro pass the fixed types "info" and "thankYou". All
    // three voting variants report the same screen name, "Interactivity Options".
    fun trackScreenView(screen: InteractionScreenState) {
        when (screen)
        {
            is VideoBattleVotingScreenState ->
            {
                AnalyticsTracker.trackScreen(
                    screenName = "Interactivity Options",
                    properties = buildScreenProperties(screen, screen.step.type)
                )
            }

            is VideoBoxesVotingScreenState ->
            {
                AnalyticsTracker.trackScreen(
                    screenName = "Interactivity Options",
                    properties = buildScreenProperties(screen, screen.step.type)
                )
            }

            is VideoIntroScreenState ->
            {
                AnalyticsTracker.trackScreen(
                    screenName = "Interactivity Info",
                    properties = buildScreenProperties(screen, "info")
                )
            }

            is PrepareScreenState ->
            {
                // Not tracked
            }

            is ResultScreenState ->
            {
                AnalyticsTracker.trackScreen(
                    screenName = "Interactivity Result",
                    properties = buildScreenProperties(screen, screen.step.type)
                )
            }

            is SurveyVotingScreenState ->
            {
                AnalyticsTracker.trackScreen(
                    screenName = "Interactivity Options",
                    properties = buildScreenProperties(screen, screen.step.type)
                )
            }

            is CommentScreenState ->
            {
                AnalyticsTracker.trackScreen(
                    screenName = "Interactivity Comment",
                    properties = buildScreenProperties(screen, screen.step.type)
                )
            }

            is RaffleScreenState ->
            {
                AnalyticsTracker.trackScreen(
                    screenName = "Interactivity Raffle",
                    properties = buildScreenProperties(screen, screen.step.type)
                )
            }

            is VideoOutroScreenState ->
            {
                AnalyticsTracker.trackScreen(
                    screenName = "Interactivity Thank You",
                    properties = buildScreenProperties(screen, "thankYou")
                )
            }
            else                     ->
            {
                // Not tracked
            }
        }
    }

    fun trackConfirmClick(
        dimensions: List<Dimension>,
        entryPoint: FlowGroupTeaser?,
        stepType: String?
    ) {
        if (dimensions.isEmpty()) return

        val labels = dimensions.map { dimension ->
            dimension.label ?: dimension.icon ?: dimension.id
        }

        // As in buildScreenProperties, the entry point's type takes precedence over stepType, but
        // the last fallback here is a single space rather than an empty string.
        val actualStepType = entryPoint?.type
            ?: stepType
            ?: " "

        AnalyticsTracker.trackEvent(
            eventName = "Interactivity Confirm Click",
            properties = mapOf(
                "interactivityOption" to labels,
                "interactivityType" to actualStepType
            )
        )
    }

    /* **********************************************************************************************
     * Private Implementation
     * */
    private fun buildScreenProperties(
        screen: InteractionScreenState,
        currentStepType: String?
    ): Map<String, String> {
        // Every value is a String: nullable fields become "", and interactivityType falls back
        // from entryPoint.type to currentStepType to "". For example, a null entry point type with
        // currentStepType "survey" yields "survey". groupId and productId are copied as they are.
        return mapOf(
            "formatId" to (screen.tvShowId ?: ""),
            "formatTitle" to (screen.tvShowTitle ?: ""),
            "interactivityId" to (screen.entryPoint.id ?: ""),
            "interactivityQuestion" to (screen.entryPoint.label ?: ""),
            "interactivityType" to (screen.entryPoint.type ?: currentStepType ?: ""),
            "interactivityFlowId" to screen.groupId,
            "interactivityProductId" to screen.productId
        )
    }
}
