/*
 * Wraps one string so it serializes as a single field named entitlementJwt.
 */
package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class EntitlementJwtWrapper(val entitlementJwt: String)
