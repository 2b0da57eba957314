/*
 * Every create call returns a new BaseRequestDelegate built from the given loader, callbacks and
 * optional logger.
 */
package coil.request.delegate

import app.imageloader.ImageLoader
import util.Logger
import util.SystemCallbacks

internal object RequestDelegateFactory {

    @JvmStatic
    fun create(imageLoader: ImageLoader, systemCallbacks: SystemCallbacks, logger: Logger?): RequestDelegate {
        return BaseRequestDelegate(imageLoader, systemCallbacks, logger)
    }
}
