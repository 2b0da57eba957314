/*
 * Reads and writes a CompilationItemFragment object with 17 named fields, delegating nested
 * objects, lists, enums and a custom timestamp scalar to other adapters. fromJson collects each
 * field into a nullable local as its key appears, checks that the seven required fields were seen,
 * and then builds the model. toJson writes every field back in the same fixed order. Unlike the
 * single-field adapters in this package, it never rewinds the reader.
 */
package app.graphql.response

import app.graphql.FeatureType
import app.graphql.LicenseType
import app.graphql.MarkingType

import app.graphql.response.ExtraFragment2.AgeRating2

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableBooleanAdapter
import apollo.api.NullableStringAdapter
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj
import app.graphql.TimestampType

object ProgramDetailsAdapter : Adapter<CompilationItemFragment> {
    /**
     * Each name's position is the index selectName returns, and fromJson's when branches are keyed
     * by it; for example, "genres" is index 5. Reordering or inserting a name means renumbering
     * those branches.
     */
    private val RESPONSE_NAMES =
        listOf(
            "__typename",
            "id",
            "title",
            "description",
            "studioBrand",
            "genres",
            "compilation",
            "images",
            "video",
            "ageRating",
            "tracking",
            "productPlacement",
            "features",
            "licenseTypes",
            "markings",
            "endsAt",
            "endsAtLabel",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CompilationItemFragment {
        // Every local starts as null. After the loop, null means the key never appeared or, for
        // nullable fields, held an explicit JSON null.
        var __typename: String? = null
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var studioBrand: String? = null
        var genres: List<CompilationItemFragment.Genre>? = null
        var compilation: CompilationItemFragment.Compilation? = null
        var images: List<CompilationItemFragment.Image>? = null
        var video: CompilationItemFragment.Video? = null
        var ageRating: CompilationItemFragment.AgeRating? = null
        var tracking: CompilationItemFragment.Tracking? = null
        var productPlacement: Boolean? = null
        var features: List<FeatureType>? = null
        var licenseTypes: List<LicenseType>? = null
        var markings: List<MarkingType>? = null
        var endsAt: Long? = null
        var endsAtLabel: String? = null

        // Keys may arrive in any order, and each branch only assigns its local, so a key seen
        // twice keeps its last value. The first result that matches no branch ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                // For the nullable scalars, an absent key and a JSON null both leave the local
                // null and raise no error.
                3 ->
                    description =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 ->
                    studioBrand =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list and its items are required; obj(true) buffers each
                // item before CompilationGenreAdapter reads it.
                5 ->
                    genres =
                        CompilationGenreAdapter.obj(true).list().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                // compilation uses obj() without buffering, unlike the other object fields, so
                // PlaylistDataAdapter reads directly from the reader it is given.
                6 ->
                    compilation =
                        PlaylistDataAdapter.obj().nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                7 ->
                    images =
                        CompilationImageAdapter.obj(true).list().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                // Single objects such as video, ageRating and tracking are buffered with obj(true)
                // in the same way as the list items before their adapters read them.
                8 ->
                    video =
                        ClipVideoAdapter.obj(true).nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                9 ->
                    ageRating =
                        CompilationItemFragmentAdapter.obj(true).nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                10 ->
                    tracking =
                        ObjectRefAdapter.obj(true).nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                11 ->
                    productPlacement =
                        NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // features and licenseTypes are required lists of enums, and their items are
                // decoded by the imported enum adapters without a nullable wrapper.
                12 ->
                    features =
                        EnumValueTwoAdapter.list().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                13 ->
                    licenseTypes =
                        EnumValueFourteenAdapter.list().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                // markings may be null as a whole, but when the list is present, every item goes
                // through MarkingAdapter without a nullable wrapper.
                14 ->
                    markings =
                        MarkingAdapter.list().nullable().fromJson(
                            reader,
                            customScalarAdapters,
                        )
                // endsAt is a custom scalar: the Long adapter registered for TimestampType is
                // looked up in customScalarAdapters on each read, and nullable() lets a JSON null
                // through.
                15 ->
                    endsAt =
                        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                16 ->
                    endsAtLabel =
                        NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // These seven checks cover exactly the fields read without a nullable wrapper. They run in
        // this order, so an object lacking both id and genres is reported for id. The other ten
        // fields may stay null.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        if (genres == null) {
            missingField(reader, "genres")
        }
        if (images == null) {
            missingField(reader, "images")
        }
        if (features == null) {
            missingField(reader, "features")
        }
        if (licenseTypes == null) {
            missingField(reader, "licenseTypes")
        }
        // Arguments are passed in RESPONSE_NAMES order, matching the model's constructor
        // parameters.
        return CompilationItemFragment(
            __typename,
            id,
            title,
            description,
            studioBrand,
            genres,
            compilation,
            images,
            video,
            ageRating,
            tracking,
            productPlacement,
            features,
            licenseTypes,
            markings,
            endsAt,
            endsAtLabel,
        )
    }

    /**
     * Writes all 17 names in RESPONSE_NAMES order into an object the caller has already opened.
     * For the nullable fields, a null value is written as an explicit JSON null rather than left
     * out.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CompilationItemFragment,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

        writer.name("studioBrand")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.studioBrand)

        writer.name("genres")
        CompilationGenreAdapter.obj(true).nullable().list().toJson(
            writer,
            customScalarAdapters,
            value.genres,
        )

        writer.name("compilation")
        PlaylistDataAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.compilation,
        )

        writer.name("images")
        CompilationImageAdapter.obj(true).nullable().list().toJson(
            writer,
            customScalarAdapters,
            value.images,
        )

        writer.name("video")
        // The same obj(true) wrapping as on the read side, so the video object goes through
        // ClipVideoAdapter in both directions.
        ClipVideoAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)

        writer.name("ageRating")
        CompilationItemFragmentAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.ageRating,
        )

        writer.name("tracking")
        ObjectRefAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters,
            value.tracking,
        )

        writer.name("productPlacement")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)

        writer.name("features")
        EnumValueTwoAdapter.nullable().list().toJson(
            writer,
            customScalarAdapters,
            value.features,
        )

        writer.name("licenseTypes")
        EnumValueFourteenAdapter.nullable().list().toJson(
            writer,
            customScalarAdapters,
            value.licenseTypes,
        )

        writer.name("markings")
        MarkingAdapter.nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.markings,
        )

        // This uses the same registered TimestampType adapter as fromJson, so the JSON form of
        // endsAt is whatever that Long adapter produces.
        writer.name("endsAt")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type)
            .nullable()
            .toJson(writer, customScalarAdapters, value.endsAt)

        writer.name("endsAtLabel")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.endsAtLabel)
    }
}
