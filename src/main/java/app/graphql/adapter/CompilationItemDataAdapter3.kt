/*
 * Adapts the root Data of the next compilation item query. Its only field, compilationItem, is
 * optional and is read and written through NextCompilationItemAdapter2 inside a Nullable wrapper.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationItemNewPlayerQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object CompilationItemDataAdapter3 : Adapter<GetNextCompilationItemNewPlayerQuery.Data> {
    private val KEYS = listOf("compilationItem")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextCompilationItemNewPlayerQuery.Data {
        var compilationItem: GetNextCompilationItemNewPlayerQuery.CompilationItem? = null
        // With no required fields there is no missingField check; if the key is absent or null,
        // Data simply holds a null compilationItem rather than failing.
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> compilationItem = Adapters.Nullable(Adapters.Obj(NextCompilationItemAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return GetNextCompilationItemNewPlayerQuery.Data(
        compilationItem = compilationItem
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNextCompilationItemNewPlayerQuery.Data) {
        writer.name("compilationItem")
        Adapters.Nullable(Adapters.Obj(NextCompilationItemAdapter2)).toJson(writer, customScalarAdapters, value.compilationItem)
    }
}
