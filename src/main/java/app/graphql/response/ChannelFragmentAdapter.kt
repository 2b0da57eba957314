/*
 * Converts a channel fragment between JSON and ChannelFragment. fromJson collects each known field
 * into a local, checks the required ones and builds the object, while toJson writes every field
 * back in the order of fieldNames. Livestreams and logo go through their own adapters in buffered
 * mode, and markings go through ChannelMarkingAdapter.
 */
package app.graphql.response

import app.adapters.ChannelMarkingAdapter
import app.graphql.BrandMarking
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj

object ChannelFragmentAdapter : Adapter<ChannelFragment> {
    /**
     * selectName answers with a position in this list, and the when branches below are keyed to
     * those positions, so adding or moving a name means renumbering the branches.
     */
    private val fieldNames = listOf("id", "brandCode", "title", "livestreams", "logo", "markings", "path")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelFragment {
        var id: String? = null
        var brandCode: String? = null
        var title: String? = null
        var livestreams: List<ChannelFragment.Livestream>? = null
        var logo: ChannelFragment.Logo? = null
        var markings: List<BrandMarking>? = null
        var path: String? = null
        // Any answer other than a listed position ends the loop. Fields may arrive in any order,
        // and one that never arrives keeps its null.
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> brandCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // Passing true to obj buffers the object so adapters inside it can rewind. The
                // list itself may be null, but its elements may not.
                3 -> livestreams = LiveStreamAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                4 -> logo = LinkAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                5 -> markings = ChannelMarkingAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                6 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only id, title and logo are required. For {"id":"a","title":"T","logo":{…}} the other
        // four fields stay null and the object is still built.
        if (id == null) missingField(reader, "id")
        if (title == null) missingField(reader, "title")
        if (logo == null) missingField(reader, "logo")

        return ChannelFragment(
            id = id,
            brandCode = brandCode,
            title = title,
            livestreams = livestreams,
            logo = logo,
            markings = markings,
            path = path
        )
    }

    /**
     * Every key is written even when its value is null, so a written fragment always has all seven
     * names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("brandCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.brandCode)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("livestreams")
        LiveStreamAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.livestreams)
        writer.name("logo")
        LinkAdapter2.obj(true).toJson(writer, customScalarAdapters, value.logo)
        writer.name("markings")
        ChannelMarkingAdapter.list().nullable().toJson(writer, customScalarAdapters, value.markings)
        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
