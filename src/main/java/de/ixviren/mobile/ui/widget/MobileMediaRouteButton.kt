/*
 * Wraps an Android MediaRouteButton view in Compose and draws it only while a delegate's
 * availability flow reports true. The flow is collected as state starting at false, so nothing is
 * drawn before the first true arrives, and nothing at all when the delegate is null. Each time
 * AndroidView creates the view, the delegate's attachTo gets the new button before it is returned.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton
import de.ixviren.foundation.ui.ComposableContent
import kotlinx.coroutines.flow.Flow

/**
 * As a data class, equality and hashCode depend only on the delegate.
 */
data class MobileMediaRouteButton(private val delegate: Delegate?) : ComposableContent {

    interface Delegate {
        val availability: Flow<Boolean>
        /**
         * Called from the AndroidView factory once for each new view, before that view is returned
         * to Compose.
         */
        fun attachTo(button: MediaRouteButton)
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // The button is only shown while the delegate reports availability
        if (delegate?.availability?.collectAsState(initial = false)?.value == true) {
            // Empty onReset and onRelease mean the delegate is not told when the view is reused or
            // released.
            AndroidView(
                factory = { context ->
                    val button = MediaRouteButton(context)
                    delegate.attachTo(button)
                    button
                },
                modifier = modifier,
                onReset = {},
                onRelease = {}
            )
        }
    }
}
