/*
 * Converts the NextEpisode of GetNextEpisodeOfEpisodeQuery to and from JSON. fromJson gathers up
 * to fifteen fields into locals through reader.selectName and RESPONSE_NAMES. It then checks that
 * the five required ones (id, title, brands, genres, images) arrived and builds the NextEpisode.
 * toJson writes all fifteen back in the same order. Scalars use the built-in Adapters and markings
 * go through MarkingAdapter. Each nested object is handed to its own adapter through Adapters.obj,
 * for example SeasonResponseAdapter, AssetAdapter4 or ContentItemAdapter.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery.AgeRating as AgeRating2

import app.adapters.MarkingAdapter
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.AgeRating
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Brand as Channel
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Genre as NamedType
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.NextEpisode
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.ResumePosition
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Season
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Series
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Image as Theme
import app.graphql.MarkingType as Marking
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Tracking
import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Video
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

internal object ShowItemAdapter : Adapter<NextEpisode> {
    /**
     * Parses one object body whose opening brace was consumed by the caller. Fields may come in
     * any order, and a repeated field simply overwrites the earlier local.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): NextEpisode {
        // All locals start null, which lets the checks after the loop detect required fields that
        // never appeared.
        var id: String? = null
        var title: String? = null
        var number: Int? = null
        var markings: List<Marking?>? = null
        var description: String? = null
        var season: Season? = null
        var ageRating: AgeRating2? = null
        var video: Video? = null
        var brands: List<Channel?>? = null
        var resumePosition: ResumePosition? = null
        var genres: List<NamedType?>? = null
        var tracking: Tracking? = null
        var images: List<Theme?>? = null
        var series: Series? = null
        var productPlacement: Boolean? = null

        // selectName gives the position of the next field in RESPONSE_NAMES, and branch n reads
        // the field at position n; any result outside 0–14 ends the loop. Example:
        // {"title":"T","id":"e1","brands":[],"genres":[],"images":[]} runs branches 1, 0, 8, 10
        // and 12 in that order, passes all five checks, and leaves the other ten fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // number is optional, so a JSON null and a missing key both leave it null.
                2 -> number = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and its entries are nullable, so null, [] and [null] all parse.
                3 -> markings = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            MarkingAdapter
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                4 -> description =
                    Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)

                5 -> season =
                    Adapters.nullable(Adapters.obj(SeasonResponseAdapter)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                // ageRating and tracking are the only nested objects here passed to obj with true.
                // Their toJson calls pass the same flag, so keep the two sides in step when
                // changing either.
                6 -> ageRating =
                    Adapters.nullable(Adapters.obj(NextEpisodeOfEpisodeAgeRatingAdapter, true)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                7 -> video = Adapters.nullable(Adapters.obj(AssetAdapter4)).fromJson(
                    reader,
                    customScalarAdapters
                )

                // brands, genres and images are lists without an outer nullable: the array itself
                // must be present, though its entries may be null, and all three are checked again
                // after the loop.
                8 -> brands = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(
                            ChannelAdapter3
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                9 -> resumePosition =
                    Adapters.nullable(Adapters.obj(PositionAdapter)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                10 -> genres = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(
                            NamedTypeAdapter3
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                // Uses the same true flag as ageRating; the matching toJson call below repeats it.
                11 -> tracking =
                    Adapters.nullable(Adapters.obj(TrackingAdapter2, true)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                12 -> images = Adapters.list(
                    Adapters.nullable(
                        Adapters.obj(
                            ThemeAdapter2
                        )
                    )
                ).fromJson(reader, customScalarAdapters)

                13 -> series =
                    Adapters.nullable(Adapters.obj(ContentItemAdapter)).fromJson(
                        reader,
                        customScalarAdapters
                    )

                // productPlacement is optional; a missing key leaves the local at its initial
                // null.
                14 -> productPlacement =
                    Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Five fields are required; the remaining ten may be missing and reach the NextEpisode as
        // null.
        if (id == null) {
            Assertions.missingField(reader, "id")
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

        if (images == null) {
            Assertions.missingField(reader, "images")
        }

        return NextEpisode(
            id = id,
            title = title,
            number = number,
            markings = markings,
            description = description,
            season = season,
            ageRating = ageRating,
            video = video,
            brands = brands,
            resumePosition = resumePosition,
            genres = genres,
            tracking = tracking,
            images = images,
            series = series,
            productPlacement = productPlacement
        )
    }

    /**
     * Writes only name/value pairs inside an object the caller opens and closes. Every field is
     * written, null ones included, in RESPONSE_NAMES order.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NextEpisode
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("number")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.number)
        // Each field reuses the exact adapter nesting of its fromJson branch, so list and entry
        // nullability stays the same in both directions.
        writer.name("markings")
        Adapters.nullable(
            Adapters.list(Adapters.nullable(MarkingAdapter))
        ).toJson(writer, customScalarAdapters, value.markings)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("season")
        Adapters.nullable(Adapters.obj(SeasonResponseAdapter)).toJson(
            writer,
            customScalarAdapters,
            value.season
        )
        writer.name("ageRating")
        Adapters.nullable(Adapters.obj(NextEpisodeOfEpisodeAgeRatingAdapter, true)).toJson(
            writer,
            customScalarAdapters,
            value.ageRating
        )
        writer.name("video")
        Adapters.nullable(Adapters.obj(AssetAdapter4)).toJson(
            writer,
            customScalarAdapters,
            value.video
        )
        writer.name("brands")
        // Written with the outer list adapter and no nullable, matching the required check on
        // brands in fromJson.
        Adapters.list(
            Adapters.nullable(Adapters.obj(ChannelAdapter3))
        ).toJson(writer, customScalarAdapters, value.brands)
        writer.name("resumePosition")
        Adapters.nullable(Adapters.obj(PositionAdapter)).toJson(
            writer,
            customScalarAdapters,
            value.resumePosition
        )
        writer.name("genres")
        Adapters.list(
            Adapters.nullable(Adapters.obj(NamedTypeAdapter3))
        ).toJson(writer, customScalarAdapters, value.genres)
        writer.name("tracking")
        Adapters.nullable(Adapters.obj(TrackingAdapter2, true)).toJson(
            writer,
            customScalarAdapters,
            value.tracking
        )
        writer.name("images")
        Adapters.list(
            Adapters.nullable(Adapters.obj(ThemeAdapter2))
        ).toJson(writer, customScalarAdapters, value.images)
        writer.name("series")
        Adapters.nullable(Adapters.obj(ContentItemAdapter)).toJson(
            writer,
            customScalarAdapters,
            value.series
        )
        writer.name("productPlacement")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.productPlacement)
    }

    /**
     * Positions in this list are the branch numbers in fromJson; inserting or reordering a name
     * requires renumbering those branches to match.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "title",
            "number",
            "markings",
            "description",
            "season",
            "ageRating",
            "video",
            "brands",
            "resumePosition",
            "genres",
            "tracking",
            "images",
            "series",
            "productPlacement"
        )
}
