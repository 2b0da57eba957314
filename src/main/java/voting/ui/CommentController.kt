/*
 * Turns user actions in a voting flow into VotingClient calls and routes failed results to the
 * VotingNavigator's error handler, usually along with a retry action. Every retry is wrapped by
 * throttle, which keeps one timestamp shared by all methods, so a retry created within 300 ms of
 * the previous one does nothing when run. Retries for posting comments and votes check whether the
 * client is suspended and queue the request instead of sending it again. postComment, vote,
 * startVoting and submitGuesses pass failed results to their callbacks as well as successful ones.
 */
package voting.ui

import analytics.interactivity.InteractivityAnalytics
import logging.Logger
import app.screen2.InteractionScreenState
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.model.FlowStep
import feedback2.AgreeResult
import feedback2.CommentReaction
import feedback2.ExtraMetadata
import feedback2.Guess
import feedback2.Vote
import voting2.VotingClient
import voting2.VotingNavigator

internal class CommentController(
    private val coordinator: VotingNavigator,
    private val client: VotingClient,
) {


    /**
     * Creation time of the latest throttle wrapper. Because it starts at 0, the first retry is
     * never skipped.
     */
    private var lastInvokeMillis = 0L

    fun loadComment(
        flow: FlowStep,
        commentId: String?,
        callback: (AgreeResult) -> Unit
    ) {
        client.loadMoreComments(flow, commentId, callback)
    }

    fun postComment(
        flow: FlowStep,
        message: String,
        commentId: String?,
        callback: (AgreeResult) -> Unit,
    ) {
        Logger.instance.log("on Post Comment")
        client.postComment(
            flow,
            message,
            commentId,
        ) { result ->
            if (!result.success) {
                // If the client is suspended when this retry runs, the post is queued with the
                // same callback. Otherwise postComment runs again from the start, which also sends
                // its analytics event again.
                val executeFn = throttle {
                    Logger.instance.log("execute onPostComment")
                    if (client.isSuspended()) {
                        client.queuePostComment(flow, message, commentId, callback)
                    } else {
                        postComment(flow, message, commentId, callback)
                    }
                }

                handleResult(result, executeFn)
            }

            // Runs after handleResult, so the caller still receives the failed result even when a
            // retry was handed to the navigator.
            callback(result)
        }

        InteractivityAnalytics.trackConfirmClick(emptyList(), null, flow.type)
    }

    fun sendReaction(
        flow: FlowStep,
        commentId: String,
        reaction: CommentReaction?
    ) {
        client.postCommentReaction(
            flow,
            commentId,
            reaction,
        ) { result ->
            if (!result.success) {
                val executeFn = throttle {
                    sendReaction(flow, commentId, reaction)
                }
                handleResult(result, executeFn)
            }
        }
    }

    fun fetchComment(
        flow: FlowStep,
        commentId: String,
        callback: (AgreeResult) -> Unit
    ) {
        client.reportComment(
            flow,
            commentId,
            callback,
        )
    }

    fun searchComments(flow: FlowStep, query: String) {
        client.search(flow, query) { result ->
            if (!result.success) {
                // Failed searches get no retry action.
                handleResult(result, null)
            }
        }
    }

    fun vote(
        currentVoting: FlowStep,
        dimensions: List<Dimension>,
        voteSucceeded: (Boolean) -> Unit,
    ) {
        client.castVote(
            currentVoting,
            Vote(dimensions, 1),
        ) { result ->

            if (!result.success) {
                val executeFn = throttle {
                    Logger.instance.log("execute onPostVote")
                    if (client.isSuspended())
                        // The queued vote reports its own outcome through the same voteSucceeded
                        // callback.
                        client.queueVote(currentVoting, Vote(dimensions, 1)) {
                            voteSucceeded(it.success)
                        }
                    else
                        vote(currentVoting, dimensions, voteSucceeded)
                }
                handleResult(result, executeFn)

            }

            // This is also called with false on failure, so voteSucceeded may run more than once
            // if a later retry succeeds.
            voteSucceeded(result.success)

        }
    }

    fun startVoting(
        currentVoting: FlowStep,
        callback: (AgreeResult) -> Unit
    ) {
        client.voteRaffle(currentVoting) { result ->
            if (!result.success) {
                val executeFn = throttle {
                    startVoting(currentVoting, callback)
                }
                handleResult(result, executeFn)
            }

            callback(result)
        }
    }

    /**
     * Wraps a retry action so that it is skipped when the previous wrapper was created
     * less than 300 ms before this one.
     */
    @Synchronized
    fun throttle(wrapper: () -> Unit): () -> Unit {
        // The skip decision is made here, when the wrapper is created, not when it is later run.
        // For example, a previous wrapper at 1000 ms and this one at 1250 ms give 250 < 300, so
        // this wrapper only logs. @Synchronized keeps the read and the update of lastInvokeMillis
        // together.
        val currentInvokeMillis = System.currentTimeMillis()
        val limit = currentInvokeMillis - lastInvokeMillis < 300
        val executeFn: () -> Unit = {
            if (limit) {
                Logger.instance.log("Ignore retry callback. Already recently executed")
            } else {
                wrapper()
            }
        }
        // The timestamp is updated even for skipped wrappers, so failures arriving every 200 ms
        // keep every retry after the first suppressed.
        lastInvokeMillis = currentInvokeMillis
        return executeFn
    }

    fun reset() {
        client.stopVoting()
    }

    fun cancelFlow(flow: FlowStep) {
        client.fetchResults(flow)
    }

    fun selectCategory(
        flow: FlowStep,
        categoryId: String
    ) {
        client.changeCategory(
            flow,
            categoryId
        ) { result ->
            if (!result.success) {
                val executeFn = throttle {
                    selectCategory(flow, categoryId)
                }
                handleResult(result, executeFn)
            }
        }
    }

    fun fetchCommentDetails(flow: FlowStep, commentId: String, callback: (AgreeResult) -> Unit) {
        client.deleteComment(
            flow = flow,
            commentId = commentId,
            callback = callback
        )
    }

    /**
     * Every failure path goes through here, and a null executeFn means no retry is offered.
     */
    fun handleResult(result: AgreeResult?, executeFn: (() -> Unit)?) {
        coordinator.handleError(result, executeFn)
    }

    fun resumeFlow() {
        val currentStep = coordinator.currentStep
        // While the navigator is on the prepare screen, resuming only advances locally; in any
        // other state it asks the client for the next step.
        if (currentStep is InteractionScreenState.PrepareScreenState) coordinator.goToNextStep()
        else client.requestNext()
    }

    fun submitGuesses(
        flow: FlowStep,
        guesses: List<ExtraMetadata>,
        guessSucceeded: ((Boolean) -> Unit)?,
    ) {
        client.submitGuess(
            flow,
            Guess(guesses),
        ) { result ->
            guessSucceeded?.invoke(result.success)
            // guessSucceeded has already been called just above, so the caller learns the outcome
            // before the navigator receives the retry.
            if (!result.success) {
                val executeFn = throttle {
                    submitGuesses(flow, guesses, guessSucceeded)
                }
                handleResult(result, executeFn)
            }

        }
    }
}
