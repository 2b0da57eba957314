/*
 * Serializable holder for one string field, kept from shrinking by @Keep.
 */
package de.ixviren.domain.legal.internal

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class WebPageContent(
    val data: String,
)
