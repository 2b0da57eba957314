/*
 * Declares the field selections for a movie cover: identity and text fields, keywords, brands,
 * images with two aliased accent colors, video with markers, genres, languages, license types, an
 * age rating, tracking, a product placement flag and a bookmark flag. __root is the public list,
 * and each private list above it feeds one field or another private list. The ageRating and
 * tracking branches reuse the __root lists of AgeRatingFragmentSelections and
 * TrackingFragmentSelections. This object's __root is in turn pulled in by the Movie branch of
 * ExtraCoverFragmentSelections.parent.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.Argument
import apollo.api.CompiledArgument
import apollo.api.Field
import apollo.api.InlineFragment
import apollo.api.Selection
import apollo.api.TypeWrapper
import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.BrandType
import app.graphql.GenreType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LanguageType
import app.graphql.LicenseType
import app.graphql.MarkerType as MarkerObjectType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.StringScalar
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition

/**
 * Holds only val lists, initialized top to bottom on first access.
 */
object MovieCoverFragmentSelections {
  /**
   * A brand logo is read by url alone.
   */
  private val logo: List<Selection> = listOf(
    Field.FieldBuilder("url", TypeWrapper.nonNull(StringScalar.type)).build()
  )

  /**
   * Has the same brand shape as the extra cover selection: id, title and logo are required, while
   * logoOpacity and path may be null.
   */
  private val brands: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("logo", TypeWrapper.nonNull(ImageAdapter.type)).selections(logo).build(),
    Field.FieldBuilder("logoOpacity", IntType.type).build(),
    Field.FieldBuilder("path", StringScalar.type).build()
  )

  /**
   * Asks for accentColor with VIBRANT and DARK_VIBRANT under the aliases lightAccentColor and
   * darkAccentColor, since two unaliased accentColor fields with different arguments could not
   * share one response key.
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
   * Has the same four nullable marker fields used in the extra selections.
   */
  private val markers: List<Selection> = listOf(
    Field.FieldBuilder("type", MarkerType2.type).build(),
    Field.FieldBuilder("end", IntType.type).build(),
    Field.FieldBuilder("start", IntType.type).build(),
    Field.FieldBuilder("source", StringScalar.type).build()
  )

  /**
   * Reads only id, duration and markers, with neither licenses nor audioLanguages.
   */
  private val video: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("duration", IntType.type).build(),
    Field.FieldBuilder("markers", TypeWrapper.list(MarkerObjectType.type)).selections(markers).build()
  )

  /**
   * Reads only the nullable name of each genre.
   */
  private val genres: List<Selection> = listOf(
    Field.FieldBuilder("name", StringScalar.type).build()
  )

  /**
   * The __typename plus AgeRating branch adds AgeRatingFragmentSelections.__root only to AgeRating
   * objects.
   */
  private val ageRating: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.nonNull(StringScalar.type)).build(),
    InlineFragment.InlineFragmentBuilder("AgeRating", listOf(
        "AgeRating"
      )).selections(AgeRatingFragmentSelections.__root).build()
  )

  /**
   * The JalveRix branch adds TrackingFragmentSelections.__root only when __typename is JalveRix.
   */
  private val tracking: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.nonNull(StringScalar.type)).build(),
    InlineFragment.InlineFragmentBuilder("JalveRix", listOf(
        "JalveRix"
      )).selections(TrackingFragmentSelections.__root).build()
  )

  /**
   * Reads only the nullable name of each language.
   */
  private val languages: List<Selection> = listOf(
    Field.FieldBuilder("name", StringScalar.type).build()
  )

  /**
   * keywords, brands, images, genres, licenseTypes and languages are required lists whose elements
   * may be null. licenseTypes holds plain LicenseType values with no subselection. isBookmarked is
   * the only field given an argument: an Argument pairing includeBookmark with false.
   */
  val __root: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("markings", TypeWrapper.list(MarkingType.type)).build(),
    Field.FieldBuilder("keywords", TypeWrapper.nonNull(TypeWrapper.list(StringScalar.type))).build(),
    Field.FieldBuilder("brands", TypeWrapper.nonNull(TypeWrapper.list(BrandType.type)))
        .selections(brands)
        .build(),
    Field.FieldBuilder("images", TypeWrapper.nonNull(TypeWrapper.list(ImageAdapter.type)))
        .selections(images)
        .build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("tagline", StringScalar.type).build(),
    Field.FieldBuilder("video", VideoTypeCondition.type).selections(video).build(),
    Field.FieldBuilder("description", StringScalar.type).build(),
    Field.FieldBuilder("genres", TypeWrapper.nonNull(TypeWrapper.list(GenreType.type)))
        .selections(genres)
        .build(),
    Field.FieldBuilder("keywords", TypeWrapper.nonNull(TypeWrapper.list(StringScalar.type))).build(),
    Field.FieldBuilder("licenseTypes", TypeWrapper.nonNull(TypeWrapper.list(LicenseType.type))).build(),
    Field.FieldBuilder("ageRating", AgeRatingType.type).selections(ageRating).build(),
    Field.FieldBuilder("tracking", JalveRixType.type)
        .selections(tracking)
        .build(),
    Field.FieldBuilder("productPlacement", BooleanType.type).build(),
    Field.FieldBuilder("path", StringScalar.type).build(),
    Field.FieldBuilder("languages", TypeWrapper.nonNull(TypeWrapper.list(LanguageType.type)))
        .selections(languages)
        .build(),
    Field.FieldBuilder("isBookmarked", BooleanType.type)
        .arguments(listOf(
            Argument("includeBookmark", false)
        ))
        .build()
  )
}
