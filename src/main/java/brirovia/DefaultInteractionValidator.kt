/*
 * Accepts an interaction only when its action type is one of four whitelisted types.
 */
package brirovia

import com.datadog.android.rum.model.ActionEvent.ActionEventActionType

class DefaultInteractionValidator : InteractionValidator {

    /** Whitelist of supported action types. */
    private val supportedActions = setOf(
        ActionEventActionType.TAP,
        ActionEventActionType.SWIPE,
        ActionEventActionType.CLICK,
        ActionEventActionType.BACK
    )

    override fun isValid(context: InternalInteractionContext): Boolean {
        // Only actionType decides; viewId and eventCreatedAtNanos are ignored.
        return supportedActions.contains(context.actionType)
    }
}
