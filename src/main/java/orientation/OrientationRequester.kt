/*
 * Applies an orientation requested by a listener caller. A null request falls back to a default
 * that depends on the build flavor. Each request is logged at warning level under the activity's
 * class name, then applied.
 */
package orientation

import android.app.Activity
import app.logging.Logger
import app.logging.logger
import build.flavor.FlavorFlags

class OrientationRequester(private val activity: Activity, private val platform: FlavorFlags): OrientationRequestListener {

    private val logger: Logger by logger {
        className = activity::class.simpleName
    }

    override fun requestOrientation(request: RequestedOrientation?) {
        // With no explicit request, the Huawei flavor leaves orientation unspecified and any other
        // flavor locks to sensor portrait.
        val targetOrientation = request ?: if (platform.isHuaweiFlavor()) {
            RequestedOrientation.UnspecifiedOrientation
        } else {
            RequestedOrientation.PortraitOrientation
        }
        logger.warning()?.log(null) { "Requesting orientation: $targetOrientation" }
        targetOrientation.applyOrientation(activity)
    }
}
