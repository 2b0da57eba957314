/*
 * Serializable response model carrying one flag, isExist; @Keep stops shrinkers removing or
 * renaming it.
 */
package de.ixviren.auth.model

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EmailAvailabilityResponse(
    val isExist: Boolean
)
