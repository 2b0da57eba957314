/*
 * Sealed set of actions a user can take on one comment; each carries the target comment, and
 * Reaction also carries a nullable reaction value.
 */
package de.ixviren.interactivity.eve.step.comment.ui

import de.ixviren.interactivity.eve.model.CommentJson

import feedback2.CommentReaction

sealed class CommentAction {
  data class Delete(val comment: CommentJson) : CommentAction()
  data class Report(val comment: CommentJson) : CommentAction()
  data class Reaction(val comment: CommentJson, val value: CommentReaction?) : CommentAction()
  data class Reply(val comment: CommentJson) : CommentAction()
  data class LoadMore(val comment: CommentJson) : CommentAction()
}
