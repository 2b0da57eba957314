/*
 * Serves as the base type for the steps of a flow. When Jackson reads a step, it looks at its
 * "type" value, uses the table of names to pick a concrete subclass, and fills that subclass from
 * the rest of the object. Subclasses override the open properties and pass them up to this
 * constructor.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import kotlinx.parcelize.Parcelize

/**
 * Names must match exactly, case included: "Ad" and "Battle" are capitalised, while "battles" and
 * "videobattles" are not. Both "boxes" and "battles" build a SurveyVotingStep, so only its type
 * value tells them apart.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSubTypes(
    JsonSubTypes.Type(value = SurveyVotingStep::class, name = "boxes"),
    JsonSubTypes.Type(value = SurveyVotingStep::class, name = "battles"),
    JsonSubTypes.Type(value = VideoBattleVotingStep::class, name = "videobattles"),
    JsonSubTypes.Type(value = VideoBoxesVotingStep::class, name = "videoboxes"),
    JsonSubTypes.Type(value = ResultStep::class, name = "results"),
    JsonSubTypes.Type(value = ThankYouStep::class, name = "thankYou"),
    JsonSubTypes.Type(value = AdStep::class, name = "Ad"),
    JsonSubTypes.Type(value = RaffleStep::class, name = "raffles"),
    JsonSubTypes.Type(value = InfoStep::class, name = "info"),
    JsonSubTypes.Type(value = CommentStep::class, name = "comments"),
    JsonSubTypes.Type(value = VideoBoxesResultsStep::class, name = "VideoBoxesResults"),
    JsonSubTypes.Type(value = PlayersScoreStep::class, name = "playerscore"),
    JsonSubTypes.Type(value = VideoInfoStep::class, name = "videoInfo"),
    JsonSubTypes.Type(value = GuessingStep::class, name = "guesses"),
    JsonSubTypes.Type(value = BattleVotingStep::class, name = "Battle"),
    JsonSubTypes.Type(value = LeaderboardStep::class, name = "leaderboard"),
    JsonSubTypes.Type(value = LobbyStep::class, name = "lobby"),
    JsonSubTypes.Type(value = FreetextStep::class, name = "freetext")
)
/**
 * The type name is a sibling property inside the step object. For example,
 * {"type":"freetext","id":"a",...} becomes a FreetextStep. visible = true keeps the value in the
 * object, so it also fills the type property.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    visible = true
)
/**
 * The class and its properties are open so that subclasses can redeclare them with their own
 * annotations.
 */
open class FlowStep(
    @JsonProperty("type") open val type: String?,
    @JsonProperty("id") open val id: String,
    @JsonProperty("interactionId") open val interactionId: String,
    @JsonProperty("interactionTitle") open val interactionTitle: String,
    @JsonProperty("title") open val title: String?
) :
    Parcelable
