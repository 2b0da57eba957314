/*
 * Converts the Episode of GetEpisodeByIdQuery to and from JSON. fromJson collects up to eighteen
 * fields through reader.selectName and RESPONSE_NAMES. It then checks the six required ones (id,
 * images, title, brands, genres, licenseTypes) and builds the Episode. toJson writes all eighteen
 * back in list order. Scalars use the built-in Adapters, while endsAt and airdate use whatever
 * adapter customScalarAdapters holds for the date scalar. License types go through
 * EnumValueFourteenAdapter, and nested objects are delegated through Adapters.obj to adapters such
 * as ResumePositionAdapter, LicensedAssetAdapter and AssetAdapter6.
 */
package app.graphql.adapter

import app.graphql.query.GetEpisodeByIdQuery.AgeRating as AgeRating2

import app.adapters.EnumValueFourteenAdapter
import app.adapters.MarkingAdapter
import app.graphql.DateScalarAdapters as DateScalarType
import app.graphql.MarkingType as Marking
import app.graphql.LicenseType as EnumValueFourteen
import app.graphql.query.GetEpisodeByIdQuery.AgeRating
import app.graphql.query.GetEpisodeByIdQuery.Episode
import app.graphql.query.GetEpisodeByIdQuery.Image as ImageAsset
import app.graphql.query.GetEpisodeByIdQuery.Brand as Link
import app.graphql.query.GetEpisodeByIdQuery.Genre1 as NameTypeItem
import app.graphql.query.GetEpisodeByIdQuery.ResumePosition
import app.graphql.query.GetEpisodeByIdQuery.Season
import app.graphql.query.GetEpisodeByIdQuery.Series
import app.graphql.query.GetEpisodeByIdQuery.Tracking
import app.graphql.query.GetEpisodeByIdQuery.Video
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

internal object VideoItemAdapter : Adapter<Episode> {
    /**
     * Reads an object body the caller has already opened. Keys may arrive in any order, and a key
     * seen twice leaves the later value in its local.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Episode {
        // Every local begins null; after the loop a null marks a required field that never
        // arrived.
        var id: String? = null
        var number: Int? = null
        var markings: List<Marking?>? = null
        var description: String? = null
        var resumePosition: ResumePosition? = null
        var images: List<ImageAsset?>? = null
        var endsAt: Long? = null
        var airdate: Long? = null
        var title: String? = null
        var brands: List<Link?>? = null
        var video: Video? = null
        var season: Season? = null
        var ageRating: AgeRating2? = null
        var series: Series? = null
        var genres: List<NameTypeItem?>? = null
        var licenseTypes: List<EnumValueFourteen?>? = null
        var tracking: Tracking? = null
        var productPlacement: Boolean? = null

        // selectName returns the field's position in RESPONSE_NAMES; branch n handles position n,
        // and anything outside 0–17 ends the loop. Example:
        // {"id":"e","title":"T","images":[],"brands":[],"genres":[],"licenseTypes":[]} runs
        // branches 0, 8, 5, 9, 14 and 15, satisfies all six checks, and leaves the twelve other
        // fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> number = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and its entries may be null, so null, [] and [null] are all
                // accepted.
                2 -> markings = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            MarkingAdapter
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                3 -> description =
                    Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

                4 -> resumePosition =
                    Adapters.nullable(Adapters.obj(ResumePositionAdapter))
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                // images has no outer nullable: the array must be there, only its entries may be
                // null, and it is checked again after the loop.
                5 -> images = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(ImageAssetAdapter)
                    )
                ).fromJson(reader, customScalarAdapters)

                // The adapter is looked up from customScalarAdapters by the date scalar's type
                // each time this branch runs, so the Long produced depends on what was registered
                // there. The nullable wrapper lets a JSON null through as null.
                6 -> endsAt =
                    Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(DateScalarType.type))
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                // airdate uses the same lookup as endsAt, so both fields share one conversion.
                7 -> airdate =
                    Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(DateScalarType.type))
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                // title is required, is read with the non-null StringAdapter, and is checked again
                // after the loop.
                8 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // brands, like genres and licenseTypes below, is a list with no outer nullable, so
                // the array must be present while its entries may be null.
                9 -> brands = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(
                            LinkAdapter
                        )
                    )
                ).fromJson(
                    reader,
                    customScalarAdapters
                )

                10 -> video = Adapters.nullable(Adapters.obj(LicensedAssetAdapter))
                    .fromJson(
                        reader,
                        customScalarAdapters
                    )

                11 -> season = Adapters.nullable(Adapters.obj(NumberIdAdapter))
                    .fromJson(
                        reader,
                        customScalarAdapters
                    )

                // ageRating and tracking are the nested objects passed to obj with true. Their
                // toJson calls pass the same flag, so change both sides together.
                12 -> ageRating =
                    Adapters.nullable(Adapters.obj(AgeRatingFragmentWrapperAdapter, true))
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                13 -> series = Adapters.nullable(Adapters.obj(AssetAdapter6))
                    .fromJson(
                        reader,
                        customScalarAdapters
                    )

                14 -> genres = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(
                            NameTypeItemAdapter
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                // licenseTypes is a required list of enum values read by EnumValueFourteenAdapter;
                // entries may be null, but the list itself may not.
                15 -> licenseTypes = Adapters.list(
                    Adapters.nullable(
                        EnumValueFourteenAdapter
                    )
                ).fromJson(reader, customScalarAdapters)

                16 -> tracking =
                    Adapters.nullable(Adapters.obj(TrackedItemResponseAdapter, true))
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                17 -> productPlacement =
                    Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Six fields are required; a missing one is reported through Assertions.missingField
        // before any Episode is built. The other twelve may be absent and stay null.
        if (id == null) {
            Assertions.missingField(reader, "id")
        }

        if (images == null) {
            Assertions.missingField(reader, "images")
        }

        if (title == null) {
            Assertions.missingField(reader, "title")
        }

        if (brands == null) {
            Assertions.missingField(reader, "brands")
        }

        if (genres == null) {
            Assertions.missingField(reader, "genres")
        }

        if (licenseTypes == null) {
            Assertions.missingField(reader, "licenseTypes")
        }

        return Episode(
            id = id,
            number = number,
            markings = markings,
            description = description,
            resumePosition = resumePosition,
            images = images,
            endsAt = endsAt,
            airdate = airdate,
            title = title,
            brands = brands,
            video = video,
            season = season,
            ageRating = ageRating,
            series = series,
            genres = genres,
            licenseTypes = licenseTypes,
            tracking = tracking,
            productPlacement = productPlacement
        )
    }

    /**
     * Writes only the name/value pairs inside an object the caller opens and closes. All eighteen
     * fields are written, null ones included, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Episode
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("number")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("markings")
        Adapters.nullable(
            Adapters.list(Adapters.nullable(MarkingAdapter))
        ).toJson(writer, customScalarAdapters, value.markings)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("resumePosition")
        Adapters.nullable(Adapters.obj(ResumePositionAdapter))
            .toJson(writer, customScalarAdapters, value.resumePosition)
        writer.name("images")
        Adapters.list(
            Adapters.nullable(
                Adapters.obj(ImageAssetAdapter)
            )
        ).toJson(writer, customScalarAdapters, value.images)
        // The date fields are written through the same customScalarAdapters lookup used for
        // reading, so the registered adapter decides how each Long is turned back into JSON.
        writer.name("endsAt")
        Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(DateScalarType.type))
            .toJson(writer, customScalarAdapters, value.endsAt)
        writer.name("airdate")
        Adapters.nullable(customScalarAdapters.responseAdapterFor<Long>(DateScalarType.type))
            .toJson(writer, customScalarAdapters, value.airdate)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("brands")
        Adapters.list(
            Adapters.nullable(Adapters.obj(LinkAdapter))
        ).toJson(writer, customScalarAdapters, value.brands)
        writer.name("video")
        Adapters.nullable(Adapters.obj(LicensedAssetAdapter))
            .toJson(writer, customScalarAdapters, value.video)
        writer.name("season")
        Adapters.nullable(Adapters.obj(NumberIdAdapter)).toJson(writer, customScalarAdapters, value.season)
        // The true flag here matches the one in the ageRating branch of fromJson.
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(AgeRatingFragmentWrapperAdapter, true))
            .toJson(writer, customScalarAdapters, value.ageRating)
        writer.name("series")
        Adapters.nullable(Adapters.obj(AssetAdapter6)).toJson(writer, customScalarAdapters, value.series)
        writer.name("genres")
        Adapters.list(
            Adapters.nullable(Adapters.obj(NameTypeItemAdapter))
        ).toJson(writer, customScalarAdapters, value.genres)
        // Each field mirrors the adapter nesting of its fromJson branch; changing nullability in
        // one place but not the other would make the two directions disagree.
        writer.name("licenseTypes")
        Adapters.list(
            Adapters.nullable(EnumValueFourteenAdapter)
        ).toJson(writer, customScalarAdapters, value.licenseTypes)
        writer.name("tracking")
        Adapters.nullable(Adapters.obj(TrackedItemResponseAdapter, true))
            .toJson(writer, customScalarAdapters, value.tracking)
        writer.name("productPlacement")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
    }

    /**
     * Positions here are the fromJson branch numbers, from id at 0 to productPlacement at 17, so a
     * name added or moved means renumbering those branches.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id", "number", "markings", "description", "resumePosition",
            "images", "endsAt", "airdate", "title", "brands", "video",
            "season", "ageRating", "series", "genres", "licenseTypes",
            "tracking", "productPlacement"
        )
}
