/*
 * Reads and writes the watchNext root field of the watch-next query, delegating the object itself
 * to WatchNextItemAdapter wrapped as nullable.
 */
package app.playlist.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.playback3.OnDemandWatchNextQuery
import json.JsonReader
import json.JsonWriter2

object WatchNextFieldAdapter : Adapter<OnDemandWatchNextQuery.Data> {
    private val WATCH_NEXT_FIELDS = listOf("watchNext")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnDemandWatchNextQuery.Data {
        var watchNext: OnDemandWatchNextQuery.WatchNext? = null
        // The loop ends at the first name that is not watchNext; a missing or null watchNext
        // yields Data holding null.
        while (true) {
            when (reader.selectName(WATCH_NEXT_FIELDS)) {
                0 -> watchNext = Adapters.nullable(Adapters.obj(WatchNextItemAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OnDemandWatchNextQuery.Data(watchNext)
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: OnDemandWatchNextQuery.Data) {
        writer.name("watchNext")
        // The nullable wrapper writes a JSON null when watchNext is null instead of calling the
        // item adapter.
        Adapters.nullable(Adapters.obj(WatchNextItemAdapter)).toJson(writer, customScalarAdapters, value.watchNext)
    }
}
