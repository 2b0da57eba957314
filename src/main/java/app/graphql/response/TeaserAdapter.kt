/*
 * Maps the twelve fields of a page teaser between JSON and PageTeaserFragment. fromJson matches
 * each name against fieldNames and decodes its value into a local variable with the adapter for
 * its type. It stops when the reader reports no listed name, then enforces the six required fields
 * before building the object. toJson writes the same twelve fields in list order with the same
 * adapters and leaves the surrounding braces to the caller.
 */
package app.graphql.response

import app.graphql.response.PageTeaserFragment.TeaserBrand
import app.graphql.response.PageTeaserFragment.TeaserColor
import app.graphql.response.PageTeaserFragment.TeaserImage

import app.graphql.TimestampType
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

object TeaserAdapter : Adapter<PageTeaserFragment> {
    /**
     * Each name's position is the index matched in the when below, so inserting or reordering a
     * name means renumbering every branch after it; for example "teaserStartDate" is index 8.
     */
    private val fieldNames = listOf("__typename", "id", "title", "path", "pathText", "description", "information", "teaserColors", "teaserStartDate", "teaserEndDate", "teaserImages", "teaserBrands")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : PageTeaserFragment {
        // All locals start null, so after the loop a null means the name was not seen or, for the
        // nullable adapters, that its value was JSON null.
        var typename: String? = null
        var id: String? = null
        var title: String? = null
        var path: String? = null
        var pathText: String? = null
        var description: String? = null
        var information: String? = null
        var teaserColors: List<TeaserColor?>? = null
        var teaserStartDate: Long? = null
        var teaserEndDate: Long? = null
        var teaserImages: List<TeaserImage?>? = null
        var teaserBrands: List<TeaserBrand?>? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // Fields 3 to 6 use the nullable string adapter and are never checked below, so
                // each may be absent or null.
                3 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> pathText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> information = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The chain reads inward: a JSON array whose entries may each be null and are
                // otherwise objects decoded by TypenameAssetAdapter. The true flag selects obj's
                // buffered reading of each object.
                7 -> teaserColors = TypenameAssetAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                // Both dates wrap the TimestampType scalar adapter in nullable and are not checked
                // below, so either may be missing.
                8 -> teaserStartDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
                9 -> teaserEndDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
                10 -> teaserImages = ContentAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                11 -> teaserBrands = MarkingsAdapter2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Required fields are checked only after the whole object has been read, in this order.
        // The first missing one stops decoding, so an object lacking both id and title reports id.
        if (typename == null) missingField(reader, "__typename")

        if (id == null) missingField(reader, "id")

        if (title == null) missingField(reader, "title")

        // The three lists are required as lists even though their entries may be null, and an
        // empty array passes this check.
        if (teaserColors == null) missingField(reader, "teaserColors")

        if (teaserImages == null) missingField(reader, "teaserImages")

        if (teaserBrands == null) missingField(reader, "teaserBrands")

        return PageTeaserFragment(
            __typename = typename,
            id = id,
            title = title,
            path = path,
            pathText = pathText,
            description = description,
            information = information,
            teaserColors = teaserColors,
            teaserStartDate = teaserStartDate,
            teaserEndDate = teaserEndDate,
            teaserImages = teaserImages,
            teaserBrands = teaserBrands
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageTeaserFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("path")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
        writer.name("pathText")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pathText)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("information")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.information)
        writer.name("teaserColors")
        TypenameAssetAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.teaserColors)
        writer.name("teaserStartDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.teaserStartDate)
        writer.name("teaserEndDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.teaserEndDate)
        writer.name("teaserImages")
        ContentAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.teaserImages)
        writer.name("teaserBrands")
        MarkingsAdapter2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.teaserBrands)
    }
}
