/*
 * Reads and writes OnSeries, whose only content is an optional nested watchNext object decoded by
 * TypenameCardAdapter.
 */
package app.graphql.response

import app.graphql.response.AssetRestrictionFragmentOnAsset.OnSeries
import app.graphql.response.AssetRestrictionFragmentOnAsset.WatchNext
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter
import apollo.api.nullable
import apollo.api.obj

object WatchNextAdapter4 : Adapter<OnSeries> {
    private val fieldNames = listOf("watchNext")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : OnSeries {
        var watchNext: WatchNext? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> watchNext = TypenameCardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
         

        // No field is required: both a missing "watchNext" and an explicit null produce watchNext
        // = null.
        return OnSeries(
            watchNext = watchNext
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSeries) {
        writer.name("watchNext")
        // The name is always written, so an OnSeries with a null watchNext serializes as
        // "watchNext": null even when the input lacked the field.
        TypenameCardAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.watchNext)
    }
}
