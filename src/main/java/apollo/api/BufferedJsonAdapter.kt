/*
 * Wraps another adapter so that its fields are read from and written into an enclosing JSON
 * object. When buffered, reading goes through `BufferedJsonReader.buffer` of the reader. Writing
 * collects the object in a fresh `BufferedJsonWriter` and then copies its root value to the real
 * writer.
 */
package apollo.api

import json.BufferedJsonReader
import json.BufferedJsonWriter
import json.JsonReader
import json.JsonWriter2
import json.writeValue

class BufferedJsonAdapter<T>(
    private val wrappedAdapter: Adapter<T>,
    private val buffered: Boolean,
) : Adapter<T> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        val r = if(buffered) {
            BufferedJsonReader.buffer(reader)
        } else {
            reader
        }
        r.beginObject()
        val value = wrappedAdapter.fromJson(r, customScalarAdapters)
        r.endObject()
        return value
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: T) {
        // The direct path is taken when buffering is off or the writer is already a
        // `BufferedJsonWriter`, so no second buffer is stacked on top of it.
        if (!buffered || writer is BufferedJsonWriter) {
            writer.beginObject()
            wrappedAdapter.toJson(writer, customScalarAdapters, value)
            writer.endObject()
            return
        }

        BufferedJsonWriter().let {
            it.beginObject()
            wrappedAdapter.toJson(it, customScalarAdapters, value)
            it.endObject()
            val bytes = it.root()!!
            writeValue(writer, bytes)
        }
    }
}
