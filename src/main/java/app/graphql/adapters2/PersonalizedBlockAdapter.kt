/*
 * Reads an InteractivityBlockQuery.OnInteractivityLane from five named fields and writes them back
 * in the same order. The three text fields share pb.b_2.i, isPersonalized goes through pb.b_2.l,
 * and assets pass item by item through InteractivityItemAdapter. Only assets gets a presence
 * check; the other four may stay null.
 */
package app.graphql.adapters2

import app.blocks.InteractivityBlockQuery

object PersonalizedBlockAdapter : pb.a_2<InteractivityBlockQuery.OnInteractivityLane> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): InteractivityBlockQuery.OnInteractivityLane {
        var headline: String? = null
        var ctaCompactTitle: String? = null
        var description: String? = null
        var isPersonalized: Boolean? = null
        var assets: List<InteractivityBlockQuery.InteractivityAsset?>? = null
        while (true) {
            // The branches follow RESPONSE_NAMES order, 0 for headline through 4 for assets; any
            // other value ends the loop, and a repeated key keeps its last value.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> ctaCompactTitle = pb.b_2.i.fromJson(reader, customScalarAdapters)
                2 -> description = pb.b_2.i.fromJson(reader, customScalarAdapters)
                3 -> isPersonalized = pb.b_2.l.fromJson(reader, customScalarAdapters)
                4 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(InteractivityItemAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }

        // Null entries are removed before building, so [a, null] becomes [a].
        return InteractivityBlockQuery.OnInteractivityLane(headline, ctaCompactTitle, description, isPersonalized, assets!!.filterNotNull())
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: InteractivityBlockQuery.OnInteractivityLane) {
        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
        writer.G("ctaCompactTitle")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.ctaCompactTitle)
        writer.G("description")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.description)
        writer.G("isPersonalized")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isPersonalized)
        writer.G("assets")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(InteractivityItemAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
    }

    /**
     * This order must match the when branches above; inserting a name shifts every index after it.
     */
    private val RESPONSE_NAMES = listOf("headline", "ctaCompactTitle", "description", "isPersonalized", "assets")
}
