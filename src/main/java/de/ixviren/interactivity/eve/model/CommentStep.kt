/*
 * Maps a comment step of a flow from JSON and passes type, id, interaction id, interaction title
 * and title to FlowStep while overriding them with the Jackson-bound values. It also holds copy
 * text, cta, a length limit, categories, comments, an image and a replies switch. equals and
 * hashCode use the same field subset, so equal steps always hash alike.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class CommentStep(
        @JsonProperty("id")
        override val id: String,
        @JsonProperty("title")
        override val title: String?,
        @JsonProperty("interactionId")
        override val interactionId: String,
        @JsonProperty("interactionTitle")
        override val interactionTitle: String,
        @JsonProperty("copy")
        val copy: String?,
        @JsonProperty("cta")
        val cta: CtaJson?,
        @JsonProperty("maxLength")
        val maxLength: Int,
        @JsonProperty("categories")
        val categories: List<CategoryJson>,
        @JsonProperty("comments")
        val comments: List<CommentJson>,
        @JsonProperty("image")
        val image: ImageJson?,
        @JsonProperty("allowReplies")
        val allowReplies: Boolean,
        @JsonProperty("type")
        override val type: String?

) : FlowStep(type, id, interactionId, interactionTitle, title), Parcelable {

    // Comments are compared by count only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means a subclass instance is never equal to a plain
        // CommentStep, which keeps equals symmetric.
        if (javaClass != other?.javaClass) return false

        other as CommentStep

        if (id != other.id) return false
        if (title != other.title) return false
        if (interactionId != other.interactionId) return false
        if (interactionTitle != other.interactionTitle) return false
        if (categories != other.categories) return false
        // Only sizes are compared, so two steps with three different comments each are equal, and
        // a changed comment list of the same length does not count as a change.
        if (comments.size != other.comments.size) return false

        // copy, cta, maxLength, image, allowReplies and type are ignored, so steps that differ
        // only in those compare equal.
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + interactionId.hashCode()
        result = 31 * result + interactionTitle.hashCode()
        result = 31 * result + categories.hashCode()
        // Adds the comment count instead of the list hash to match equals; hashing the whole list
        // would give equal steps different hashes.
        result = 31 * result + comments.size
        return result
    }
}
