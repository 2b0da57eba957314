/*
 * Writes the mutation's sportsIds variable into a JSON request as a nullable list of strings.
 */
package app.graphql.sports

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import app.pelrarix.SetPelraRixMutation
import json.JsonWriter

object SportsIdsWriter {
    fun writeSportsIds(writer: JsonWriter, value: SetPelraRixMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // An Absent value emits no key at all, which differs from writing an explicit null for a
        // Present null.
        if (value.sportsIds is Optional.Present) {
            writer.name("sportsIds")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(writer, customScalarAdapters, value.sportsIds)
        }
    }
}
