/*
 * A comment-list entry with no parent comment that carries an optional title and image and is
 * compared by value.
 */
package app.comments

import de.ixviren.interactivity.eve.model.ImageJson

class HeaderItem(
    val title: String?,
    val image: ImageJson?
) : CommentItem(null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderItem) return false

        if (title != other.title) return false
        if (image != other.image) return false

        return true
    }

    /**
     * Combines both field hashes with the 31 multiplier, treating null as 0, matching the fields
     * compared in equals.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeaderItem(title=$title, image=$image)"
    }
}
