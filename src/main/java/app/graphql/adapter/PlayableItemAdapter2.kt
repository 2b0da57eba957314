/*
 * Converts a compilation item of SingleBlockQuery between JSON and CompilationItemData across ten
 * keys: scalars, enum lists, a timestamp custom scalar and nested objects handled by other
 * adapters. fromJson collects the keys in any order, checks the four required ones (id, title,
 * genres, licenseTypes), then builds the item with property names equal to the JSON keys. toJson
 * writes every key in KEYS order. The required fields can be spotted by their adapters, which lack
 * the outer Nullable wrapper.
 */
package app.graphql.adapter

import app.adapters.MarkingAdapter
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.query.SingleBlockQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter

object PlayableItemAdapter2 : Adapter<SingleBlockQuery.CompilationItemData> {
    /**
     * Each key's position is the index that selectName returns and that the when branches below
     * match, so this list and those branches must change together.
     */
    private val KEYS = listOf("id","markings","resumePosition","ageRating","video","title","endsAt","genres","licenseTypes","tracking")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.CompilationItemData {
        var id: String? = null
        var markings: List<MarkingType?>? = null
        var resumePosition: SingleBlockQuery.CompilationItemResumePosition? = null
        var ageRating: SingleBlockQuery.CompilationItemAgeRating? = null
        var video: SingleBlockQuery.CompilationItemVideo? = null
        var title: String? = null
        var endsAt: Long? = null
        var genres: List<SingleBlockQuery.CompilationItemGenre?>? = null
        var licenseTypes: List<LicenseType?>? = null
        var tracking: SingleBlockQuery.CompilationItemTracking? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // markings may be null as a whole and may also contain null entries; unlike
                // ChannelAdapter4's group list, nothing filters them out.
                1 -> markings = Adapters.Nullable(Adapters.List(Adapters.Nullable(MarkingAdapter))).fromJson(reader, customScalarAdapters)
                2 -> resumePosition = Adapters.Nullable(Adapters.Obj(PositionAdapter3)).fromJson(reader, customScalarAdapters)
                // ageRating and tracking pass true to Obj to buffer their objects, which their
                // adapters need if they rewind the reader the way the fragment adapters in this
                // package do.
                3 -> ageRating = Adapters.Nullable(Adapters.Obj(AgeRatingDataAdapter, true)).fromJson(reader, customScalarAdapters)
                4 -> video = Adapters.Nullable(Adapters.Obj(VideoStreamAdapter2)).fromJson(reader, customScalarAdapters)
                5 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // endsAt has no built-in adapter; the one for the TimestampType scalar is looked
                // up in customScalarAdapters, so this read depends on that collection holding a
                // Long adapter for the scalar.
                6 -> endsAt = Adapters.Nullable(customScalarAdapters.adapterFor<Long>(app.graphql.TimestampType.type)).fromJson(reader, customScalarAdapters)
                // genres and licenseTypes use List without an outer Nullable, so the list itself
                // is required while its entries may be null.
                7 -> genres = Adapters.List(Adapters.Nullable(Adapters.Obj(NameTypeAdapter3))).fromJson(reader, customScalarAdapters)
                8 -> licenseTypes = Adapters.List(Adapters.Nullable(app.adapters.EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
                9 -> tracking = Adapters.Nullable(Adapters.Obj(TrackedAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Four required fields are checked in turn, and each one found null goes to missingField
        // before the item is built.
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        if (genres == null) {
            missingField(reader, "genres")
        }
        if (licenseTypes == null) {
            missingField(reader, "licenseTypes")
        }
        
        return SingleBlockQuery.CompilationItemData(
        id = id,
        markings = markings,
        resumePosition = resumePosition,
        ageRating = ageRating,
        video = video,
        title = title,
        endsAt = endsAt,
        genres = genres,
        licenseTypes = licenseTypes,
        tracking = tracking
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.CompilationItemData) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("markings")
        Adapters.Nullable(Adapters.List(Adapters.Nullable(MarkingAdapter))).toJson(writer, customScalarAdapters, value.markings)
        writer.name("resumePosition")
        Adapters.Nullable(Adapters.Obj(PositionAdapter3)).toJson(writer, customScalarAdapters, value.resumePosition)
        writer.name("ageRating")
        Adapters.Nullable(Adapters.Obj(AgeRatingDataAdapter, true)).toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("video")
        Adapters.Nullable(Adapters.Obj(VideoStreamAdapter2)).toJson(writer, customScalarAdapters, value.video)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("endsAt")
        // Here adapterFor infers Long from value.endsAt, giving the same scalar adapter that the
        // read side uses.
        Adapters.Nullable(customScalarAdapters.adapterFor(app.graphql.TimestampType.type)).toJson(writer, customScalarAdapters, value.endsAt)
        writer.name("genres")
        Adapters.List(Adapters.Nullable(Adapters.Obj(NameTypeAdapter3))).toJson(writer, customScalarAdapters, value.genres)
        writer.name("licenseTypes")
        Adapters.List(Adapters.Nullable(app.adapters.EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.name("tracking")
        Adapters.Nullable(Adapters.Obj(TrackedAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
    }
}
