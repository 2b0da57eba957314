/*
 * Maps one comment from JSON with Jackson, skipping unknown keys, and is Parcelable so it can
 * travel in an Android Bundle. Replies hold further CommentJson objects, so a thread forms a tree
 * of the same type.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import app.comments.CommentItem
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import feedback2.CommentReaction
import kotlinx.parcelize.Parcelize

/**
 * repliesCount is read from JSON on its own and is not derived from replies, so it can differ from
 * replies.size.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
class CommentJson(
        @JsonProperty("id")
        val id: String,
        @JsonProperty("author")
        val author: AuthorJson,
        @JsonProperty("createdAt")
        val createdAt: Long?,
        @JsonProperty("message")
        val message: String,
        @JsonProperty("score")
        val score: Int,
        @JsonProperty("reaction")
        val reaction: CommentReaction?,
        @JsonProperty("owned")
        val owned: Boolean,
        @JsonProperty("options")
        val options: List<String>?,
        @JsonProperty("replies")
        val replies: List<CommentJson>,
        @JsonProperty("repliesCount")
        val repliesCount: Int

) : CommentItem(null), Parcelable
