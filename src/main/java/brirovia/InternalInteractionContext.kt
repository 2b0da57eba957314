/*
 * Data class recording one interaction's view ID, action type and creation timestamp.
 */
package brirovia

import com.datadog.android.rum.model.ActionEvent.ActionEventActionType

data class InternalInteractionContext(
    val viewId: String,
    val actionType: ActionEventActionType,
    val eventCreatedAtNanos: Long
)
