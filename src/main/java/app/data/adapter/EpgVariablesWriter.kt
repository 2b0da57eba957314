/*
 * Writes the variables of ChannelProgramsQuery: channelId and first every time, and fromTime only
 * when the caller supplied it.
 */
package app.data.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import app.lorberio.ChannelProgramsQuery
import app.graphql.TimestampType
import apollo.api.json.JsonWriter

object EpgVariablesWriter {

    fun writeVariables(writer: JsonWriter, value: ChannelProgramsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)  {
        writer.name("channelId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.channelId)
        writer.name("first")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.first)
        // An absent fromTime adds no key at all. A present null is written as JSON null, using
        // whatever adapter customScalarAdapters holds for the timestamp scalar.
        if (value.fromTime is Optional.Present) {
            writer.name("fromTime")
            Adapters.present(Adapters.nullable(customScalarAdapters.responseAdapterFor(TimestampType.type))).toJson(writer, customScalarAdapters, value.fromTime as Optional.Present<Any?>)
        }
    }
}
