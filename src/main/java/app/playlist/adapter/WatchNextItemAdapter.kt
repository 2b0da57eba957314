/*
 * Maps a watch-next entry with its asset and position, both nullable, parsing the asset through
 * AssetTypenameAdapter.
 */
package app.playlist.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.playback3.OnDemandWatchNextQuery
import json.JsonReader
import json.JsonWriter2

object WatchNextItemAdapter : Adapter<OnDemandWatchNextQuery.WatchNext> {
    private val FIELDS = listOf("asset", "position")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnDemandWatchNextQuery.WatchNext {
        var asset: OnDemandWatchNextQuery.Asset? = null
        var position: Int? = null
        while (true) {
            when (reader.selectName(FIELDS)) {
                // The buffered object lets AssetTypenameAdapter rewind and read the asset a second
                // time as a fragment.
                0 -> asset = Adapters.nullable(Adapters.obj(AssetTypenameAdapter, true)).fromJson(reader, customScalarAdapters)
                // Fields absent from the input keep their null defaults.
                1 -> position = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnDemandWatchNextQuery.WatchNext(asset, position)
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: OnDemandWatchNextQuery.WatchNext) {
        // Writes both fields in fixed order, nulls included.
        writer.name("asset")
        Adapters.nullable(Adapters.obj(AssetTypenameAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
        writer.name("position")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
}
