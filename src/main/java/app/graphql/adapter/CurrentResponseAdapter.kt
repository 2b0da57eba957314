/*
 * Converts the EPG grid navigation object, whose only field is the optional current entry, handing
 * that entry to RangeAdapter2 in both directions.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.EpgGridNavigationQuery
import json.JsonReader
import json.JsonWriter

object CurrentResponseAdapter : Adapter<EpgGridNavigationQuery.EpgGridNavigation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgGridNavigationQuery.EpgGridNavigation { var _current: EpgGridNavigationQuery.Current? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing "current" and a JSON null both end up as null: _current starts null,
                // and the nullable wrapper yields null for a JSON null.
                0 -> _current = Adapters.nullable(Adapters.obj(RangeAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return EpgGridNavigationQuery.EpgGridNavigation(_current)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgGridNavigationQuery.EpgGridNavigation) {
        writer.name("current")
        // The "current" name is always written, and a null value goes to the nullable wrapper
        // rather than being omitted. So an absent field read in comes back out as an explicit
        // entry.
        Adapters.nullable(Adapters.obj(RangeAdapter2)).toJson(writer, customScalarAdapters, value.current)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "current",
            )
}
