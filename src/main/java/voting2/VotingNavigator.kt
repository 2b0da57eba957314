/*
 * Turns a server flow step plus its Interaction into a list of screen states and moves an index
 * through them. Page changes, start, finish and failure go back to the owner through four
 * callbacks. updateSteps replaces the list: the first build prepends a prepare screen and tracks
 * the interactivity start, while later builds hold only the new step and track a screen view.
 * Every step screen gets a numeric id from resolveId, which keeps the number when the step at the
 * current index is rebuilt with the same string id. goToNextStep advances the index, or reports
 * the end when no step follows.
 */
package voting2

import analytics.interactivity.InteractivityAnalytics
import logging.Logger
import logging.loggerDelegate
import logging.logWarning
import app.nonfatal.ErrorReportRegistry
import app.screen2.InteractionScreenState
import app.screen2.InteractionScreenState.CommentScreenState
import app.screen2.InteractionScreenState.FreetextScreenState
import app.screen2.InteractionScreenState.GuessingScreenState
import app.screen2.InteractionScreenState.LeaderboardScreenState
import app.screen2.InteractionScreenState.LobbyScreenState
import app.screen2.InteractionScreenState.PrepareScreenState
import app.screen2.InteractionScreenState.RaffleScreenState
import app.screen2.InteractionScreenState.ResultScreenState
import app.screen2.InteractionScreenState.SurveyVotingScreenState
import app.screen2.InteractionScreenState.VideoBattleVotingScreenState
import app.screen2.InteractionScreenState.VideoBoxesResultsScreenState
import app.screen2.InteractionScreenState.VideoBoxesVotingScreenState
import app.screen2.InteractionScreenState.VideoInfoScreenState
import app.screen2.InteractionScreenState.VideoIntroScreenState
import app.screen2.InteractionScreenState.VideoOutroScreenState
import de.ixviren.interactivity.eve.model.BattleVotingStep
import de.ixviren.interactivity.eve.model.CommentStep
import de.ixviren.interactivity.eve.model.FlowStep
import de.ixviren.interactivity.eve.model.FreetextStep
import de.ixviren.interactivity.eve.model.GeneralScoreStep
import de.ixviren.interactivity.eve.model.GuessingStep
import de.ixviren.interactivity.eve.model.InfoStep
import de.ixviren.interactivity.eve.model.LeaderboardStep
import de.ixviren.interactivity.eve.model.LobbyStep
import de.ixviren.interactivity.eve.model.PlayersScoreStep
import de.ixviren.interactivity.eve.model.RaffleStep
import de.ixviren.interactivity.eve.model.ResultStep
import de.ixviren.interactivity.eve.model.SurveyVotingStep
import de.ixviren.interactivity.eve.model.ThankYouStep
import de.ixviren.interactivity.eve.model.VideoBattleVotingStep
import de.ixviren.interactivity.eve.model.VideoBoxesResultsStep
import de.ixviren.interactivity.eve.model.VideoBoxesVotingStep
import de.ixviren.interactivity.eve.model.VideoInfoStep
import feedback2.AgreeResult
import feedback2.ErrorState
import feedback2.Interaction

/**
 * gotoPageCallback receives the index just moved to; votingStartedCallback receives a possibly
 * null background audio URL; votingFailedCallback receives the mapped ErrorState.
 */
class VotingNavigator(private val gotoPageCallback: (Int) -> Unit,
                      private val votingStartedCallback: (String?) -> Unit,
                      private val votingFinishedCallback: () -> Unit,
                      private val votingFailedCallback: (feedback2.ErrorState) -> Unit) {

    companion object

    /**
     * Starts at 0, the prepare screen on the first build. updateSteps does not reset it; resolveId
     * clamps it into the range of the list it reads.
     */
    private var currentIndex = 0

    /**
     * Replaced wholesale by updateSteps; its emptiness is how buildSteps tells the first build
     * from later ones.
     */
    private var steps: ArrayList<InteractionScreenState> = arrayListOf()

    private val logger by loggerDelegate()
    /**
     * Maps a step's string id to the numeric id handed out for it; a later reassignment of the
     * same string overwrites the entry.
     */
    private val interactionIds = mutableMapOf<String, Long>()
    /**
     * Starts at 1, so resolveId never hands out 0, the number used by the prepare screen.
     */
    private var nextId: Long = 1

    /**
     * Null before any updateSteps, or whenever the index lies past the end of the list.
     */
    val currentStep: InteractionScreenState?
        get() = steps.getOrNull(currentIndex)

    /**
     * Tracks the finish against the current screen if one exists, then reports the end without
     * moving the index.
     */
    fun closeVoting() {
        currentStep?.also {
            InteractivityAnalytics.trackInteractivityFinished(it, null)
        }

        votingFinishedCallback.invoke()
    }

    fun goToNextStep() {
        if (hasNextStep()) {
            // The pre-increment passes the new index: with three steps at index 1, the callback
            // gets 2.
            gotoPageCallback.invoke(++currentIndex)
        } else {
            // At the last index (2 of 3, since 3 < 3 fails) the voting is reported finished and
            // the index stays put.
            votingFinishedCallback.invoke()
            Logger.e("Invalid navigation. Can't go to next screen. Index $currentIndex")
        }
    }

    fun notifyVotingStarted(interaction: Interaction) {
        // Only forwards the audio URL; no tracking and no index change happen here.
        votingStartedCallback.invoke(interaction.backgroundAudioUrl)
    }

    private fun hasNextStep(): Boolean {
        return currentIndex + 1 < steps.size
    }

    fun canGoBack(): Boolean {
        // Needs both a following step and an index above 1. With four steps, index 2 gives true,
        // while index 1 and the last index 3 give false.
        return hasNextStep() && currentIndex > 1
    }

    fun handleError(result: AgreeResult?, retryCallback: (() -> Unit)?) {
        // Codes 37 and 33 map to the user-name and user-token errors, which carry the retry
        // callback. Any other code, or a null result, maps to UnknownError without a retry.
        val errorState = when (result?.errorCode) {
            37 -> ErrorState.UserNameRequiredError("Missing user name", retryCallback)
            33 -> ErrorState.UserTokenRequiredError("Missing user token", retryCallback)
            else -> ErrorState.UnknownError("Ups. Etwas ist schief gelaufen.")
        }
        votingFailedCallback(errorState)
        // Logs after the failure callback has run, including a null result.
        Logger.e("Error occurred: $result")
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in
     * navigation.
     */
    fun updateSteps(
            step: FlowStep,
            interaction: Interaction
    ): ArrayList<InteractionScreenState> {
        // buildSteps runs before this assignment, so it and resolveId still see the previous list.
        // That is how first-build detection and id reuse compare against the old state. If
        // createStepState throws, the old list stays in place.
        steps = ArrayList(buildSteps(step, interaction))
        return steps
    }

    private fun buildSteps(step: FlowStep,
                           interaction: Interaction
    ): List<InteractionScreenState> {
        // This local list shadows the field; this.steps below still means the previous list.
        val steps = mutableListOf<InteractionScreenState>()
        if (this.steps.isEmpty()) {
            // On the first build the prepare screen comes first, numbered 0, so the voting screen
            // sits at index 1.
            steps += PrepareScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = 0L,
                    productId = interaction.votingId,
                    id = interaction.id,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    label = interaction.teaser.label,
                    entryPoint = interaction.teaser
            )
        }
        val votingStepState = createStepState(step, interaction)
        steps += votingStepState
        if (this.steps.isEmpty()) {
            // The start of the interactivity is only tracked on the first build
            val type = votingStepState.entryPoint.type ?: step.type
            // A first build whose type is "results" does not send the started event; it logs a
            // warning and files a VotingException report instead.
            if (type == "results") {
                val message =
                        """
                    Avoiding sending incorrect interactivity started for interaction type $type event for $votingStepState and $step"
                """.trimIndent()
                logger.logWarning { message }
                ErrorReportRegistry.instance.report(VotingException(message))
            } else {
                logger.logWarning {
                    "Tracking interactivity started event with $type"
                }
                // The event gets step.type, not the resolved type tested above.
                InteractivityAnalytics.trackInteractivityStarted(votingStepState, step.type)
            }
        } else {
            // Later builds add no prepare screen, so first() is the new step's screen, tracked as
            // a screen view.
            steps.first().also(InteractivityAnalytics::trackScreenView)
        }
        return steps
    }

    /**
     * Maps each supported FlowStep subtype to its screen state. Every screen gets the interaction
     * id as groupId, votingId as productId and the teaser as entryPoint. when takes the first
     * matching branch, and resolveId is called once per built screen.
     */
    private fun createStepState(each: FlowStep, interaction: Interaction): InteractionScreenState = when (each) {
        is ResultStep -> {
            ResultScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is BattleVotingStep -> {
            SurveyVotingScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each as SurveyVotingStep,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    isHorizontal = each.layoutType.equals("horizontal"),
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is SurveyVotingStep -> {
            SurveyVotingScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    isHorizontal = each.layoutType.equals("horizontal"),
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is GuessingStep -> {
            GuessingScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is VideoBattleVotingStep -> {
            VideoBattleVotingScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser,
            )
        }
        is VideoBoxesVotingStep -> {
            VideoBoxesVotingScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser,
            )
        }
        is InfoStep -> {
            // Info steps reuse the intro screen with isThankYou false and no ad. Only this branch
            // passes logo, background-video looping, layoutType and links.
            VideoIntroScreenState(
                    stepId = each.id,
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    isThankYou = false,
                    title = each.title,
                    subtitle = each.copy,
                    cta = each.cta,
                    image = each.image?.url,
                    ad = null,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    backgroundVideo = each.backgroundVideo,
                    type = each.type,
                    interactionId = each.interactionId,
                    interactionTitle = each.interactionTitle,
                    transitions = each.transitions,
                    logo = each.logo,
                    loopBackgroundVideo = each.loopBackgroundVideo,
                    layoutType = each.layoutType,
                    links = each.links,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is ThankYouStep -> {
            // Thank-you steps use the outro screen with isThankYou true and take the ad from the
            // step.
            VideoOutroScreenState(
                    stepId = each.id,
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    isThankYou = true,
                    title = each.title,
                    subtitle = each.copy,
                    cta = each.cta,
                    image = each.image?.url,
                    ad = each.ad,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    backgroundVideo = each.backgroundVideo,
                    type = each.type,
                    interactionId = each.interactionId,
                    interactionTitle = each.interactionTitle,
                    transitions = each.transitions,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is CommentStep -> {
            CommentScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is VideoBoxesResultsStep -> {
            // Video-box results are converted into a GeneralScoreStep so they share the results
            // screen with player scores below.
            VideoBoxesResultsScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = GeneralScoreStep.fromVideoBoxesResultsStep(each),
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser,
            )
        }
        is PlayersScoreStep -> {
            // Player scores are converted to the same GeneralScoreStep form and shown with the
            // same screen type.
            VideoBoxesResultsScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = GeneralScoreStep.fromPlayersScoreStep(each),
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser,
            )
        }
        is VideoInfoStep -> {
            VideoInfoScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is RaffleStep -> {
            RaffleScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is LobbyStep -> {
            // Lobby is the only screen given the interaction's audio signature.
            LobbyScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    audioSignature = interaction.audioSignature,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is FreetextStep -> {
            FreetextScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        is LeaderboardStep -> {
            LeaderboardScreenState(
                    groupId = interaction.id,
                    stepIdNumeric = resolveId(each.id),
                    step = each,
                    tvShowId = interaction.tvShowId,
                    tvShowTitle = interaction.header,
                    productId = interaction.votingId,
                    entryPoint = interaction.teaser
            )
        }
        else -> {
            // Any other step type fails the whole updateSteps call before resolveId runs.
            throw IllegalArgumentException("Illegal votingStepState passed $each")
        }
    }

    private fun resolveId(id: String): Long {
        // Clamps a stale index after the list has shrunk. With an empty list, 0 >= 0 sets it to
        // (-1).coerceAtLeast(0) = 0.
        if (currentIndex >= steps.size) currentIndex = (steps.size - 1).coerceAtLeast(0)
        val currentStep = steps.getOrNull(currentIndex)
        // The id is reused only when the step at the current index has this same stepId and a
        // number was already assigned; containsKey guarantees the !! finds a value. Example: the
        // first build assigns "a" = 1. Rebuilding "a" while it is current returns 1 again, and a
        // new "b" gets 2.
        if (currentStep?.stepId == id && interactionIds.containsKey(id)) return interactionIds[id]!!

        // The post-increment stores the current counter and then bumps it, so ids rise 1, 2, 3
        // across the navigator's life.
        interactionIds[id] = nextId++
        return interactionIds[id]!!
    }

}
