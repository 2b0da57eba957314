/*
 * Drives a RecyclerView from a CommentItem list that the caller owns and that is changed in place.
 * Lists passed to addComments or replaceComments go through withReplies, which flattens each
 * comment's replies into the list right after it and sets their parentComment, which later decides
 * how the row is drawn. Only position 0 can be a header; every other row is inflated as a comment
 * view and cast to CommentJson on bind. Taps in a row are turned into CommentAction values and
 * passed to clickListener.
 */
package de.ixviren.interactivity.eve.step.comment.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.comments.CommentItem
import app.comments.HeaderItem

import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.CommentJson

internal class CommentAdapter(
  private val comments: ArrayList<CommentItem>,
  private val clickListener: (CommentAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Read during each bind, so a change only affects rows bound afterwards; call a notify method to
   * refresh visible rows.
   */
  var allowReplies: Boolean = true

  // Inserts each comment's replies right after it and links them to their parent comment.
  private fun withReplies(comments: ArrayList<CommentItem>): ArrayList<CommentItem> {
    // Works on a copy, so the passed list is left as is. Example: [A with replies r1, r2; B]
    // becomes [A, r1, r2, B].
    val result = ArrayList(comments)
    var index = 0
    while (index < result.size) {
      val commentItem = result[index]
      if (commentItem is CommentJson && commentItem.replies.isNotEmpty()) {
        commentItem.replies.forEach {
          it.parentComment = commentItem
        }
        // Step past the parent so the replies are inserted directly after it.
        index++
        result.addAll(index, commentItem.replies)
      }
      index++
    }
    return result
  }

  fun addComments(list: ArrayList<CommentItem>) {
    val newComments = withReplies(list)
    this.comments.addAll(newComments)
    // The start is computed after addAll: with 5 items already present and 3 new ones, the
    // inserted range is positions 5 to 7.
    notifyItemRangeInserted(this.comments.size - newComments.size, newComments.size)
  }

  fun replaceComments(list: ArrayList<CommentItem>) {
    this.comments.clear()
    notifyDataSetChanged()
    this.comments.addAll(withReplies(list))
    notifyDataSetChanged()
  }

  fun clearComments() {
    comments.clear()
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      TYPE_COMMENT_VIEW -> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.comment_container_view, parent, false)
        CommentViewHolder(view)
      }
      else -> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.header_comment_container_view, parent, false)
        HeaderViewHolder(view)
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    return when {
      position == 0 && comments[position] is HeaderItem -> TYPE_HEADER
      else -> TYPE_COMMENT_VIEW
    }
  }

  override fun getItemCount() = comments.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val comment = comments[position]
    when (holder) {
      is CommentViewHolder -> holder.bind(comment as CommentJson, position)
      is HeaderViewHolder -> holder.bind(comment as HeaderItem)
    }
  }

  inner class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val commentView = view.findViewById<CommentView>(R.id.comment)

    fun bind(comment: CommentJson, position: Int) {
      // A missing author name is shown as an empty string.
      commentView.setAuthorAndTime(comment.author.name ?: "", comment.createdAt)
      commentView.setComment(comment.message)
      commentView.setLikeScore(comment.score)
      commentView.setUserReaction(comment.reaction)
      commentView.bindAuthor(comment.author.image?.url, comment.author.name ?: "", comment.author.id)
      commentView.setOwner(comment.owned)
      commentView.setIsReply(comment.parentComment != null)
      commentView.setHasMoreMessage(comment.repliesCount)
      commentView.setCommentId(comment.id)
      commentView.setOptions(comment.options ?: emptyList())
      commentView.setAllowReplies(allowReplies)

      // Each listener reads the item at the bound position when tapped, not the comment passed to
      // bind.
      commentView.setReportClickListener {
        val item = comments[position] as CommentJson
        clickListener(CommentAction.Report(item))
      }
      commentView.setDeleteClickListener {
        val item = comments[position] as CommentJson
        clickListener(CommentAction.Delete(item))
      }
      commentView.setReactionClickListener {
        val item = comments[position] as CommentJson
        clickListener(CommentAction.Reaction(item, it))
      }
      commentView.setReplyListenerListener {
        val item = comments[position] as CommentJson
        clickListener(CommentAction.Reply(item))
      }
      commentView.setLoadMoreCommentsListener {
        val item = comments[position] as CommentJson
        clickListener(CommentAction.LoadMore(item))
      }
    }
  }

  inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val headerView = view.findViewById<HeaderCommentView>(R.id.comment_header)

    fun bind(header: HeaderItem) {
      headerView.setTitle(header.title)
      headerView.setImage(header.image)
    }
  }

  companion object {
    /**
     * Only used to tell the two layouts apart; the values need only be distinct.
     */
    private const val TYPE_HEADER = 1
    private const val TYPE_COMMENT_VIEW = 2
  }
}
