/*
 * Reads and writes the block content of the radio channel block query: an optional headline and a
 * required list of assets. Entries in the assets list may be null, and each non-null entry is
 * handled by BrandAdapter. The reader is already inside the block object, because BlockAdapter
 * wraps this adapter with Adapters.obj, which opens and closes the object around it.
 */
package app.graphql.adapters2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.blocks.RadioChannelBlockQuery.Asset
import app.blocks.RadioChannelBlockQuery.Block as RadioBlockContent

object HeadlineAssetsAdapter3 : Adapter<RadioBlockContent> {
    private val FIELD_NAMES = listOf("headline", "assets")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RadioBlockContent {

        var headline: String? = null
        var assets: List<Asset?>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> headline = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The true flag buffers each asset object so that BrandAdapter can rewind within
                // it. A JSON null entry stays null in the resulting list.
                1 -> assets = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(
                            BrandAdapter,
                            true
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing headline is allowed and stays null. A response without "assets" fails through
        // missingField, while an empty list is accepted as it is.
        return RadioBlockContent(
            headline,
            assets ?: missingField(reader, "assets")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RadioBlockContent,
    ) {
        writer.apply {
            name("headline")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)

            name("assets")
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        BrandAdapter,
                        true
                    )
                )
            ).toJson(writer, customScalarAdapters, value.assets)
        }
    }
}
