/*
 * Holds ready-made composable lambdas that render nothing, typed by layout receiver so each can
 * fill a ColumnScope, RowScope or BoxScope content parameter. Each value is built once when the
 * object is first accessed and then shared, so every call site that passes the same slot gets the
 * same instance. Each lambda only hands its receiver on to a matching object whose invoke
 * extension has an empty body.
 */
package player.mobile

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope

// Shared empty content slots of the mobile player UI.
internal object MobilePlayerUiComposableSingletons {
    /**
     * The with call brings the delegate object into scope, while the ColumnScope receiver of the
     * lambda stays available, which lets invoke() resolve to the delegate's ColumnScope.invoke
     * extension.
     */
    val lambda34: @Composable ColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda34) { invoke() } }

    /**
     * The RowScope slots differ from the others only in receiver type, which fixes where
     * each slot can be passed.
     */
    val lambda35: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda35) { invoke() } }

    /**
     * Like lambda35, it only accepts a RowScope receiver, so it can be passed only where a
     * parameter is typed RowScope.() -> Unit.
     */
    val lambda36: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda36) { invoke() } }

    val lambda37: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda37) { invoke() } }

    val lambda38: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda38) { invoke() } }

    val lambda39: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda39) { invoke() } }

    val lambda40: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda40) { invoke() } }

    /**
     * The BoxScope slot closes each group, after one ColumnScope slot and six
     * RowScope slots.
     */
    val lambda41: @Composable BoxScope.() -> Unit =
        { with(MobilePlayerUiLambda41) { invoke() } }

    /**
     * Starts the second group, and it renders the same as lambda34 because its delegate also emits
     * nothing.
     */
    val lambda76: @Composable ColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda76) { invoke() } }

    val lambda77: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda77) { invoke() } }

    val lambda78: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda78) { invoke() } }

    val lambda79: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda79) { invoke() } }

    val lambda80: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda80) { invoke() } }

    val lambda81: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda81) { invoke() } }

    val lambda82: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda82) { invoke() } }

    val lambda83: @Composable BoxScope.() -> Unit =
        { with(MobilePlayerUiLambda83) { invoke() } }

    /**
     * Starts the third group; its delegate, like every other one here, has an empty invoke body,
     * so placing it adds no UI nodes.
     */
    val lambda194: @Composable ColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda194) { invoke() } }

    val lambda195: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda195) { invoke() } }

    val lambda196: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda196) { invoke() } }

    val lambda197: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda197) { invoke() } }

    val lambda198: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda198) { invoke() } }

    val lambda199: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda199) { invoke() } }

    val lambda200: @Composable RowScope.() -> Unit =
        { with(MobilePlayerUiLambda200) { invoke() } }

    /**
     * Meets a BoxScope content parameter's type while rendering nothing inside the box.
     */
    val lambda201: @Composable BoxScope.() -> Unit =
        { with(MobilePlayerUiLambda201) { invoke() } }

    /**
     * This ColumnScope slot stands alone, with no RowScope or BoxScope slots
     * after it.
     */
    val lambda231: @Composable ColumnScope.() -> Unit =
        { with(MobilePlayerUiLambda231) { invoke() } }
}
