/*
 * Converts SubscriptionTier to and from its raw value: fromRawValue on reading, rawValue on
 * writing.
 */
package app.adapters

import app.graphql.SubscriptionTier
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/** Reads and writes a livestream's marking, the schema's LiveStreamMarking (SubscriptionTier). */
object SubscriptionTierAdapter : a_2<SubscriptionTier> {
    /**
     * The !! throws a NullPointerException when H() returns null, so fromRawValue only ever sees a
     * string.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SubscriptionTier =
        SubscriptionTier.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SubscriptionTier) {
        writer.I(value.rawValue)
    }
}
