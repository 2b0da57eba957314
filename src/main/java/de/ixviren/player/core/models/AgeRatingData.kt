/*
 * Carries an integer rating; descriptorText defaults to null and mustShowDescriptor to false.
 */
package de.ixviren.player.core.models

data class AgeRatingData(
    val rating: Int,
    val mustShowDescriptor: Boolean = false,
    val descriptorText: String? = null
)
