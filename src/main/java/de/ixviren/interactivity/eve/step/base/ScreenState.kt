/*
 * Describes, as immutable values, each kind of screen that a step of an interactive flow can show.
 * Each screen kind is one sealed subclass, so a `when` over ScreenState can be exhaustive. Most
 * subclasses wrap one model step object and take the step id, interaction id and interaction title
 * from it. InfoState and ThankYouState take those values as flat fields, and PrepareState fixes
 * its step id. Every subclass is @Parcelize, so it can travel through a Parcel or Bundle, and each
 * passes visible = false to the base.
 */
package de.ixviren.interactivity.eve.step.base

import android.os.Parcel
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
 * Base class holding the identifiers that all screens share. Each subclass overrides the open vals
 * with its own constructor properties, so reads through a ScreenState reference return the
 * subclass values, while the base still stores its own copies. The class declares Parcelable
 * without implementing it. The Parcelize plugin generates writeToParcel and the CREATOR for each
 * subclass from that subclass's primary constructor only, so any value the base needs after
 * unparcelling must come in through a subclass constructor property.
 */
sealed class ScreenState(
    open val groupId: String,
    open val stepIdNumeric: Long,
    open val stepId: String,
    open val tvShowId: String?,
    open val tvShowTitle: String?,
    private val visible: Boolean,
    private val interactionId: String,
    private val interactionTitle: String,
    open val productId: String,
    open val entryPoint: FlowGroupTeaser
) : Parcelable {

    /**
     * Screen built from flat values instead of a model step. The caller supplies stepId,
     * interactionId and interactionTitle directly, and they go to the base unchanged. Private
     * constructor properties such as thankYou, ad, type, logo and loopBackgroundVideo are still
     * parcelled, because Parcelize covers every primary constructor property whatever its
     * visibility. The nullable fields may be null, and transitions is non-null but may be empty.
     */
    @Parcelize
    class InfoState(
        override val stepId: String,
        override val groupId: String,
        override val stepIdNumeric: Long,
        private val thankYou: Boolean,
        val title: String?,
        val subtitle: String?,
        val cta: CtaJson?,
        val image: String?,
        private val ad: AdJson?,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        val backgroundVideo: VideoJson?,
        private val type: String?,
        private val interactionId: String,
        private val interactionTitle: String,
        val transitions: List<TransitionJson>,
        private val logo: LogoJson?,
        private val loopBackgroundVideo: Boolean?,
        val layoutType: String?,
        val links: List<LegalLink>?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = stepId,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = interactionId,
        interactionTitle = interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * Screen that has no model step behind it. Its stepId is always the fixed "prepare", so two
     * PrepareStates share a step id and differ only in stepIdNumeric or their other fields. id
     * becomes the interaction id. A null label is replaced by an empty string, because the base
     * requires a non-null interactionTitle.
     */
    @Parcelize
    class PrepareState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        override val productId: String,
        private val id: String,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        private val label: String?,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = "prepare",
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = id,
        interactionTitle = label ?: "",
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * Shows the step-wrapping pattern that most later states repeat. stepId, interactionId and
     * interactionTitle are read from the step once, at construction, so the base always agrees
     * with the wrapped step. With no equals override, two RaffleStates built from equal data are
     * different by identity, and any comparison of states treats them as changed.
     */
    @Parcelize
    class RaffleState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: RaffleStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * Has the same step-wrapping shape as RaffleState, but with value equality. A newly built
     * CommentState for an unchanged step and unchanged show data therefore compares equal to the
     * previous one.
     */
    @Parcelize
    class CommentState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: CommentStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    ) {
        // entryPoint is left out of equality
        override fun equals(other: Any?): Boolean {
            // The same instance is always equal to itself, so the field checks are skipped.
            if (this === other) return true
            // Checks the exact runtime class, so null or any other ScreenState subclass is
            // unequal. Kotlin classes are final by default, so no subclass of CommentState can
            // pass this check.
            if (javaClass != other?.javaClass) return false

            // The cast cannot fail after the class check, and it gives typed access to the other
            // state's fields below.
            other as CommentState

            // Fields are compared one at a time, and the first mismatch returns false. Step
            // equality is whatever CommentStep.equals defines. stepId, interactionId and
            // interactionTitle need no check of their own, since they are derived from step.
            if (groupId != other.groupId) return false
            if (stepIdNumeric != other.stepIdNumeric) return false
            if (step != other.step) return false
            if (tvShowId != other.tvShowId) return false
            if (tvShowTitle != other.tvShowTitle) return false
            if (productId != other.productId) return false

            // Reached only when all six compared fields match. A state that differs only in
            // entryPoint still counts as equal.
            return true
        }

        // Hashes exactly the fields that equals compares, so equal states always get equal hashes.
        // entryPoint is left out here as well, which keeps that contract.
        override fun hashCode(): Int {
            var result = groupId.hashCode()
            // Each step multiplies the running result by 31 and adds the next field's hash. Int
            // overflow simply wraps around, which is harmless for a hash code.
            result = 31 * result + stepIdNumeric.hashCode()
            result = 31 * result + step.hashCode()
            // A null tvShowId adds 0, so in that case the result becomes exactly 31 times the
            // previous value.
            result = 31 * result + (tvShowId?.hashCode() ?: 0)
            result = 31 * result + (tvShowTitle?.hashCode() ?: 0)
            result = 31 * result + productId.hashCode()
            return result
        }
    }

    /**
     * Flat-field screen like InfoState, but without logo, layout type, loop flag or links, and
     * with ad public. thankYou stays private and is exposed read-only through isThankYou.
     */
    @Parcelize
    class ThankYouState(
        override val stepId: String,
        override val groupId: String,
        override val stepIdNumeric: Long,
        private val thankYou: Boolean,
        val title: String?,
        val subtitle: String?,
        val cta: CtaJson?,
        val image: String?,
        val ad: AdJson?,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        val backgroundVideo: VideoJson?,
        private val type: String?,
        private val interactionId: String,
        private val interactionTitle: String,
        val transitions: List<TransitionJson>,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = stepId,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = interactionId,
        interactionTitle = interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    ) {
        /**
         * Computed from thankYou on each read, so it adds no stored field and no extra parcelled
         * value.
         */
        val isThankYou: Boolean
            get() = thankYou
    }

    /**
     * Wraps a FreetextStep, and its identifiers come from the step as in RaffleState.
     */
    @Parcelize
    class FreetextState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: FreetextStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * Wraps a LeaderboardStep, and its identifiers come from the step as in RaffleState.
     */
    @Parcelize
    class LeaderboardState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: LeaderboardStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * UI State for a voting result
     */
    @Parcelize
    class VotingResultState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: ResultStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * State for surveys view
     */
    @Parcelize
    class VotingScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: SurveyVotingStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        val isHorizontal: Boolean,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * State for video boxes view
     */
    @Parcelize
    class VideoBoxVotingScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: VideoBoxesVotingStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    ) {
        // Replaces the default class-name-and-hash text with the step's title and copy. Ids and
        // show fields are not printed, so states for different groups can print the same text.
        override fun toString(): String {
            // String templates print a null value as "null", so a missing title or copy still
            // yields a string.
            return "VideoBoxVotingScreenState: ${step.title} - ${step.copy}"
        }
    }

    /**
     * State for video boxes results view
     */
    @Parcelize
    class VideoBoxesResultsState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: GeneralScoreStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    ) {
        /**
         * Uses the same text shape as VideoBoxVotingScreenState, with this class name, so logs can
         * tell result screens from voting screens.
         */
        override fun toString(): String {
            return "VideoBoxesResultsState: ${step.title} - ${step.copy}"
        }
    }

    /**
     * Wraps a VideoInfoStep, and its identifiers come from the step as in RaffleState.
     */
    @Parcelize
    class VideoInfoState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: VideoInfoStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * State for video battle voting
     */
    @Parcelize
    class BattleVideoVotingScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: VideoBattleVotingStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )

    /**
     * UI State for guessing/quiz logic
     */
    @Parcelize
    class GuessingScreenState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: GuessingStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )
    /**
     * Wraps a LobbyStep and also carries an optional audio signature, which may be null. The
     * signature is private but still written to the Parcel, because it is a primary constructor
     * property.
     */
    @Parcelize
    class LobbyState(
        override val groupId: String,
        override val stepIdNumeric: Long,
        val step: LobbyStep,
        override val tvShowId: String?,
        override val tvShowTitle: String?,
        private val audioSignature: AudioSignature?,
        override val productId: String,
        override val entryPoint: FlowGroupTeaser
    ) : ScreenState(
        groupId = groupId,
        stepIdNumeric = stepIdNumeric,
        stepId = step.id,
        tvShowId = tvShowId,
        tvShowTitle = tvShowTitle,
        visible = false,
        interactionId = step.interactionId,
        interactionTitle = step.interactionTitle,
        productId = productId,
        entryPoint = entryPoint
    )
}
