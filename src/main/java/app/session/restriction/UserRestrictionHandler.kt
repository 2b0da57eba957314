/*
 * Runs a login-gated or subscription-gated action at once if the user qualifies; otherwise it runs
 * the refusal callback and waits. Waiting means collecting a merged stream in which each user
 * state change becomes UserReload and each finished restricted flow becomes FlowEnded.
 * EventCollector re-checks the action's condition on every event and then runs the action. Only
 * one observation is alive at a time, because starting a new one cancels the job held in
 * sessionJob.
 */
package app.session.restriction

import app.logging.untaggedLogger
import restriction.ActionHandler
import restrictedflow.RestrictedFlow
import restrictedflow.RestrictedFlowSequence
import restriction.RestrictedAction as SessionAction
import app.session2.UserManager
import app.session2.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class UserRestrictionHandler(
    private val scope: CoroutineScope,
    private val sessionManager: UserManager,
    restrictedFlowSequence: RestrictedFlowSequence
) : ActionHandler {
    private val logger by untaggedLogger()
    /**
     * Holds the single observation coroutine; launchEventObservation replaces it and
     * EventCollector cancels it once the pending action is settled.
     */
    private var sessionJob: Job? = null

    // Pending actions are re-checked whenever the user state changes or a restricted flow ends
    private val events: Flow<SessionEvent> = merge(
        StatusFlowMapper(sessionManager.stateFlow),
        TypeFlowMapper(restrictedFlowSequence.flow)
    )

    /**
     * Login needs isInitialized and Subscription needs hasFreeTrial; EventCollector repeats these
     * same checks, so a change to one condition has to be made in both places.
     */
    override fun execute(action: SessionAction) {
        when (action) {
            is SessionAction.Login -> {
                if (sessionManager.isInitialized()) {
                    logger.i { "User already logged in, performing action" }
                    action.action()
                } else {
                    logger.i { "User not logged in, performing on login required action and starting event observation" }
                    action.onLoginNotAllowed.invoke()
                    launchEventObservation(action)
                }
            }

            is SessionAction.Subscription -> {
                if (sessionManager.hasFreeTrial()) {
                    logger.i { "User already plus, performing action" }
                    action.action()
                } else {
                    logger.i { "User not plus, performing on subscribe required action and starting event observation" }
                    action.onSubscriptionNotAllowed.invoke()
                    launchEventObservation(action)
                }
            }
        }
    }

    private fun launchEventObservation(action: SessionAction) {
        // Cancelling first drops any earlier pending action, so only the most recently refused
        // action can still run later.
        sessionJob?.cancel()
        sessionJob = scope.launch {
            // collect keeps running until sessionJob is cancelled or both merged flows complete.
            events.collect(EventCollector(action))
        }
    }

    /**
     * The UserState value itself is discarded; EventCollector reads the user's status from
     * sessionManager when it handles the signal.
     */
    private class StatusFlowMapper(private val flow: Flow<UserState>) : Flow<SessionEvent.UserReload> {
        override suspend fun collect(collector: FlowCollector<SessionEvent.UserReload>) {
            flow.collect(StatusFlowCollector(collector))
        }

        private class StatusFlowCollector(private val collector: FlowCollector<SessionEvent.UserReload>) :
            FlowCollector<UserState> {
            override suspend fun emit(value: UserState) {
                collector.emit(SessionEvent.UserReload)
            }
        }
    }

    /**
     * Keeps the finished RestrictedFlow inside FlowEnded so that it can be logged.
     */
    private class TypeFlowMapper(private val flow: Flow<RestrictedFlow>) : Flow<SessionEvent.FlowEnded> {
        override suspend fun collect(collector: FlowCollector<SessionEvent.FlowEnded>) {
            flow.collect(TypeFlowCollector(collector))
        }

        private class TypeFlowCollector(private val collector: FlowCollector<SessionEvent.FlowEnded>) :
            FlowCollector<RestrictedFlow> {
            override suspend fun emit(value: RestrictedFlow) {
                collector.emit(SessionEvent.FlowEnded(value))
            }
        }
    }

    /**
     * Bound to one pending action; as an inner class it shares logger, sessionManager and
     * sessionJob with the handler.
     */
    private inner class EventCollector(private val action: SessionAction) : FlowCollector<SessionEvent> {
        override suspend fun emit(value: SessionEvent) {
            when (value) {
                // On a state change the action runs only if its condition now holds, and
                // observation then stops; if the condition still fails, collection continues and
                // waits for later events.
                SessionEvent.UserReload -> {
                    logger.i { "Received user status change update" }

                    when (action) {
                        is SessionAction.Login -> {
                            if (sessionManager.isInitialized()) {
                                logger.i { "User logged in, performing pending login action" }
                                action.action()
                                // Cancelling its own job takes effect at the collector's next
                                // suspension point, not in the middle of this call.
                                sessionJob?.cancel()
                            }
                        }

                        is SessionAction.Subscription -> {
                            if (sessionManager.hasFreeTrial()) {
                                logger.i { "User became plus, performing pending subscription action" }
                                action.action()
                                sessionJob?.cancel()
                            }
                        }
                    }
                }

                is SessionEvent.FlowEnded -> {
                    logger.i { "Received flow ended event for type: ${value.type}" }
                    when (action) {
                        is SessionAction.Login -> {
                            if (sessionManager.isInitialized()) {
                                logger.i { "User logged in, performing pending login action" }
                                action.action()
                            }
                        }

                        is SessionAction.Subscription -> {
                            if (sessionManager.hasFreeTrial()) {
                                logger.i { "User became plus, performing pending subscription action" }
                                action.action()
                            }
                        }
                    }
                    logger.i { "Cancelling event observation as the flow already ended and action was performed if condition met" }
                    sessionJob?.cancel()
                }
            }
        }
    }

    /**
     * Private signal type for the merged stream. UserReload carries no data, because the current
     * state is read from sessionManager.
     */
    private sealed interface SessionEvent {
        data object UserReload : SessionEvent
        data class FlowEnded(val type: RestrictedFlow) : SessionEvent
    }
}
