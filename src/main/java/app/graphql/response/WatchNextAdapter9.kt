/*
 * Reads and writes a Compilation1 object whose single field, watchNext, is an optional nested
 * object handled by NodeAdapter4. There are no required fields, so an object without watchNext
 * yields a model with watchNext set to null.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter
import apollo.api.nullable
import apollo.api.obj

object WatchNextAdapter9 :
    Adapter<AssetRestrictionFragmentOnAsset.Compilation1> {
    private val RESPONSE_NAMES = listOf("watchNext")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AssetRestrictionFragmentOnAsset.Compilation1 {
        var watchNext: AssetRestrictionFragmentOnAsset.WatchNext9? = null

        // Only the watchNext key is collected; any other selectName result ends the loop, and a
        // repeated key keeps the last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before NodeAdapter4 reads it, and nullable()
                // turns a JSON null into a null watchNext.
                0 -> watchNext =
                    NodeAdapter4.obj(true).nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }

        return AssetRestrictionFragmentOnAsset.Compilation1(
            watchNext,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssetRestrictionFragmentOnAsset.Compilation1,
    ) {
        // The name is always written, so a null watchNext appears as an explicit JSON null.
        writer.name("watchNext")
        NodeAdapter4.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.watchNext,
        )
    }
}
