/*
 * Wraps an AdUnit so kotlinx.serialization encodes it as a single field named ad.
 */
package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import com.velririx.commons.models.output.AdUnit
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class AdUnitWrapper(val ad: AdUnit)
