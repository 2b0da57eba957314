/*
 * Base type for list entries, holding an optionally null parent comment.
 */
package app.comments

import de.ixviren.interactivity.eve.model.CommentJson

open class CommentItem(
    var parentComment: CommentJson?
)
