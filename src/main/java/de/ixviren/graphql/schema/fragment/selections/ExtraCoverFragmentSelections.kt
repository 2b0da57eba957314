/*
 * Declares, as a fixed tree of Field and InlineFragment values, which fields a cover-sized extra
 * object is read with: id, markings, images, parent, path, title, tracking, type, video,
 * ageRating, brands, description and endsAt. __root is the only public list. Each private list
 * above it is attached to one of its fields through selections(). The parent, tracking and
 * ageRating branches pull in other objects' __root lists, so first use of __root also initializes
 * those objects. The private lists sit above __root because object properties initialize top to
 * bottom, and __root reads them while it is built.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.Field
import apollo.api.InlineFragment
import apollo.api.Selection
import apollo.api.TypeWrapper
import app.graphql.AgeRatingType
import app.graphql.BrandType
import app.graphql.ExtraParentType
import app.graphql.ExtraType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LicenseType2 as LicenseObjectType
import app.graphql.LicenseType
import app.graphql.MarkerType as MarkerObjectType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition

/**
 * Holds only val lists built once on first access; no method runs and nothing is changed
 * afterwards.
 */
object ExtraCoverFragmentSelections {
  /**
   * Asks for accentColor twice, once with the argument value VIBRANT and once with DARK_VIBRANT.
   * The two aliases give each result its own response key, because GraphQL cannot merge two fields
   * with the same response name and different arguments. Each image therefore comes back with
   * lightAccentColor, darkAccentColor, type and url.
   */
  private val images: List<Selection> = listOf(
    Field.FieldBuilder("accentColor",
        TypeWrapper.nonNull(HexColorCodeType.type)).alias("lightAccentColor").arguments(
        listOf(
            CompiledArgument.Builder(ImageAdapter.typeField).value("VIBRANT").build()
        )).build(),
    Field.FieldBuilder("accentColor",
        TypeWrapper.nonNull(HexColorCodeType.type)).alias("darkAccentColor").arguments(
        listOf(
            CompiledArgument.Builder(ImageAdapter.typeField).value(
                "DARK_VIBRANT").build()
        )).build(),
    Field.FieldBuilder("type", TypeWrapper.nonNull(ImageType.type)).build(),
    Field.FieldBuilder("url", TypeWrapper.nonNull(StringScalar.type)).build()
  )

  /**
   * Each inline fragment applies another object's __root only when the parent's __typename matches
   * its condition. For example, a Series parent receives SeriesCoverFragmentSelections fields and
   * nothing from the other seven branches, while a parent of an unlisted type returns only
   * __typename. A new parent type needs one more builder whose name is given both as the condition
   * and in the one-element list.
   */
  private val parent: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.nonNull(StringScalar.type)).build(),
    InlineFragment.InlineFragmentBuilder("Episode", listOf(
        "Episode"
      )).selections(EpisodeCoverFragmentSelections.__root).build(),
    InlineFragment.InlineFragmentBuilder("Movie", listOf(
        "Movie"
      )).selections(MovieCoverFragmentSelections.__root).build(),
    InlineFragment.InlineFragmentBuilder("Series", listOf(
        "Series"
      )).selections(SeriesCoverFragmentSelections.__root).build(),
    InlineFragment.InlineFragmentBuilder("Compilation", listOf(
        "Compilation"
      )).selections(CompilationCoverFragmentSelections.__root).build(),
    InlineFragment.InlineFragmentBuilder("SportsMatch", listOf(
        "SportsMatch"
      )).selections(SportsMatchCoverFragmentSelections.__root).build(),
    InlineFragment.InlineFragmentBuilder("SportsCompetition", listOf(
        "SportsCompetition"
      )).selections(SportsCompetitionFragmentSelections.__root).build(),
    InlineFragment.InlineFragmentBuilder("SportsStage", listOf(
        "SportsStage"
      )).selections(SportsStageCoverFragmentSelections.__root).build(),
    InlineFragment.InlineFragmentBuilder("Season", listOf(
        "Season"
      )).selections(SeasonCoverFragmentSelections.__root).build()
  )

  /**
   * __typename decides whether the JalveRix fragment's fields apply to this object.
   */
  private val tracking: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.nonNull(StringScalar.type)).build(),
    InlineFragment.InlineFragmentBuilder("JalveRix", listOf(
        "JalveRix"
      )).selections(TrackingFragmentSelections.__root).build()
  )

  /**
   * Read for each element of video.licenses. All three fields are nullable because none is wrapped
   * in nonNull.
   */
  private val licenses: List<Selection> = listOf(
    Field.FieldBuilder("type", LicenseType.type).build(),
    Field.FieldBuilder("startDate", TimestampType.type).build(),
    Field.FieldBuilder("endDate", TimestampType.type).build()
  )

  /**
   * The marker's own type field uses MarkerType2, while the markers list in video is typed with
   * the aliased MarkerObjectType. start, end and source may each be null.
   */
  private val markers: List<Selection> = listOf(
    Field.FieldBuilder("type", MarkerType2.type).build(),
    Field.FieldBuilder("end", IntType.type).build(),
    Field.FieldBuilder("start", IntType.type).build(),
    Field.FieldBuilder("source", StringScalar.type).build()
  )

  /**
   * Only id is non-null here; licenses and markers are lists whose elements are read with the two
   * lists above. Because video itself is nullable, a null video brings none of these fields.
   */
  private val video: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("licenses", TypeWrapper.list(LicenseObjectType.type)).selections(licenses)
        .build(),
    Field.FieldBuilder("markers", TypeWrapper.list(MarkerObjectType.type)).selections(markers).build(),
    Field.FieldBuilder("duration", IntType.type).build()
  )

  /**
   * Has the same __typename plus single inline fragment shape as tracking, adding
   * AgeRatingFragmentSelections.__root only to objects whose type is AgeRating.
   */
  private val ageRating: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.nonNull(StringScalar.type)).build(),
    InlineFragment.InlineFragmentBuilder("AgeRating", listOf(
        "AgeRating"
      )).selections(AgeRatingFragmentSelections.__root).build()
  )

  /**
   * A brand logo here needs only its url, unlike images, which also carries type and two colors.
   */
  private val logo: List<Selection> = listOf(
    Field.FieldBuilder("url", TypeWrapper.nonNull(StringScalar.type)).build()
  )

  /**
   * id, title and logo are non-null for every brand; logoOpacity and path may be null.
   */
  private val brands: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("logo", TypeWrapper.nonNull(ImageAdapter.type)).selections(logo).build(),
    Field.FieldBuilder("logoOpacity", IntType.type).build(),
    Field.FieldBuilder("path", StringScalar.type).build()
  )

  /**
   * nonNull(list(X)) marks the list itself as required while its elements stay nullable, since X
   * is not wrapped. For example, images may be [image, null] but may not be absent, and the same
   * holds for brands. parent, tracking, video and ageRating are nullable objects, so when one of
   * them is null, its whole nested list is skipped.
   */
  val __root: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("markings", TypeWrapper.list(MarkingType.type)).build(),
    Field.FieldBuilder("images", TypeWrapper.nonNull(TypeWrapper.list(ImageAdapter.type)))
        .selections(images)
        .build(),
    Field.FieldBuilder("parent", ExtraParentType.type)
        .selections(parent)
        .build(),
    Field.FieldBuilder("path", StringScalar.type).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("tracking", JalveRixType.type)
        .selections(tracking)
        .build(),
    Field.FieldBuilder("type", ExtraType.type).build(),
    Field.FieldBuilder("video", VideoTypeCondition.type)
        .selections(video)
        .build(),
    Field.FieldBuilder("ageRating", AgeRatingType.type)
        .selections(ageRating)
        .build(),
    Field.FieldBuilder("brands", TypeWrapper.nonNull(TypeWrapper.list(BrandType.type)))
        .selections(brands)
        .build(),
    Field.FieldBuilder("description", StringScalar.type).build(),
    Field.FieldBuilder("endsAt", TimestampType.type).build()
  )
}
