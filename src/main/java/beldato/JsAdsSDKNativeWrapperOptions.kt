/*
 * Holds three optional settings, each decoding as null when absent from input.
 */
package beldato

import kotlinx.serialization.Serializable

@Serializable
data class JsAdsSDKNativeWrapperOptions (
    val apiOptions: AdSource? = null,
    val configuration: JsPartialSDKConfiguration? = null,
    val logLevel: JsLogLevel? = null
)
