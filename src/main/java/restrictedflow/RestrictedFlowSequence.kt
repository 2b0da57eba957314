package restrictedflow

import kotlinx.coroutines.flow.Flow

/**
 * Hands on the ends of the restricted flows: [publish] tells that one ended, [flow] gives them to
 * whoever waits for them (app.session.restriction.UserRestrictionHandler).
 */
interface RestrictedFlowSequence {
    val flow: Flow<RestrictedFlow>

    fun publish(flow: RestrictedFlow)
}
