/*
 * Converts a PageHeaderFragment to and from six named fields. Typename, id, title and description
 * are single values. images and accentColors are lists whose elements go through ShowRefAdapter
 * and AccentColorWrapperAdapter. fromJson gathers the fields in a loop, checks the required ones,
 * then builds the fragment; toJson writes the names in RESPONSE_NAMES order.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ShowAdapter : a_2<PageHeaderFragment> {
    private val RESPONSE_NAMES = listOf("__typename", "id", "title", "description", "images", "accentColors")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PageHeaderFragment {
        var typename: String? = null
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var images: List<PageHeaderFragment.Image?>? = null
        var accentColors: List<PageHeaderFragment.AccentColor?>? = null

        // Branch numbers 0 to 5 follow the order of RESPONSE_NAMES; for example, 4 is images. Any
        // other value from b2 ends the loop, and a repeated field keeps its last value.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                3 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                // The element type is PageHeaderFragment.Image?, so the list itself is checked
                // below, but single entries may be null in the declared type.
                4 -> images = b_2.a(b_2.b(b_2.c(ShowRefAdapter, true))).fromJson(reader, customScalarAdapters)
                5 -> accentColors = b_2.a(b_2.b(b_2.c(AccentColorWrapperAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // description is the only field left unchecked, so it alone may reach the constructor as
        // null.
        if (typename == null) pb.f_2.a(reader, "__typename")
        if (id == null) pb.f_2.a(reader, "id")
        if (title == null) pb.f_2.a(reader, "title")
        if (images == null) pb.f_2.a(reader, "images")
        if (accentColors == null) pb.f_2.a(reader, "accentColors")

        return PageHeaderFragment(
            __typename = typename,
            id = id,
            title = title,
            description = description,
            images = images,
            accentColors = accentColors
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PageHeaderFragment) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
        writer.G("description")
        b_2.i.toJson(writer, customScalarAdapters, value.description)
        writer.G("images")
        b_2.a(b_2.b(b_2.c(ShowRefAdapter, true))).toJson(writer, customScalarAdapters, value.images)
        writer.G("accentColors")
        b_2.a(b_2.b(b_2.c(AccentColorWrapperAdapter, true))).toJson(writer, customScalarAdapters, value.accentColors)
    }
}
