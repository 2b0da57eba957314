/*
 * Turns GetEpgEventsQuery response data into GetEpgEventsQuery.Data and back, with three list
 * fields, each using its own element adapter: EpgBrandAdapter for "brands", EpgBrandAdapter2 for
 * "sportBrands" and EpgEventBrandWrapperAdapter for "publicValueBrands". fromJson fills one local
 * per key until reader.b2 returns an index outside 0..2, then strips null elements. toJson writes
 * the three keys in the order of RESPONSE_KEYS.
 */
package app.graphql.adapter

import app.graphql.query.GetEpgEventsQuery
import java.io.IOException

/**
 * @see GetEpgEventsQuery.Data
 */
object BrandsResponseAdapter2 : pb.a_2<GetEpgEventsQuery.Data> {
    /**
     * The position of each key here is the branch number used in fromJson, so reordering this list
     * changes which variable a key fills. The keys are const vals, inlined at compile time, so the
     * list gets their strings even though they are declared below it.
     */
    private val RESPONSE_KEYS = listOf(
        BRANDS,
        SPORT_BRANDS,
        PUBLIC_VALUE_BRANDS,
    )

    private const val BRANDS = "brands"
    private const val SPORT_BRANDS = "sportBrands"
    private const val PUBLIC_VALUE_BRANDS = "publicValueBrands"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetEpgEventsQuery.Data {
        var brands: List<GetEpgEventsQuery.Brand?>? = null
        var sportBrands: List<GetEpgEventsQuery.SportBrand?>? = null
        var publicValueBrands: List<GetEpgEventsQuery.PublicValueBrand?>? = null
        // Keys may come in any order and none is required; a key that never appears leaves its
        // variable null, and a repeated key replaces the earlier list.
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> brands = pb.b_2.b(
                        pb.b_2.a(
                            pb.b_2.b(
                                pb.b_2.c(EpgBrandAdapter, true)
                            )
                        )
                    )
                    .fromJson(reader, customScalarAdapters)
                1 -> sportBrands = pb.b_2.b(
                        pb.b_2.a(
                            pb.b_2.b(
                                pb.b_2.c(EpgBrandAdapter2, true)
                            )
                        )
                    )
                    .fromJson(reader, customScalarAdapters)
                2 -> publicValueBrands = pb.b_2.b(
                        pb.b_2.a(
                            pb.b_2.b(
                                pb.b_2.c(
                                    EpgEventBrandWrapperAdapter,
                                    true
                                )
                            )
                        )
                    )
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The ?. keeps an absent list null, while filterNotNull drops null entries from a present
        // one: [a, null, b] becomes [a, b], so a later toJson writes two elements.
        return GetEpgEventsQuery.Data(brands?.filterNotNull(), sportBrands?.filterNotNull(), publicValueBrands?.filterNotNull())
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetEpgEventsQuery.Data,
    ) {
        // Each key is written even when its list is null; the null value is handed to the same
        // adapter chain used for reading.
        writer.G(BRANDS)
        pb.b_2.b(
                pb.b_2.a(pb.b_2.b(pb.b_2.c(EpgBrandAdapter, true)))
            )
            .toJson(writer, customScalarAdapters, value.brands)
        writer.G(SPORT_BRANDS)
        pb.b_2.b(
                pb.b_2.a(pb.b_2.b(pb.b_2.c(EpgBrandAdapter2, true)))
            )
            .toJson(writer, customScalarAdapters, value.sportBrands)
        writer.G(PUBLIC_VALUE_BRANDS)
        pb.b_2.b(
                pb.b_2.a(pb.b_2.b(pb.b_2.c(EpgEventBrandWrapperAdapter, true)))
            )
            .toJson(writer, customScalarAdapters, value.publicValueBrands)
    }
}
