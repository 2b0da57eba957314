/*
 * Sealed flag value holding a Boolean, Double or String. It is serialized polymorphically, and
 * each subclass is tagged with its own @SerialName so decoding picks the matching subclass.
 */
package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsFeatureFlag")
sealed class JsFeatureFlag {
    /**
     * The private value is still serialized, because constructor properties are encoded whatever
     * their visibility.
     */
    @Serializable
    @SerialName("de.renmezo.omni.ads.client.internal.beldato.JsFeatureFlag.BoolValue")
    class BoolValue(private val value: Boolean) : JsFeatureFlag()

    @Serializable
    @SerialName("de.renmezo.omni.ads.client.internal.beldato.JsFeatureFlag.DoubleValue")
    class DoubleValue(private val value: Double) : JsFeatureFlag()

    @Serializable
    @SerialName("de.renmezo.omni.ads.client.internal.beldato.JsFeatureFlag.StringValue")
    class StringValue(private val value: String) : JsFeatureFlag()
}
