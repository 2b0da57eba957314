/*
 * Abstracts bridge creation so JsBridgeLoader can be given another factory.
 */
package app.jsbridge

import android.content.Context
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeConfig

interface JsBridgeProvider {
    fun create(config: JsBridgeConfig, context: Context): JsBridge

}
