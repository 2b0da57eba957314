/*
 * Holds the tvShow object of Metadata with id, promamsId and shortName from matching JSON keys;
 * all three are nullable, though Metadata requires the object itself.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class MetadataTvShow(
    @JsonProperty("id")
    val id: String?,

    @JsonProperty("promamsId")
    val promamsId: String?,

    @JsonProperty("shortName")
    val shortName: String?,
) : Parcelable
