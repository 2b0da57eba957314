/*
 * A chooser dialog fragment that reports its visibility. It posts true under a shared result key
 * when its dialog is created and false after dismissal, and DialogStateObserver turns these into a
 * callback.
 */
package app.cast.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.mediarouter.app.d_2
import app.logging.Logger
import app.logging.untaggedLogger

class MediaRouteChooserDialogFragment : d_2() {
    private val logger: Logger by untaggedLogger()

    override fun G(savedInstanceState: Bundle?): Dialog {
        logger.logDebug { "MediaRouteChooserDialogFragment shown" }
        parentFragmentManager.apply {
            // Set before super builds the dialog. If no listener is started, FragmentManager keeps
            // only the latest result for this key.
            setFragmentResult(CUSTOM_MEDIA_ROUTE_CHOOSER_RESULT_KEY, Bundle().apply { putBoolean(DIALOG_SHOWN_RESULT_KEY, true) })
        }
        return super.G(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first, so the base dismissal finishes before false is reported.
        super.onDismiss(dialog)
        parentFragmentManager.apply {
            setFragmentResult(CUSTOM_MEDIA_ROUTE_CHOOSER_RESULT_KEY, Bundle().apply { putBoolean(DIALOG_SHOWN_RESULT_KEY, false) })
        }
        logger.logDebug { "MediaRouteChooserDialogFragment dismissed" }
    }

    /**
     * Both keys must match the ones DialogStateObserver reads, or the callback silently stops
     * firing.
     */
    companion object {
        const val CUSTOM_MEDIA_ROUTE_CHOOSER_RESULT_KEY: String =
            "custom_media_route_chooser_dialog_fragment_result"

        const val DIALOG_SHOWN_RESULT_KEY: String =
            "dialog_shown"
    }
}
