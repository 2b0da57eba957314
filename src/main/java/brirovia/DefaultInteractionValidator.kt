package brirovia

import event.ActionEventSchema

/**
 * Interactions whose action type is not in this set are never stored, so they cannot become pivot
 * events.
 */
class DefaultInteractionValidator : InteractionValidator {

    /** Whitelist of supported action types. */
    private val supportedActions = setOf(
        ActionEventSchema.ActionType.TAP,
        ActionEventSchema.ActionType.SWIPE,
        ActionEventSchema.ActionType.CLICK,
        ActionEventSchema.ActionType.BACK
    )

    override fun isValid(context: InternalInteractionContext): Boolean {
        return supportedActions.contains(context.actionType)
    }
}
