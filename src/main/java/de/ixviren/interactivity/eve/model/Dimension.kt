/*
 * Maps a dimension entry from JSON with display fields, media, a result, the user's vote and input
 * settings, ignoring unknown keys. It adds three local flags: isUserVote, derived from userVote,
 * and the mutable isUser and selected. equals and hashCode cover every field, flags included, so
 * changing a flag changes both.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class Dimension(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("label")
        val label: String?,
        @JsonProperty("icon")
        val icon: String?,
        @JsonProperty("description")
        val description: String?,
        @JsonProperty("meta")
        val meta: String?,
        @JsonProperty("videoId")
        val videoId: String?,
        @JsonProperty("image")
        val image: ImageJson?,
        @JsonProperty("result")
        val result: DimensionResult?,
        @JsonProperty("userVote")
        val userVote: @RawValue Any?,
        @JsonProperty("designated")
        val designated: Boolean?,
        @JsonProperty("designatedTitle")
        val designatedTitle: String?,
        @JsonProperty("cta")
        val cta: VideoBattleCtaDimensionJson?,
        @JsonProperty("enter")
        val enter: Int?,
        @JsonProperty("maxLength")
        val maxLength: Int?,
        @JsonProperty("inputType")
        val inputType: String?,
        @JsonProperty("inputStyle")
        val inputStyle: String?
) : Parcelable {

    /**
     * Fixed at construction and true for any non-null userVote, whatever its type or value. As a
     * body property it is not written by Parcelize, so it is recomputed from userVote after
     * unparcelling.
     */
    val isUserVote: Boolean = userVote != null
    /**
     * Not set by the constructor and not parcelled, so it is false again on every restored copy.
     */
    var isUser: Boolean = false
    /**
     * Starts as isUserVote, so an entry the user already voted for begins selected; like isUser, a
     * parcelled copy loses later changes and resets to this value.
     */
    var selected: Boolean = isUserVote

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Dimension

        if (id != other.id) return false
        if (label != other.label) return false
        if (icon != other.icon) return false
        if (description != other.description) return false
        if (meta != other.meta) return false
        if (videoId != other.videoId) return false
        if (image != other.image) return false
        if (result != other.result) return false
        // userVote is compared with the equals of whatever object Jackson built for it.
        if (userVote != other.userVote) return false
        if (designated != other.designated) return false
        if (designatedTitle != other.designatedTitle) return false
        if (cta != other.cta) return false
        if (enter != other.enter) return false
        if (maxLength != other.maxLength) return false
        if (inputType != other.inputType) return false
        if (inputStyle != other.inputStyle) return false
        // The mutable flags take part in equality, so toggling selected or isUser on an instance
        // held in a HashSet or used as a map key leaves it under a stale hash.
        if (isUserVote != other.isUserVote) return false
        if (selected != other.selected) return false
        if (isUser != other.isUser) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (videoId?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (userVote?.hashCode() ?: 0)
        result = 31 * result + (designated?.hashCode() ?: 0)
        result = 31 * result + (designatedTitle?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        // Int values are added directly and null counts as 0, so an enter of 0 and a null enter
        // hash alike while equals still tells them apart.
        result = 31 * result + (enter ?: 0)
        result = 31 * result + (maxLength ?: 0)
        result = 31 * result + (inputType?.hashCode() ?: 0)
        result = 31 * result + (inputStyle?.hashCode() ?: 0)
        result = 31 * result + isUserVote.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + isUser.hashCode()
        return result
    }

    override fun toString(): String {
        // Shows only id, label and result; for id d1, label Yes and no result it gives "d1 Yes
        // null".
        return "$id $label $result"
    }
}
