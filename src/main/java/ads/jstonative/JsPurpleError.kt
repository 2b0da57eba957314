/*
 * Error record whose message and name are required; an absent stack decodes as null.
 */
package ads.jstonative

import kotlinx.serialization.Serializable

@Serializable
data class JsPurpleError(
    val message: String,
    val name: String,
    val stack: String? = null
)
