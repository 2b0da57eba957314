/*
 * Script resource decoded from JSON; browserOptional may be absent and is then null.
 */
package ads.jstonative

import kotlinx.serialization.Serializable

@Serializable
data class JsFluffyJavascriptResource(
	val apiFramework: String,
	val browserOptional: String? = null,
	val value: String
)
