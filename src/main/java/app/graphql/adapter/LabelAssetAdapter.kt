/*
 * Converts SingleBlockQuery.SeriesWatchNext to and from JSON. Every field is nullable and none has
 * a fallback, so an empty object yields a SeriesWatchNext whose four fields are all null. The
 * asset goes through NodeAdapter wrapped by pb.b_2.c and pb.b_2.b, and the chain is the same on
 * both sides.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import app.graphql.adapter.NodeAdapter

object LabelAssetAdapter : pb.a_2<SingleBlockQuery.SeriesWatchNext> {
    private val RESPONSE_NAMES = listOf("label", "isSubscriptionRequired", "isRegistrationRequired", "asset")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SingleBlockQuery.SeriesWatchNext {
        var label: String? = null
        var subscriptionRequired: Boolean? = null
        var registrationRequired: Boolean? = null
        var asset: SingleBlockQuery.EpisodeAsset? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> label = pb.b_2.i.fromJson(reader, customScalarAdapters)
                // The JSON keys carry an "is" prefix that the Kotlin properties drop. toJson
                // writes the prefixed names back, so the keys stay the same across a round trip.
                1 -> subscriptionRequired = pb.b_2.l.fromJson(reader, customScalarAdapters)
                2 -> registrationRequired = pb.b_2.l.fromJson(reader, customScalarAdapters)
                // The cast narrows the wrapper chain's result to SingleBlockQuery.EpisodeAsset?.
                3 -> asset = pb.b_2.b(pb.b_2.c(NodeAdapter, true)).fromJson(reader, customScalarAdapters) as SingleBlockQuery.EpisodeAsset?
                else -> break@loop
            }
        }

        return SingleBlockQuery.SeriesWatchNext(
            label = label,
            subscriptionRequired = subscriptionRequired,
            registrationRequired = registrationRequired,
            asset = asset
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SingleBlockQuery.SeriesWatchNext) {
        writer.G("label")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.label)
        writer.G("isSubscriptionRequired")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.subscriptionRequired)
        writer.G("isRegistrationRequired")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.registrationRequired)
        writer.G("asset")
        pb.b_2.b(pb.b_2.c(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
