/*
 * Converts SeriesEpisodeData.Brand, imported as Brand2, to and from a JSON object with a required
 * title, a required logo object and an optional path. toJson writes the three fields in list order
 * into an object opened by the caller.
 */
package adapter

import adapter.SeriesEpisodeData.Brand as Brand2
import adapter.SeriesEpisodeData.Logo
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import apollo.api.obj
import json.JsonReader
import json.JsonWriter2

object TitleLogoPathAdapter : Adapter<Brand2> {
    private val RESPONSE_NAMES = listOf(
        "title",
        "logo",
        "path",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Brand2 {
        var title: String? = null
        var logo: Logo? = null
        var path: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // logo is read through obj without a nullable wrapper, matching the non-null logo
                // that the constructor below requires.
                1 -> logo = obj(UrlHolderAdapter, false).fromJson(reader, customScalarAdapters)
                2 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // title is checked before logo, so an object holding only path reports title as missing.
        return Brand2(
            title = title ?: FieldErrors.missingField(reader, "title"),
            logo = logo ?: FieldErrors.missingField(reader, "logo"),
            path = path
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Brand2) {
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("logo")
        // This is written without nullable, the same wrapper that fromJson uses, so both
        // directions treat logo alike.
        obj(UrlHolderAdapter, false).toJson(writer, customScalarAdapters, value.logo)

        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
