/*
 * Holds the status and label of Metadata.contestantStatus; that whole object may be absent,
 * leaving the field in Metadata null.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataContestantStatus(
    @JsonProperty("status")
    val status: String?,

    @JsonProperty("label")
    val label: String?,
) : Parcelable
