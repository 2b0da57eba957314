/*
 * Writes the variables of the program guide query as JSON name/value pairs. first is always
 * written, and fromTime is written only when it was given.
 */
package app.data.adapter

import app.lorberio.ChannelProgramGuideQuery
import app.graphql.TimestampType
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import java.io.IOException
import json.JsonWriter2

object VariablesAdapter {
    @Throws(IOException::class)
    fun writeVariables(
            writer: JsonWriter2,
            value: ChannelProgramGuideQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {

        writer.name("first")
        // first goes through the non-null Int adapter, so it is written even when it is zero.
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.first)
        // An Optional.Absent fromTime leaves the key out entirely, while Present(null) writes
        // fromTime: null, because Adapters.present unwraps the value and the nullable adapter
        // allows null.
        if (value.fromTime is Optional.Present) {
            writer.name("fromTime")
            // The timestamp is written as a Long through the custom scalar adapter registered for
            // TimestampType.
            Adapters.present(Adapters.nullable(customScalarAdapters.adapterFor<Long>(TimestampType.type))).toJson(writer, customScalarAdapters, value.fromTime)
        }
    }}
