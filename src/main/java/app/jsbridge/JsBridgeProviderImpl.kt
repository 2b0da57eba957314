/*
 * Default JsBridgeLoader provider: builds each JsBridge directly from the given config and
 * context.
 */
package app.jsbridge

import android.content.Context
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeConfig

class JsBridgeProviderImpl : JsBridgeProvider {
    override fun create(config: JsBridgeConfig, context: Context): JsBridge {
        return JsBridge(config, context)
    }
}
