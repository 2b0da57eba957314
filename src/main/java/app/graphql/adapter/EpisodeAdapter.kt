/*
 * Converts the episode branch of the player-metadata query, OnEpisode, between JSON and the model.
 * fromJson matches each result of reader.b2 against a position in RESPONSE_NAMES and reads that
 * field with the adapter chosen for it. Nested objects go to other adapters in this package, and
 * licenseTypes goes to EnumValueFourteenAdapter. After the loop, __typename, id, title and
 * licenseTypes must be present, while the other eleven fields may stay null. toJson writes all
 * fifteen keys in list order.
 */
package app.graphql.adapter

import app.adapters.EnumValueFourteenAdapter
import app.graphql.query.PlayerMetadataByAssetIdQuery.AgeRating2
import app.graphql.LicenseType
import app.graphql.query.PlayerMetadataByAssetIdQuery.Cast1
import app.graphql.query.PlayerMetadataByAssetIdQuery.NextEpisode
import app.graphql.query.PlayerMetadataByAssetIdQuery.OnEpisode
import app.graphql.query.PlayerMetadataByAssetIdQuery.ResumePosition
import app.graphql.query.PlayerMetadataByAssetIdQuery.Season
import app.graphql.query.PlayerMetadataByAssetIdQuery.Series
import app.graphql.query.PlayerMetadataByAssetIdQuery.StillImage2
import app.graphql.query.PlayerMetadataByAssetIdQuery.Tracking2
import app.graphql.query.PlayerMetadataByAssetIdQuery.Video2

object EpisodeAdapter : pb.a_2<OnEpisode> {
  /**
   * The position of each name is the index matched by the when in fromJson, so inserting or
   * reordering a name means renumbering every branch there.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "number",
    "title",
    "productPlacement",
    "ageRating",
    "resumePosition",
    "season",
    "video",
    "tracking",
    "licenseTypes",
    "series",
    "stillImage",
    "nextEpisode",
    "cast"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnEpisode {
    var __typename: String? = null
    var id: String? = null
    var number: Int? = null
    var title: String? = null
    var productPlacement: Boolean? = null
    var ageRating: AgeRating2? = null
    var resumePosition: ResumePosition? = null
    var season: Season? = null
    var video: Video2? = null
    var tracking: Tracking2? = null
    var licenseTypes: List<LicenseType?>? = null
    var series: Series? = null
    var stillImage: StillImage2? = null
    var nextEpisode: NextEpisode? = null
    var cast: List<Cast1?>? = null
    // Each pass handles one key, and a result outside 0..14 ends the loop. If the same index comes
    // back twice, the later value overwrites the earlier one.
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        2 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
        3 -> title = pb.b_2.a.fromJson(reader, customScalarAdapters)
        4 -> productPlacement = pb.b_2.l.fromJson(reader, customScalarAdapters)
        // The second argument to pb.b_2.c is true for ageRating, resumePosition, tracking and
        // series and false for season, video, stillImage, nextEpisode and cast. Each field must
        // use the same flag in fromJson and toJson.
        5 -> ageRating = pb.b_2.b(pb.b_2.c(AgeRatingContainerAdapter, true)).fromJson(reader, customScalarAdapters)
        6 -> resumePosition = pb.b_2.b(pb.b_2.c(ResumePositionAdapter6, true)).fromJson(reader, customScalarAdapters)
        7 -> season = pb.b_2.b(pb.b_2.c(NumberedTitleAdapter, false)).fromJson(reader, customScalarAdapters)
        8 -> video = pb.b_2.b(pb.b_2.c(DurationAdapter2, false)).fromJson(reader, customScalarAdapters)
        9 -> tracking = pb.b_2.b(pb.b_2.c(TrackingAdapter5, true)).fromJson(reader, customScalarAdapters)
        // licenseTypes uses pb.b_2.a(pb.b_2.b(...)), while cast adds an outer pb.b_2.b.
        // licenseTypes falls back to pb.f_2.a when missing, but cast may stay null. Unlike blocks
        // in BlocksAdapter, neither list is filtered, so null entries are kept.
        10 -> licenseTypes = pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).fromJson(reader, customScalarAdapters)
        11 -> series = pb.b_2.b(pb.b_2.c(TypedWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
        12 -> stillImage = pb.b_2.b(pb.b_2.c(UrlAdapter3, false)).fromJson(reader, customScalarAdapters)
        13 -> nextEpisode = pb.b_2.b(pb.b_2.c(MovieDetailsAdapter, false)).fromJson(reader, customScalarAdapters)
        14 -> cast = pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(NameAdapter5, false)))).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only __typename, id, title and licenseTypes fall back to pb.f_2.a when absent. number,
    // productPlacement and the nested objects pass through as read, so they are null in OnEpisode
    // when their keys never appeared.
    return OnEpisode(
      __typename = __typename ?: pb.f_2.a(reader, "__typename"),
      id = id ?: pb.f_2.a(reader, "id"),
      number = number,
      title = title ?: pb.f_2.a(reader, "title"),
      productPlacement = productPlacement,
      ageRating = ageRating,
      resumePosition = resumePosition,
      season = season,
      video = video,
      tracking = tracking,
      licenseTypes = licenseTypes ?: pb.f_2.a(reader, "licenseTypes"),
      series = series,
      stillImage = stillImage,
      nextEpisode = nextEpisode,
      cast = cast
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: OnEpisode,
  ) {
    // Each writer.G call is paired with the adapter for the same field, using the same wrapper
    // chain as in fromJson, so a change to a field's chain must be made in both places.
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

    writer.G("number")
    pb.b_2.k.toJson(writer, customScalarAdapters, value.number)

    writer.G("title")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.title)

    writer.G("productPlacement")
    pb.b_2.l.toJson(writer, customScalarAdapters, value.productPlacement)

    writer.G("ageRating")
    pb.b_2.b(pb.b_2.c(AgeRatingContainerAdapter, true)).toJson(writer,
        customScalarAdapters, value.ageRating)

    writer.G("resumePosition")
    pb.b_2.b(pb.b_2.c(ResumePositionAdapter6, true)).toJson(writer,
        customScalarAdapters, value.resumePosition)

    writer.G("season")
    pb.b_2.b(pb.b_2.c(NumberedTitleAdapter, false)).toJson(writer,
        customScalarAdapters, value.season)

    writer.G("video")
    pb.b_2.b(pb.b_2.c(DurationAdapter2, false)).toJson(writer, customScalarAdapters,
        value.video)

    writer.G("tracking")
    pb.b_2.b(pb.b_2.c(TrackingAdapter5, true)).toJson(writer, customScalarAdapters,
        value.tracking)

    writer.G("licenseTypes")
    pb.b_2.a(pb.b_2.b(EnumValueFourteenAdapter)).toJson(writer, customScalarAdapters,
        value.licenseTypes)

    writer.G("series")
    pb.b_2.b(pb.b_2.c(TypedWrapperAdapter, true)).toJson(writer, customScalarAdapters,
        value.series)

    writer.G("stillImage")
    pb.b_2.b(pb.b_2.c(UrlAdapter3, false)).toJson(writer, customScalarAdapters,
        value.stillImage)

    writer.G("nextEpisode")
    pb.b_2.b(pb.b_2.c(MovieDetailsAdapter, false)).toJson(writer, customScalarAdapters,
        value.nextEpisode)

    writer.G("cast")
    // cast is written with the same four-layer wrapper chain used to read it at index 14.
    pb.b_2.b(pb.b_2.a(pb.b_2.b(pb.b_2.c(NameAdapter5, false)))).toJson(writer, customScalarAdapters, value.cast)
  }
}
