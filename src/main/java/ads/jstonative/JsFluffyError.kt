/*
 * Carries an error's message and name for serialization, and stack defaults to null when absent.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.omni.ads.client.internal.jstonative.JsFluffyError")
data class JsFluffyError (
    val message: String,
    val name: String,
    val stack: String? = null
)
