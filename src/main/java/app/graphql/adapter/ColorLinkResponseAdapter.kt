/*
 * Reads and writes an Image2 with four fields: id, accentColor and url through pb.b_2.a, and type
 * through EnumValueSixAdapter. fromJson collects the fields in whatever order they arrive and
 * checks all four before building the object. toJson writes them back in the fixed order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.graphql.query.BrandFragment.Image2

object ColorLinkResponseAdapter : pb.a_2<Image2> {
    /**
     * A name's position in this list is its branch number in fromJson, so reordering names without
     * renumbering the when branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("id", "accentColor", "type", "url")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Image2 {
        var id: String? = null
        var accentColor: String? = null
        var type: ImageType? = null
        var url: String? = null
        while(true) {
            // The loop continues while the result is 0 to 3 and breaks on anything else; a key
            // seen twice overwrites the earlier value.
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
                3 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each field still null after the loop is passed by name to pb.f_2.a, in the order id,
        // accentColor, type, url, only once every present key has been read.
        if(id == null) pb.f_2.a(reader, "id")
        if(accentColor == null) pb.f_2.a(reader, "accentColor")
        if(type == null) pb.f_2.a(reader, "type")
        if(url == null) pb.f_2.a(reader, "url")
        return Image2(id, accentColor, type, url)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Image2) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
        writer.G("type")
        EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
