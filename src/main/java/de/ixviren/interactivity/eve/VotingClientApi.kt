/*
 * Declares the calls from a voting client into the engine. Most calls answer asynchronously
 * through a callback that receives an AgreeResult; start answers with a FlowStep, and unsubscribe,
 * next, suspend, getResults and stop take no callback.
 */
package de.ixviren.interactivity.eve

import de.ixviren.interactivity.eve.model.FlowStep
import feedback2.AgreeResult
import feedback2.CommentReaction
import feedback2.Guess
import feedback2.Vote
import voting2.VotingClient

/**
 * The calls a voting client makes into the engine; EveClient carries them out.
 */
interface VotingClientApi {
    fun unsubscribe(context: String, groupId: String?)

    fun next()

    fun vote(flow: FlowStep, vote: Vote, callback: (AgreeResult) -> Unit)

    /**
     * The only call whose callback receives a FlowStep; vote and guess take such a step as input.
     */
    fun start(client: VotingClient, productId: String, groupId: String, callback: (FlowStep) -> Unit)

    fun onVoteRaffle(interactionId: String, callback: (AgreeResult) -> Unit)

    fun suspend()

    fun resume(callback: (AgreeResult) -> Unit)

    /**
     * commentId may be null here; so may commentId in loadMoreComments and reaction in
     * postCommentReaction.
     */
    fun postComment(interactionId: String, message: String, commentId: String?, callback: (AgreeResult) -> Unit)

    fun changeCommentCategory(interactionId: String, categoryId: String, callback: (AgreeResult) -> Unit)

    fun loadMoreComments(interactionId: String, commentId: String?, callback: (AgreeResult) -> Unit)

    fun deleteComment(interactionId: String, commentId: String, callback: (AgreeResult) -> Unit)

    fun reportComment(interactionId: String, commentId: String, callback: (AgreeResult) -> Unit)

    fun postCommentReaction(interactionId: String, commentId: String, reaction: CommentReaction?, callback: (AgreeResult) -> Unit)

    fun search(interactionId: String, query: String, callback: (AgreeResult) -> Unit)

    fun getResults(interactionId: String)

    fun guess(flow: FlowStep, guess: Guess, callback: (AgreeResult) -> Unit)

    fun stop()
}
