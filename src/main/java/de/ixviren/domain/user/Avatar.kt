/*
 * Pairs an avatar colour Int with an image URL that may be null.
 */
package de.ixviren.domain.user

import androidx.annotation.Keep

@Keep
data class Avatar(
    val color: Int,
    val imageUrl: String?
)
