/*
 * Team inside MetadataMeta with an id and a name, both nullable, read from JSON and parceled
 * together with its parent.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataTeam(
    @JsonProperty("id")
    val id: String?,

    @JsonProperty("name")
    val name: String?,
) : Parcelable
