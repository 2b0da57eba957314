/*
 * Builds a JavaScript snippet that asynchronously creates the ads SDK native wrapper and stores it
 * in a top-level wrapper variable.
 */
package app.ads.bridge

import app.sdk.version.SharedHelper
import de.renmezo.oasisjsbridge.JsValue
import kotlinx.serialization.encodeToString
import beldato.JsAdsSDKNativeWrapperOptions

object AdsSdkScriptBuilder {

    fun buildWrapperScript(listenerJsValue: JsValue, options: JsAdsSDKNativeWrapperOptions): String {
        // The listener goes in through its string form, and the options are JSON-encoded with the
        // shared serializer.
        return """
            |let wrapper;
            |(async function() {
            |   wrapper = await createAdsSdkNativeWrapper($listenerJsValue, ${SharedHelper.instance.jsonProvider.json.encodeToString(options)});
            |})();
        """.trimMargin()
    }
}
