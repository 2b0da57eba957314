package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * The "Ad" step of a flow; it carries only the fields every step has.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class AdStep(
    @JsonProperty("type") override val type: String?,
    @JsonProperty("id") override val id: String,
    @JsonProperty("interactionId") override val interactionId: String,
    @JsonProperty("interactionTitle") override val interactionTitle: String,
    @JsonProperty("title") override val title: String?,
) : FlowStep(type, id, interactionId, interactionTitle, title), Parcelable
