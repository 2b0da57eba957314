/*
 * Reads and writes a Brand object whose only field is an optional path string. fromJson leaves
 * path null when the name never appears or holds null. toJson always writes the path name, with
 * JSON null for a null path.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.graphql.query.GetEpgLivestreamsQuery
import json.JsonReader
import json.JsonWriter2

// Adapter for GetEpgLivestreamsQuery.Brand2
object PathAdapter: Adapter<GetEpgLivestreamsQuery.Brand> {
    private val NAMES: List<String> = listOf(
        "path"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpgLivestreamsQuery.Brand {
        var __path: String? = null
        // Any selectName result other than 0 ends the loop.
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __path = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        return GetEpgLivestreamsQuery.Brand(
            path = __path
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: GetEpgLivestreamsQuery.Brand) {
        writer.name("path")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
