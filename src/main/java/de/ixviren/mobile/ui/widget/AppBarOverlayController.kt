/*
 * Declares the operations a screen scaffold offers its content: requesting an orientation, showing
 * toasts, sheets and overlays, dismissing, and resetting. The companion factory returns a
 * MutableMobileScaffoldStateImpl built from its arguments.
 */
package de.ixviren.mobile.ui.widget

import app.coroutines.CoroutineLauncher
import de.ixviren.foundation.ui.ComposableContent
import orientation.RequestedOrientation
import text.UiText

interface AppBarOverlayController : StateProvider {

    companion object Factory {
        /**
         * Lets callers write AppBarOverlayController(...) like a constructor call. Only the
         * launcher is required; orientation and app bar default to null, and ignoreAppBarPadding
         * defaults to false.
         */
        operator fun invoke(
            coroutinesLauncher : CoroutineLauncher,
            orientationRequest : RequestedOrientation? = null,
            appBar : AppBar? = null,
            ignoreAppBarPadding : Boolean = false
        ) : AppBarOverlayController {
            return MutableMobileScaffoldStateImpl(
                coroutinesLauncher = coroutinesLauncher,
                orientationRequest = orientationRequest,
                appBar = appBar,
                ignoreAppBarPadding = ignoreAppBarPadding
            )
        }
    }

    fun requestOrientation(request : RequestedOrientation?)

    fun dismiss()

    /**
     * message has no default, so callers must pass it.
     */
    fun showToast(
        icon : Int? = null,
        message : UiText,
        displayStyle : DismissPolicy = DismissPolicy.Default
    )

    fun showSheet(sheet : BottomSheetContent)

    fun showOverlay(overlay : ComposableContent)

    fun reset()
}
