/*
 * Pairs response data with an error list, which is null when the field is absent.
 */
package de.ixviren.legacy.data.interceptors

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class PageNotFoundResponse(
    val data: Data,
    val errors: List<Error>? = null,
)
