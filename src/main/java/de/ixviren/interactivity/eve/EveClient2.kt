/*
 * Declares the operations of a client for one interactive flow. start takes a VotingClient,
 * product id and group id, and reports each FlowStep through a callback. Voting, guessing,
 * searching, comment actions, the raffle and resume each report a nullable AgreeResult through
 * their own callback, not a return value. next, suspend and stop return nothing and take no
 * callback.
 */
package de.ixviren.interactivity.eve

import de.ixviren.interactivity.eve.model.FlowStep
import feedback2.AgreeResult
import feedback2.CommentReaction
import feedback2.Guess
import feedback2.Vote
import voting2.VotingClient

/**
 * Client for an interactive flow: voting, guessing, results and comments.
 */
internal interface EveClient2 {

    /**
     * The VotingClient is passed in, not created here, and the callback can receive a null
     * FlowStep.
     */
    fun start(
        client: VotingClient,
        productId: String,
        groupId: String,
        callback: (FlowStep?) -> Unit
    )

    fun next()

    fun getResults(interactionId: String)

    fun vote(voting: FlowStep, vote: Vote, callback: (AgreeResult?) -> Unit)

    /**
     * Unlike vote, this accepts a null step.
     */
    fun guess(voting: FlowStep?, guess: Guess, callback: (AgreeResult?) -> Unit)

    fun search(interactionId: String, query: String, callback: (AgreeResult?) -> Unit)

    fun unsubscribe(context: String, typeOfContext: String)

    fun stop()

    /**
     * commentId is nullable only here; every other comment method requires one.
     */
    fun postComment(interactionId: String, message: String, commentId: String?, callback: (AgreeResult?) -> Unit)

    fun loadMoreComments(interactionId: String, commentId: String, callback: (AgreeResult?) -> Unit)

    fun deleteComment(interactionId: String, commentId: String, callback: (AgreeResult?) -> Unit)

    fun reportComment(interactionId: String, commentId: String, callback: (AgreeResult?) -> Unit)

    fun postCommentReaction(interactionId: String, commentId: String, reaction: CommentReaction, callback: (AgreeResult?) -> Unit)

    fun changeCommentCategory(interactionId: String, categoryId: String, callback: (AgreeResult?) -> Unit)

    fun onVoteRaffle(interactionId: String, callback: (AgreeResult?) -> Unit)

    fun resume(callback: (AgreeResult?) -> Unit)

    fun suspend()
}
