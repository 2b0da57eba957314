/*
 * Reads and writes the AvodSeason of GetSeriesQuery: a string id, two integers (number and
 * numberOfEpisodes) via pb.b_2.k, and a list of LicenseType values via LicenseTypeAdapter.
 * fromJson gathers keys in any order and then checks only id and licenseTypes. toJson writes all
 * four keys in list order, null integers included.
 */
package app.graphql.adapter

import app.adapters.LicenseTypeAdapter
import app.graphql.LicenseType
import app.graphql.query.GetSeriesQuery
import java.io.IOException

/**
 * @see AvodSeason
 */
object SeasonResponseAdapter2 : pb.a_2<GetSeriesQuery.AvodSeason> {
    private val RESPONSE_KEYS = listOf(
        ID,
        NUMBER,
        NUMBER_OF_EPISODES,
        LICENSE_TYPES,
    )

    private const val ID = "id"
    private const val NUMBER = "number"
    private const val NUMBER_OF_EPISODES = "numberOfEpisodes"
    private const val LICENSE_TYPES = "licenseTypes"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetSeriesQuery.AvodSeason {
        var id: String? = null
        var number: Int? = null
        var numberOfEpisodes: Int? = null
        var licenseTypes: List<LicenseType?>? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // number and numberOfEpisodes are not checked below, so either may stay null in
                // the AvodSeason.
                1 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                2 -> numberOfEpisodes = pb.b_2.k.fromJson(reader, customScalarAdapters)
                3 -> licenseTypes = pb.b_2.a(
                        pb.b_2.b(LicenseTypeAdapter)
                    )
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and licenseTypes are passed to pb.f_2.a when missing.
        if (id == null) {
            pb.f_2.a(reader, ID)
        }
        if (licenseTypes == null) {
            pb.f_2.a(reader, LICENSE_TYPES)
        }
        // filterNotNull removes null entries from licenseTypes: [A, null] becomes [A], so writing
        // the season back with toJson gives one license type where two values were read.
        return GetSeriesQuery.AvodSeason(id, number, numberOfEpisodes, licenseTypes.filterNotNull())
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetSeriesQuery.AvodSeason,
    ) {
        writer.G(ID)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G(NUMBER)
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
        writer.G(NUMBER_OF_EPISODES)
        pb.b_2.k.toJson(writer, customScalarAdapters, value.numberOfEpisodes)
        writer.G(LICENSE_TYPES)
        pb.b_2.a(pb.b_2.b(LicenseTypeAdapter))
            .toJson(writer, customScalarAdapters, value.licenseTypes)
    }
}
