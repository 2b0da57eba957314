/*
 * Converts a page teaser between JSON and PageTeaserFragment2. fromJson fills one local per field
 * from the positions selectName returns, checks six required fields and builds the fragment, while
 * toJson writes all twelve keys back in the same order. Each teaser brand goes through the nested
 * TeaserBrandAdapter, which reads its object twice: once for __typename and markings, then again
 * from the start as the brand fragment. That second read only works because the brand objects are
 * read buffered.
 */
package app.graphql.response

import app.adapters.ChannelMarkingAdapter
import app.graphql.BrandMarking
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

object PageTeaserFragment2Adapter : Adapter<PageTeaserFragment2> {
    /**
     * The when branches are keyed by position in this list, from 0 for __typename up to 11 for
     * teaserBrands, so names and branches must move together.
     */
    private val fieldNames = listOf("__typename", "id", "title", "path", "pathText", "description", "information", "teaserColors", "teaserStartDate", "teaserEndDate", "teaserImages", "teaserBrands")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageTeaserFragment2 {
        var typename: String? = null
        var id: String? = null
        var title: String? = null
        var path: String? = null
        var pathText: String? = null
        var description: String? = null
        var information: String? = null
        var teaserColors: List<PageTeaserFragment2.TeaserColor?>? = null
        var teaserStartDate: Long? = null
        var teaserEndDate: Long? = null
        var teaserImages: List<PageTeaserFragment2.TeaserImage?>? = null
        var teaserBrands: List<PageTeaserFragment2.TeaserBrand?>? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> path = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> pathText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> information = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable().list() makes the list required but lets single entries be null, which
                // is why teaserColors is checked below while a null entry passes.
                7 -> teaserColors = ItemRefAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                // Both dates go through whatever adapter customScalarAdapters registers for
                // TimestampType, read as Long. A null or absent date stays null.
                8 -> teaserStartDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
                9 -> teaserEndDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
                10 -> teaserImages = ProgramAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                // The true on obj buffers each brand object, which TeaserBrandAdapter needs so it
                // can rewind and read the object a second time.
                11 -> teaserBrands = TeaserBrandAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Six fields are required: __typename, id, title and the three lists. Path, pathText,
        // description, information and both dates may be missing. An empty teaserImages list
        // passes, since only null is checked.
        if (typename == null) missingField(reader, "__typename")
        if (id == null) missingField(reader, "id")
        if (title == null) missingField(reader, "title")
        if (teaserColors == null) missingField(reader, "teaserColors")
        if (teaserImages == null) missingField(reader, "teaserImages")
        if (teaserBrands == null) missingField(reader, "teaserBrands")

        return PageTeaserFragment2(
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

    /**
     * Every key is written, nulls included, in the order of fieldNames.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageTeaserFragment2) {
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
        ItemRefAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.teaserColors)
        writer.name("teaserStartDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.teaserStartDate)
        writer.name("teaserEndDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.teaserEndDate)
        writer.name("teaserImages")
        ProgramAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.teaserImages)
        writer.name("teaserBrands")
        TeaserBrandAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.teaserBrands)
    }

    /** Reads __typename and markings, then the same object again as the brand fragment. */
    private object TeaserBrandAdapter : Adapter<PageTeaserFragment2.TeaserBrand> {
        /**
         * Positions 0 and 1 match the branches below, and any other answer ends the first pass.
         */
        private val fieldNames = listOf("__typename", "markings")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageTeaserFragment2.TeaserBrand {
            var typename: String? = null
            var markings: List<BrandMarking?>? = null
            loop@ while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Both the markings list and each entry may be null, so {"markings":null} and
                    // {"markings":[null]} both read.
                    1 -> markings = ChannelMarkingAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Rewinding returns the reader to the start of the brand object, so BrandAdapter sees
            // all its fields, including the two already read. Without it, BrandAdapter would find
            // nothing left to read.
            reader.rewind()
            val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
            // The __typename check comes after the brand read, so a missing __typename is only
            // reported once BrandAdapter has gone through the object.
            if (typename == null) missingField(reader, "__typename")
            return PageTeaserFragment2.TeaserBrand(typename, markings, brandFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageTeaserFragment2.TeaserBrand) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("markings")
            ChannelMarkingAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters, value.markings)
            // No name is written before this call, so BrandAdapter writes its fields into the same
            // object, next to __typename and markings, mirroring the two reads.
            BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
        }
    }
}
