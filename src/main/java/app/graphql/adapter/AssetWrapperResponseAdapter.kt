/*
 * Reads and writes the data of GetSportsMatchHighlightsQuery, whose only field, "asset", goes
 * through SportsMatchAdapter wrapped by pb.b_2.c and pb.b_2.b. fromJson and toJson build the same
 * wrapper chain, so both directions treat the field alike.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchHighlightsQuery
import java.io.IOException

/**
 * @see Data
 */
object AssetWrapperResponseAdapter : pb.a_2<GetSportsMatchHighlightsQuery.Data> {
    private val RESPONSE_KEYS = listOf(
        ASSET,
    )

    private const val ASSET = "asset"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetSportsMatchHighlightsQuery.Data {
        var asset: GetSportsMatchHighlightsQuery.Asset? = null
        // The loop runs while reader.b2 returns 0, the position of ASSET in RESPONSE_KEYS. A
        // repeated key overwrites asset, and if the key never appears Data gets null.
        while (reader.b2(RESPONSE_KEYS) == 0) {
            asset = pb.b_2.b(
                    pb.b_2.c(SportsMatchAdapter, true)
                )
                .fromJson(reader, customScalarAdapters)
        }
        return GetSportsMatchHighlightsQuery.Data(asset)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetSportsMatchHighlightsQuery.Data,
    ) {
        writer.G(ASSET)
        pb.b_2.b(
                pb.b_2.c(SportsMatchAdapter, true)
            )
            .toJson(writer, customScalarAdapters, value.asset)
    }
}
