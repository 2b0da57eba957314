/*
 * Holds an avatar's optional color and image URL, both nullable.
 */
package de.ixviren.domain.user.models

import androidx.annotation.Keep

@Keep
data class Avatar(
    val color: Int?,
    val imageUrl: String?,
)
