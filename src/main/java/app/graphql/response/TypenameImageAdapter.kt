/*
 * Handles Image2, the local alias of CompilationFragment.Image, with two passes over one object.
 * __typename is read by name, the reader is rewound, and AssetImageFragmentAdapter parses the full
 * object into _assetImageFragment.
 */
package app.graphql.response

import app.graphql.response.CompilationFragment.Image as Image2

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField

object TypenameImageAdapter : Adapter<Image2> {
    private val fieldNames = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : Image2 {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads the same object again from its start
        val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader.apply { rewind() }, customScalarAdapters)
         
        // The check runs after both passes. Any string value of __typename is accepted, since it
        // is not compared to anything.
        if (typename == null) missingField(reader, "__typename")

        return Image2(
            __typename = typename,
            _assetImageFragment = assetImageFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
         
        AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
    }
}
