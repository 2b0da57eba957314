/*
 * Reads smallestScreenWidthDp from the context's current resource configuration anew on every
 * property access.
 */
package device

import android.content.Context

class ScreenSizeProviderImpl(
    private val context: Context,
) : ScreenSizeProvider {
    override val smallestWidthDp: Int
        get() =
            context.resources.configuration.smallestScreenWidthDp
}
