package brirovia

import event.ActionEventSchema

/**
 * eventCreatedAtNanos is subtracted from view creation timestamps, so both must use the same clock
 * and unit.
 */
data class InternalInteractionContext(
    val viewId: String,
    val actionType: ActionEventSchema.ActionType,
    val eventCreatedAtNanos: Long
)
