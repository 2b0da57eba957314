/*
 * Subclasses WebView so that every constructor form first passes its context through
 * createCompatContext; from API 23 on, the caller's context is used unchanged.
 */
package de.ixviren.ui.common

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class LollipopFixedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WebView(
    createCompatContext(context),
    attrs,
    defStyleAttr,
    defStyleRes
) {

    companion object {
        // Below API 23 the WebView gets a context built from a fresh Configuration
        private fun createCompatContext(context: Context): Context {
            // The helper lives in the companion because it runs before the instance exists.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
        }
    }

}
