package app.cmp

import android.os.Handler
import android.os.Looper

/**
 * Called by [CmpDialogFragment] when no CMP WebView could be made (no WebView package: CMP is
 * off). The overlay can be closed only by a CMP message, so without the WebView it would stay
 * empty on screen: it is closed once it has been created.
 */
internal fun CmpDialogFragment.showFallbackView() {
    Handler(Looper.getMainLooper()).post {
        if (isAdded) dismissAllowingStateLoss()
    }
}
