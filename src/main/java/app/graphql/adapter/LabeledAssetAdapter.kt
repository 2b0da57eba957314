/*
 * Converts a SingleBlockQuery.CompilationWatchNext, which holds a label, two flags and a nested
 * compilationItemAsset, to and from JSON. No field is checked after reading, so any field the
 * reader does not report comes back null. An empty object yields all four fields as null.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

object LabeledAssetAdapter : pb.a_2<SingleBlockQuery.CompilationWatchNext> {
    /**
     * The when in fromJson matches indices 0 to 3 to these names in this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>(
        "label",
        "isSubscriptionRequired",
        "isRegistrationRequired",
        "compilationItemAsset",
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): SingleBlockQuery.CompilationWatchNext {
        var label: String? = null
        var isSubscriptionRequired: Boolean? = null
        var isRegistrationRequired: Boolean? = null
        var compilationItemAsset: SingleBlockQuery.CompilationItemAsset2? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // label is read with pb.b_2.i, not the pb.b_2.a the other adapters here use for id
                // and title. toJson uses pb.b_2.i too, so both sides must change together.
                0 -> label = pb.b_2.i.fromJson(reader, customScalarAdapters)
                // Both flags share pb.b_2.l. Only their index in the list tells them apart, so
                // swapping the two names in RESPONSE_NAMES would silently swap the values.
                1 -> isSubscriptionRequired = pb.b_2.l.fromJson(reader, customScalarAdapters)
                2 -> isRegistrationRequired = pb.b_2.l.fromJson(reader, customScalarAdapters)
                3 -> compilationItemAsset = pb.b_2.b(pb.b_2.c(CompilationItemAdapter3, true))
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return SingleBlockQuery.CompilationWatchNext(
            label = label,
            isSubscriptionRequired = isSubscriptionRequired,
            isRegistrationRequired = isRegistrationRequired,
            compilationItemAsset = compilationItemAsset
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: SingleBlockQuery.CompilationWatchNext
    ) {
        writer.G("label")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.label)

        writer.G("isSubscriptionRequired")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)

        writer.G("isRegistrationRequired")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isRegistrationRequired)

        writer.G("compilationItemAsset")
        // compilationItemAsset uses the same pb.b_2.b(pb.b_2.c(CompilationItemAdapter3, true))
        // chain as fromJson.
        pb.b_2.b(pb.b_2.c(CompilationItemAdapter3, true)).toJson(writer, customScalarAdapters, value.compilationItemAsset)
    }
}
