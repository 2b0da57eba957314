/*
 * Groups the settings objects read from JSON custom data. Each of the four groups defaults to its
 * no-argument instance, and diagnostic settings default to null.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomData(
    @Json(name = "latencyProbe")
    val latencyProbeSettings: LatencyProbeSettings = LatencyProbeSettings(),
    @Json(name = "cdnBWEstimation")
    val cdnBandwidthEstimationSettings: CdnBandwidthEstimationSettings = CdnBandwidthEstimationSettings(),
    @Json(name = "bolina")
    val bolinaSettings: BolinaSettings = BolinaSettings(),
    @Json(name = "cdnTimeout")
    val cdnTimeoutSettings: CdnTimeoutSettings = CdnTimeoutSettings(),
    @Json(name = "diagnosticTool")
    val diagnosticConfigSettings: DiagnosticConfigSettings? = null
)
