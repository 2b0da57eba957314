/*
 * Reads and writes GetUserProfileQuery.Avatar2 with color, icon and iconURL. Every field is
 * nullable and has no fallback, so input that lacks all three keys still yields an Avatar2 whose
 * fields are all null.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object ColorIconAdapter : pb.a_2<GetUserProfileQuery.Avatar2> {
    private val responseKeys: List<String> = listOf("color", "icon", "iconURL")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            GetUserProfileQuery.Avatar2 {
        var color: String? = null
        var icon: String? = null
        var iconURL: String? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                // color goes through pb.b_2.b wrapped around pb.b_2.a, while icon and iconURL use
                // pb.b_2.i directly. toJson mirrors this choice per field, so change both sides
                // together.
                0 -> color = pb.b_2.b(pb.b_2.a).fromJson(reader, customScalarAdapters)
                1 -> icon = pb.b_2.i.fromJson(reader, customScalarAdapters)
                2 -> iconURL = pb.b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetUserProfileQuery.Avatar2(
                color = color,
                icon = icon,
                iconURL = iconURL
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: GetUserProfileQuery.Avatar2,
    ) {
        writer.G("color")
        pb.b_2.b(pb.b_2.a).toJson(writer, customScalarAdapters, value.color)
        writer.G("icon")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.icon)
        writer.G("iconURL")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.iconURL)
    }
}
