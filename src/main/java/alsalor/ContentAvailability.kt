/*
 * Shows the paywall's main button. Content reads the loading StateFlow on each recomposition and
 * finds the hosting Activity from the composition's context. When the button is pressed, it passes
 * that Activity to onClick.
 */
package alsalor

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.JoynButton.ButtonStyle
import kotlinx.coroutines.flow.StateFlow

/**
 * The paywall's primary action: a button that shows the loading state and hands the hosting
 * activity to its click, which starts the purchase there.
 */
data class ContentAvailability(
    val title: String,
    val loadingState: StateFlow<Boolean>,
    val onClick: (Activity) -> Unit
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // collectAsState recomposes this content each time the flow emits, so the button's loading
        // state follows the StateFlow.
        val loading = loadingState.collectAsState().value
        val activity = LocalContext.current.activity()
        // A press does nothing when no Activity was found, because onClick only runs with a
        // non-null activity.
        JoynButton(
            label = title,
            style = ButtonStyle.gradientPrimary,
            modifier = modifier,
            loading = loading,
            action = { activity?.let(onClick) }
        )
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity, and gives null if the chain ends
     * in a plain Context.
     */
    private tailrec fun Context.activity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.activity()
        else -> null
    }
}
