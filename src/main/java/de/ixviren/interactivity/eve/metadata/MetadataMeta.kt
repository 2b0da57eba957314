/*
 * Groups the optional team and person objects under Metadata.meta; either may be null, so callers
 * must check before reading names or images.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataMeta(
    @JsonProperty("team")
    val team: MetadataTeam?,

    @JsonProperty("person")
    val person: MetadataPerson?,
) : Parcelable
