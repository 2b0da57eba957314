/*
 * Holds one error entry: a message and the path of names.
 */
package de.ixviren.legacy.data.interceptors

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Error(
    val message: String,
    val path: List<String>
)
