package de.ixviren.interactivity.eve.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The "Battle" step: a voting step shown as a survey vote, with the same fields. It travels in a
 * parcel as a SurveyVotingStep.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class BattleVotingStep(
    @JsonProperty("id") id: String,
    @JsonProperty("interactionId") interactionId: String,
    @JsonProperty("interactionTitle") interactionTitle: String,
    @JsonProperty("title") title: String?,
    @JsonProperty("copy") copy: String?,
    @JsonProperty("cta") cta: CtaJson?,
    @JsonProperty("dimensions") dimensions: List<Dimension>? = emptyList(),
    @JsonProperty("type") type: String?,
    @JsonProperty("allowedVotes") allowedVotes: AllowedVotesJson?,
    @JsonProperty("layout") layout: LayoutJson?,
    @JsonProperty("canChangeVote") canChangeVote: Boolean,
    @JsonProperty("layoutType") layoutType: String?,
    @JsonProperty("transitions") transitions: List<TransitionJson> = emptyList(),
) : SurveyVotingStep(
    id, interactionId, interactionTitle, title, copy, cta, dimensions, type, allowedVotes, layout,
    canChangeVote, layoutType, transitions,
)
