/*
 * Input for interaction filters: an action type, its creation time, and the current view's
 * creation time, which may be null.
 */
package rum.interaction

import com.datadog.android.rum.model.ActionEvent.ActionEventActionType

data class PreviousViewLastInteractionContext(
    val actionType: ActionEventActionType,
    val eventCreatedAtNanos: Long,
    val currentViewCreationTimestamp: Long?
)
