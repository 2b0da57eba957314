/*
 * Carries one ad break's load settings as a serializable value, with every count and time held as
 * a Double.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin package, identifies this class in serialized output.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsAdLoadOverrideClass")
data class JsAdLoadOverrideClass(
    val breakType: JsBreakType,
    val cutInStartTimeOffsets: List<Double>,
    val desiredAdCount: Double,
    val desiredBreakDuration: Double,
    val startTimeOffset: Double,
)
