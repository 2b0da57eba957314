/*
 * Maps the bookmark block object: a required id, an optional headline and a required list of
 * bookmark assets. Each asset is parsed by ItemFragmentAdapter inside its own buffered object.
 * Reading collects the fields in whatever order they arrive until selectName returns an index
 * outside FIELD_NAMES, then checks the required ones.
 */
package app.graphql.adapters2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.blocks.BookmarkBlockQuery.BookmarkAsset
import app.blocks.BookmarkBlockQuery.BookmarkBlock

object IdHeadlineAssetsAdapter : Adapter<BookmarkBlock> {
    private val FIELD_NAMES = listOf("id", "headline", "assets")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BookmarkBlock {
        var id: String? = null
        var headline: String? = null
        var assets: List<BookmarkAsset?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> assets = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(
                            ItemFragmentAdapter,
                            true
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and assets are both required, and either one being absent fails the read through
        // missingField, which names the missing field.
        return BookmarkBlock(
            id = id ?: missingField(reader, "id"),
            headline = headline,
            assets = (assets ?: missingField(reader, "assets")).filterNotNull()
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BookmarkBlock,
    ) {
        writer.apply {
            name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

            name("headline")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

            // The list is written with the same nullable, buffered element adapter that the reader
            // uses.
            name("assets")
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        ItemFragmentAdapter,
                        true
                    )
                )
            ).toJson(writer, customScalarAdapters, value.assets)
        }
    }
}
