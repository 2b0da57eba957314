/*
 * Broadcasts finished restricted flows to whoever collects flow; publish returns at once and emits
 * from a new coroutine in the given scope, so callers never wait for collectors.
 */
package app.session.restriction

import app.logging.untaggedLogger
import restrictedflow.RestrictedFlow
import restrictedflow.RestrictedFlowSequence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RestrictedFlowSequenceImpl(private val scope: CoroutineScope) : RestrictedFlowSequence {
    /**
     * With no replay and no buffer, a value published while nobody collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val events: MutableSharedFlow<RestrictedFlow> = MutableSharedFlow()
    override val flow: Flow<RestrictedFlow> = events.asSharedFlow()
    private val logger by untaggedLogger()

    override fun publish(flow: RestrictedFlow) {
        scope.launch {
            logger.i { "Emitting restricted flow finish for: $flow" }
            events.emit(flow)
        }
    }
}
