/*
 * Holds the data of one flow step, read from JSON by Jackson and made Parcelable by the Parcelize
 * plugin so it can be passed between Android components. Its type, id, interactionId,
 * interactionTitle and title are handed up to the FlowStep base.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are skipped rather than failing deserialization. The class and its copy and
 * cta properties are open, so subclasses may override them. Both list parameters default to empty
 * when a Kotlin caller omits them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
open class LobbyStep(
    @JsonProperty("id") override val id: String,
    @JsonProperty("interactionId") override val interactionId: String,
    @JsonProperty("interactionTitle") override val interactionTitle: String,
    @JsonProperty("title") override val title: String?,
    @JsonProperty("copy") open val copy: String?,
    @JsonProperty("cta") open val cta: CtaJson?,
    @JsonProperty("isLoading") val isLoading: Boolean,
    @JsonProperty("requiredHardwareAccess") val requiredHardwareAccess: List<HardwareAccessJson> = listOf(),
    @JsonProperty("backgroundVideo") val backgroundVideo: VideoJson?,
    @JsonProperty("audioSignatureTrigger") val audioSignatureTrigger: Long?,
    @JsonProperty("type") override val type: String?,
    @JsonProperty("transitions") val transitions: List<TransitionJson> = listOf()
) : FlowStep(
    type, id, interactionId, interactionTitle, title
), Parcelable
