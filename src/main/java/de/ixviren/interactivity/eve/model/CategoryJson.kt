package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * A comment category of a comment step; the active one is shown, and a null hasMoreComments means
 * no further page.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class CategoryJson(
    @JsonProperty("id") val id: String,
    @JsonProperty("title") val title: String?,
    @JsonProperty("isActive") val isActive: Boolean,
    @JsonProperty("hasMoreComments") val hasMoreComments: Boolean?,
) : Parcelable
