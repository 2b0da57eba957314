package rum.interaction

import schema.ActionEventSchema

/**
 * currentViewCreationTimestamp may be null; the time-based filter then rejects the interaction.
 */
data class PreviousViewLastInteractionContext(
    val actionType: ActionEventSchema.ActionType,
    val eventCreatedAtNanos: Long,
    val currentViewCreationTimestamp: Long?
)
