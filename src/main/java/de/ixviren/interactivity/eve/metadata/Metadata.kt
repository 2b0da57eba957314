/*
 * Holds one metadata record read from JSON by Jackson and passed between Android components as a
 * Parcelable. The nested Metadata classes form its tree, and each is Parcelable too, which the
 * generated parceling of this class needs.
 */
package de.ixviren.interactivity.eve.metadata

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

/**
 * Unknown JSON keys are skipped instead of failing the read. Parameters without ? (id, productId,
 * type, the three lists, tvShow, season, meta) must be present and non-null in the input, or
 * construction throws.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Parcelize
class Metadata(
    @JsonProperty("id")
    val id: String,

    @JsonProperty("productId")
    val productId: String,

    @JsonProperty("type")
    val type: String,

    @JsonProperty("description")
    val description: String?,

    @JsonProperty("label")
    val label: String?,

    @JsonProperty("contestantStatus")
    val contestantStatus: MetadataContestantStatus?,

    @JsonProperty("refs")
    val refs: List<MetadataRefs>,

    @JsonProperty("images")
    val images: List<MetadataImages>,

    @JsonProperty("tags")
    val tags: List<MetadataTags>,

    @JsonProperty("tvShow")
    val tvShow: MetadataTvShow,

    @JsonProperty("season")
    val season: MetadataSeason,

    @JsonProperty("meta")
    val meta: MetadataMeta,
) : Parcelable {
    /**
     * Prints only id, label and type, each followed by a newline; a null label prints as the text
     * null.
     */
    override fun toString(): String {
        return "ID: $id\nLabel: $label\nType: $type\n"
    }
}
