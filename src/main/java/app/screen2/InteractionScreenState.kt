/*
 * Models every screen an interaction flow can show as one sealed, parcelable state type. Each
 * subclass holds its own screen data, mostly a typed step object, and hands the base class the
 * shared identifiers. For step-backed screens, stepId, interactionId and interactionTitle are read
 * from the step. The video intro, video outro and prepare screens instead take them from explicit
 * parameters or a constant. Every subclass shown passes visible as false, and since none is a data
 * class, only CommentScreenState compares by content while the rest compare by reference.
 */
package app.screen2

import android.os.Parcelable
import de.ixviren.interactivity.eve.model.AdJson
import de.ixviren.interactivity.eve.model.AudioSignature
import de.ixviren.interactivity.eve.model.CommentStep
import de.ixviren.interactivity.eve.model.CtaJson
import de.ixviren.interactivity.eve.model.FlowGroupTeaser
import de.ixviren.interactivity.eve.model.FreetextStep
import de.ixviren.interactivity.eve.model.GeneralScoreStep
import de.ixviren.interactivity.eve.model.GuessingStep
import de.ixviren.interactivity.eve.model.LeaderboardStep
import de.ixviren.interactivity.eve.model.LegalLink
import de.ixviren.interactivity.eve.model.LobbyStep
import de.ixviren.interactivity.eve.model.LogoJson
import de.ixviren.interactivity.eve.model.RaffleStep
import de.ixviren.interactivity.eve.model.ResultStep
import de.ixviren.interactivity.eve.model.SurveyVotingStep
import de.ixviren.interactivity.eve.model.TransitionJson
import de.ixviren.interactivity.eve.model.VideoBattleVotingStep
import de.ixviren.interactivity.eve.model.VideoBoxesVotingStep
import de.ixviren.interactivity.eve.model.VideoInfoStep
import de.ixviren.interactivity.eve.model.VideoJson
import kotlinx.parcelize.Parcelize

/**
 * Fields shared by all screens. Each subclass redeclares most of them as constructor properties,
 * so Parcelize writes them, and passes the same values up here. Values a subclass does not
 * redeclare, such as stepId on step-backed screens, are rebuilt from the step when a parcel is
 * read back, because restoring calls the constructor again. No subclass overrides visible, so it
 * is always false.
 */
sealed class InteractionScreenState(
    open val groupId: String,
    open val stepIdNumeric: Long,
    open val stepId: String,
    open val tvShowId: String?,
    open val tvShowTitle: String?,
    open val visible: Boolean,
    open val interactionId: String,
    open val interactionTitle: String,
    open val productId: String,
    open val entryPoint: FlowGroupTeaser,
) : Parcelable {

    /**
     * Intro screen built from flat fields rather than a step object, so stepId, interactionId and
     * interactionTitle arrive as parameters. Compared with VideoOutroScreenState it also carries a
     * logo, a background-loop flag, a layout type and legal links. Any of its nullable fields may
     * be absent.
     */
    @Parcelize
    class VideoIntroScreenState(
        override val stepId: String,
        override val groupId: String,
        override val stepIdNumeric: Long,
        val isThankYou: Boolean,
        val title: String?,
        val subtitle: String?,
        val cta: CtaJson?,
        val image: String?,
        val ad: AdJson?,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        val backgroundVideo: VideoJson?,
        val type: String?,
        override val interactionId: String,
        override val interactionTitle: String,
        val transitions: List<TransitionJson>,
        val logo: LogoJson?,
        val loopBackgroundVideo: Boolean?,
        val layoutType: String?,
        val links: List<LegalLink>?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, stepId,
        tvShowId, tvShowTitle, false, interactionId,
        interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * Lobby screen whose ids and title come from the step. It also keeps an optional
     * audioSignature next to the step, which is parcelled with it.
     */
    @Parcelize
    class LobbyScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: LobbyStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        val audioSignature: AudioSignature?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * Has no step object, so the base stepId is the constant "prepare", id becomes interactionId,
     * and a null label becomes an empty interactionTitle. For example, id = "x" and label = null
     * give interactionId "x" and interactionTitle "".
     */
    @Parcelize
    class PrepareScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        override val productId: String,
        val id: String,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        val label: String?,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, "prepare",
        tvShowId, tvShowTitle, false, id,
        label ?: "", productId, entryPoint
    ), Parcelable

    /**
     * Wraps a VideoBattleVotingStep; stepId, interactionId and interactionTitle are read from it
     * at construction time.
     */
    @Parcelize
    class VideoBattleVotingScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: VideoBattleVotingStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * Same step-based pattern as the other screens, but with content equality defined below. Two
     * instances built from equal inputs therefore count as the same state, unlike the other
     * subclasses.
     */
    @Parcelize
    class CommentScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: CommentStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable {
        // Equality ignores entryPoint.
        override fun equals(other: Any?): Boolean {
            // The exact class check runs before the cast, so the cast cannot fail. Because the
            // class is final, no subclass instance can pass this check.
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as CommentScreenState
            if (groupId != other.groupId) return false
            if (stepIdNumeric != other.stepIdNumeric) return false
            // Comparing step also covers the base stepId, interactionId and interactionTitle,
            // since all three are read from it. The visible flag needs no check because it is
            // always false.
            if (!step.equals(other.step)) return false
            if (tvShowId != other.tvShowId) return false
            if (tvShowTitle != other.tvShowTitle) return false
            if (productId != other.productId) return false
            return true
        }

        /**
         * Hashes exactly the fields equals compares, in the same order, using a multiplier of 31,
         * so equal states always get equal hashes. A null tvShowId or tvShowTitle contributes 0,
         * and entryPoint is left out to match equals.
         */
        override fun hashCode(): Int {
            var result = groupId.hashCode()
            result = 31 * result + stepIdNumeric.hashCode()
            result = 31 * result + step.hashCode()
            result = 31 * result + (tvShowId?.hashCode() ?: 0)
            result = 31 * result + (tvShowTitle?.hashCode() ?: 0)
            result = 31 * result + productId.hashCode()
            return result
        }
    }

    /**
     * Free-text screen; its ids and title come from the FreetextStep.
     */
    @Parcelize
    class FreetextScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: FreetextStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * Guessing screen; its ids and title come from the GuessingStep.
     */
    @Parcelize
    class GuessingScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: GuessingStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * Video info screen; its ids and title come from the VideoInfoStep.
     */
    @Parcelize
    class VideoInfoScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: VideoInfoStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * Outro counterpart of VideoIntroScreenState with the same flat fields, except logo,
     * loopBackgroundVideo, layoutType and links. Its stepId, interactionId and interactionTitle
     * are likewise passed in directly.
     */
    @Parcelize
    class VideoOutroScreenState(
        override val stepId: String,
        override val groupId: String,
        override val stepIdNumeric: Long,
        val isThankYou: Boolean,
        val title: String?,
        val subtitle: String?,
        val cta: CtaJson?,
        val image: String?,
        val ad: AdJson?,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        val backgroundVideo: VideoJson?,
        val type: String?,
        override val interactionId: String,
        override val interactionTitle: String,
        val transitions: List<TransitionJson>,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, stepId,
        tvShowId, tvShowTitle, false, interactionId,
        interactionTitle, productId, entryPoint
    ), Parcelable

    @Parcelize
    class VideoBoxesVotingScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: VideoBoxesVotingStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable {
        /**
         * Prints only the step's title and copy, so neither the ids nor entryPoint appear in any
         * output built from this.
         */
        override fun toString(): String {
            return "VideoBoxVotingScreenState: ${step.title} - ${step.copy}"
        }
    }

    /**
     * Results screen whose data is a GeneralScoreStep, with ids and title read from it as on the
     * other step-based screens.
     */
    @Parcelize
    class VideoBoxesResultsScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: GeneralScoreStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable {
        /**
         * Like the voting screen's toString, this shows only the step's title and copy.
         */
        override fun toString(): String {
            return "VideoBoxesResultsState: ${step.title} - ${step.copy}"
        }
    }

    /**
     * Raffle screen; its ids and title come from the RaffleStep.
     */
    @Parcelize
    class RaffleScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: RaffleStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * Leaderboard screen; its ids and title come from the LeaderboardStep.
     */
    @Parcelize
    class LeaderboardScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: LeaderboardStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * Result screen; its ids and title come from the ResultStep.
     */
    @Parcelize
    class ResultScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: ResultStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable

    /**
     * isHorizontal is stored beside the step rather than read from it, so whoever builds the state
     * chooses the value. It is parcelled along with the other constructor properties.
     */
    @Parcelize
    class SurveyVotingScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: SurveyVotingStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        val isHorizontal: Boolean,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser,
    ) : InteractionScreenState(
        groupId, stepIdNumeric, step.id,
        tvShowId, tvShowTitle, false, step.interactionId,
        step.interactionTitle, productId, entryPoint
    ), Parcelable
}
