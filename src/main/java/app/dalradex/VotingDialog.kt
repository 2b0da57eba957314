/*
 * Shows an interactivity voting full-screen by hosting the view-based VotingView in a Compose
 * Dialog through AndroidView. The view is made once in the factory, gets its update listener, and
 * is then bound to the link. From then on each UI update sends any error to onError and closes the
 * dialog once the voting has finished.
 */
package app.dalradex

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import feedback2.ErrorState
import voting.ui.UiUpdate
import voting.ui.UiUpdateListener
import voting.ui.VotingView
import voting2.InteractionLink

/**
 * The voting of [interactionLink] over the whole screen. Back and a finished voting call
 * [onDismiss]; an error the voting reports goes to [onError].
 */
@Composable
fun VotingDialog(
    interactionLink: InteractionLink,
    onDismiss: () -> Unit,
    onError: (ErrorState) -> Unit,
) {
    // usePlatformDefaultWidth = false lifts the platform's width limit on the dialog window, so
    // fillMaxSize below can reach the screen's edges.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                VotingView(context).apply {
                    setUpdateListener(object : UiUpdateListener {
                        override fun onUiUpdate(state: UiUpdate) {
                            // An update may carry an error and the finished flag together; onError
                            // then runs before onDismiss.
                            state.error?.let(onError)
                            if (state.finishedVoting) onDismiss()
                        }
                    })
                    // AndroidView runs the factory only once, so an interactionLink passed in on a
                    // later recomposition is not bound to the existing view.
                    bindVotingLink(interactionLink)
                }
            },
        )
    }
}
