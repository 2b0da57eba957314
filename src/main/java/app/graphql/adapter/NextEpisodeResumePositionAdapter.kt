/*
 * Converts the ResumePosition object of GetNextEpisodeQuery between JSON and Kotlin, where it
 * carries one required integer, position.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.IntAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField

object NextEpisodeResumePositionAdapter : Adapter<GetNextEpisodeQuery.ResumePosition> {
    private val RESPONSE_NAMES = listOf(
        "position"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeQuery.ResumePosition {
        var position: Int? = null
        // Reading stops at the first key that is not position.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> position = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, position is still null and missingField is called instead of
        // building the object.
        return GetNextEpisodeQuery.ResumePosition(
            position = position ?: missingField(reader, "position")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNextEpisodeQuery.ResumePosition) {
        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
    }
}
