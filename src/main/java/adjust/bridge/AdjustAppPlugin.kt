/*
 * Binds the plugin to the real SDK factory, marked preconfigured.
 */
package adjust.bridge

import android.app.Application

internal class AdjustAppPlugin(
    context: Application
) : AdjustPlugin(AdjustSdkFactory(context), true)
