package app.auth.flow

import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2

/** Represents whether an action requires the user to be authenticated. */
sealed interface Restriction {

    /** The content is free to access. */
    data object NotRestricted : Restriction

    /** The content metadata should be restricted to Authenticated Users only. */
    data class Restricted(
        val background: MediaSource2?,
        val title: String,
        val message: String,
        val actionText: String,
        val unblockingAction: suspend () -> Unit,
        val onFinish: (FlowResult) -> Unit,
    ) : Restriction
}
