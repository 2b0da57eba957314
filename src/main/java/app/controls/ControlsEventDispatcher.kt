package app.controls

import android.content.Context
import android.view.View

/**
 * Creates the view for a player mode; a null view means the mode is drawn with Compose.
 */
interface ControlsEventDispatcher {
    var enabledCheck: () -> Boolean

    fun createControlsView(context: Context, controlsType: OasisControlsView.PlayerMode): Pair<OasisControlsView.PlayerMode, View?>

    /**
     * With Compose in use, enabledCheck returns true and no view is created.
     */
    fun dispatch(action: UseComposeAction) {
        enabledCheck = ConstantBooleanLambda(action.useCompose)
    }
}
