/*
 * Models a voting step with the same fields as the battle variant, read by Jackson and parcelled
 * for Android. It adds a required background video, a list of transitions and whether a vote can
 * be changed.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * canChangeVote and backgroundVideo are non-null, and transitions becomes an empty list when
 * omitted. Parcelize writes every constructor property, so any new field needs a type it can
 * write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class VideoBoxesVotingStep(
    @JsonProperty("id") override val id: String,
    @JsonProperty("interactionId") override val interactionId: String,
    @JsonProperty("interactionTitle") override val interactionTitle: String,
    @JsonProperty("title") override val title: String?,
    @JsonProperty("copy") val copy: String?,
    @JsonProperty("cta") val cta: CtaJson?,
    @JsonProperty("dimensions") val dimensions: List<Dimension>? = listOf(),
    @JsonProperty("type") override val type: String?,
    @JsonProperty("allowedVotes") val allowedVotes: AllowedVotesJson?,
    @JsonProperty("layout") val layout: LayoutJson?,
    @JsonProperty("canChangeVote") val canChangeVote: Boolean,
    @JsonProperty("backgroundVideo") val backgroundVideo: VideoJson,
    @JsonProperty("transitions") val transitions: List<TransitionJson> = listOf()
) :
    FlowStep(type, id, interactionId, interactionTitle, title), Parcelable
