/*
 * Converts a title-level JSON object into CompilationFragment and back. fromJson walks the keys
 * once and dispatches each by its index in TITLE_DETAILS_FIELDS to a scalar, list, object or enum
 * adapter. Afterwards title, id, brands, genres and features must have appeared, while titleImage,
 * image and stillImage may stay null. toJson writes all eight keys in list order, using the same
 * adapter compositions as reading.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.adapters.EnumValueTwoAdapter
import app.graphql.EnumValueTwo
import json.JsonReader
import json.JsonWriter2

object TitleDetailsAdapter3 : Adapter<CompilationFragment> {
    /**
     * The order here fixes the indices 0 to 7 matched in fromJson, so adding or moving a name
     * means renumbering the when branches.
     */
    private val TITLE_DETAILS_FIELDS = listOf("title", "id", "brands", "genres", "titleImage", "image", "stillImage", "features")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompilationFragment {
        var title: String? = null
        var id: String? = null
        var brands: List<CompilationFragment.Brand?>? = null
        var genres: List<CompilationFragment.Genre?>? = null
        var titleImage: CompilationFragment.TitleImage? = null
        var image: CompilationFragment.Image? = null
        var stillImage: CompilationFragment.StillImage? = null
        var features: List<EnumValueTwo?>? = null

        while (true) {
            when (reader.selectName(TITLE_DETAILS_FIELDS)) {
                0 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // The lists themselves are required, but their elements may be null: a brands
                // array such as [obj, null] is kept with its null entry.
                2 -> brands = Adapters.list(Adapters.nullable(Adapters.obj(BrandResponseAdapter))).fromJson(reader, customScalarAdapters)
                3 -> genres = Adapters.list(Adapters.nullable(Adapters.obj(GenreAdapter))).fromJson(reader, customScalarAdapters)
                4 -> titleImage = Adapters.nullable(Adapters.obj(UrlAdapter)).fromJson(reader, customScalarAdapters)
                5 -> image = Adapters.nullable(Adapters.obj(VibrantColorAdapter)).fromJson(reader, customScalarAdapters)
                6 -> stillImage = Adapters.nullable(Adapters.obj(AltUrlWrapperAdapter)).fromJson(reader, customScalarAdapters)
                // features elements go through EnumValueTwoAdapter directly, without obj, because
                // they are EnumValueTwo values rather than nested objects.
                7 -> features = Adapters.list(Adapters.nullable(EnumValueTwoAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run after the loop, so key order in the input does not matter; the three
        // image fields are left out because they are optional.
        if (title == null) {
            missingField(reader, "title")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (brands == null) {
            missingField(reader, "brands")
        }
        if (genres == null) {
            missingField(reader, "genres")
        }
        if (features == null) {
            missingField(reader, "features")
        }
        // Only genres is filtered: for [{name: "Drama"}, null] the fragment gets one Genre, while
        // brands and features keep their null elements.
        return CompilationFragment(
            title = title,
            id = id,
            brands = brands,
            genres = genres.filterNotNull(),
            titleImage = titleImage,
            image = image,
            stillImage = stillImage,
            features = features,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: CompilationFragment) {
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("brands")
        Adapters.list(Adapters.nullable(Adapters.obj(BrandResponseAdapter))).toJson(writer, customScalarAdapters, value.brands)

        writer.name("genres")
        // value.genres is written as a list of nullable genres, but after fromJson it holds no
        // nulls, so a round trip drops any null entries the input had.
        Adapters.list(Adapters.nullable(Adapters.obj(GenreAdapter))).toJson(writer, customScalarAdapters, value.genres)

        writer.name("titleImage")
        Adapters.nullable(Adapters.obj(UrlAdapter)).toJson(writer, customScalarAdapters, value.titleImage)

        writer.name("image")
        Adapters.nullable(Adapters.obj(VibrantColorAdapter)).toJson(writer, customScalarAdapters, value.image)

        writer.name("stillImage")
        Adapters.nullable(Adapters.obj(AltUrlWrapperAdapter)).toJson(writer, customScalarAdapters, value.stillImage)

        writer.name("features")
        Adapters.list(Adapters.nullable(EnumValueTwoAdapter)).toJson(writer, customScalarAdapters, value.features)
    }
}
