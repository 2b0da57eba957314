/*
 * Reads and writes a GetNextEpisodeOfEpisodeQuery.Series one field at a time. fromJson loops over
 * reader.b2(FIELD_NAMES), stores each value it recognises in a local, checks the required ones and
 * then builds the Series. toJson emits the six keys in the same order. Both directions build the
 * same nested adapter chain for each field, so a change on one side must be mirrored on the other.
 */
package app.graphql.adapter

import app.adapters.LicenseTypeAdapter
import app.graphql.LicenseType
import app.graphql.query.GetNextEpisodeOfEpisodeQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ContentItemAdapter : a_2<GetNextEpisodeOfEpisodeQuery.Series> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetNextEpisodeOfEpisodeQuery.Series {
        var id: String? = null
        var licenseTypes: List<LicenseType?>? = null
        var title: String? = null
        var path: String? = null
        var images: List<GetNextEpisodeOfEpisodeQuery.Image1?>? = null
        var genres: List<GetNextEpisodeOfEpisodeQuery.Genre1?>? = null

        while (true) {
            // Branch numbers follow the order of FIELD_NAMES (0 is "id", 5 is "genres"), and any
            // other result ends the loop. A repeated key overwrites the earlier value, and keys
            // that never appear leave their local null.
            when (reader.b2(FIELD_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> licenseTypes = b_2.a(b_2.b(LicenseTypeAdapter)).fromJson(reader, customScalarAdapters)
                2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                3 -> path = b_2.i.fromJson(reader, customScalarAdapters)
                4 -> images = b_2.a(b_2.b(b_2.d(TypedIconAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
                5 -> genres = b_2.a(b_2.b(b_2.d(NameTypeAdapter8, false, 1, null))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, licenseTypes, title, images and genres are each passed to pb.f_2.a when still null.
        // path has no such check and may reach the Series as null.
        if (id == null) {
            pb.f_2.a(reader, "id")
        }

        if (licenseTypes == null) {
            pb.f_2.a(reader, "licenseTypes")
        }

        if (title == null) {
            pb.f_2.a(reader, "title")
        }

        if (images == null) {
            pb.f_2.a(reader, "images")
        }

        if (genres == null) {
            pb.f_2.a(reader, "genres")
        }

        // Only licenseTypes is filtered, so [A, null, B] becomes [A, B]. Null entries inside
        // images and genres are kept as read.
        return GetNextEpisodeOfEpisodeQuery.Series(
            id = id,
            licenseTypes = licenseTypes.filterNotNull(),
            title = title,
            path = path,
            images = images,
            genres = genres
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetNextEpisodeOfEpisodeQuery.Series) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("licenseTypes")
        b_2.a(b_2.b(LicenseTypeAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("path")
        b_2.i.toJson(writer, customScalarAdapters, value.path)
        writer.G("images")
        b_2.a(b_2.b(b_2.d(TypedIconAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.images)
        writer.G("genres")
        b_2.a(b_2.b(b_2.d(NameTypeAdapter8, false, 1, null))).toJson(writer, customScalarAdapters, value.genres)
    }

    private val FIELD_NAMES = listOf("id", "licenseTypes", "title", "path", "images", "genres")
}
