/*
 * Fulfils JsAuthHandler by passing the user token straight to the core API service.
 */
package js.bridge

import de.ixviren.player.core.js.JsAuthHandler
import de.ixviren.player.core.js.JsPlayerContracts

class CoreApiAdapter(
    private val coreApi: JsPlayerContracts.CoreApiService
) : JsAuthHandler {

    override fun setUserToken(token: String) = coreApi.setUserToken(token)
}
