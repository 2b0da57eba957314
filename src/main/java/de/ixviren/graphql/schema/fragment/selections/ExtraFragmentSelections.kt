/*
 * Declares the field selections for a fuller extra object: id, title, a parent expanded only for
 * sports matches, type, video with audio languages and markers, brands, tracking and an age
 * rating. Every private list is used exactly once, either by __root or by another private list, so
 * the lists form a tree whose leaves are scalar fields. The tracking and ageRating branches reach
 * into shared fragment objects' __root lists. All lists are built once, top to bottom, on first
 * access to the object.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.Argument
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
import app.graphql.IntType
import app.graphql.LanguageType
import app.graphql.MarkerType as MarkerObjectType
import app.graphql.MarkerType2
import app.graphql.SportsCompetitionSchema
import app.graphql.StringScalar
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition

object ExtraFragmentSelections {
  /**
   * Read under parent.sportsCompetition, which only applies to sports-match parents; description
   * is the one nullable field.
   */
  private val sportsCompetition: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("description", StringScalar.type).build()
  )

  /**
   * These fields arrive only when the parent's __typename is SportsMatch. sportsCompetition is
   * nullable, and when it is null its three subfields are absent.
   */
  private val onSportsMatch: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("sportsCompetition", SportsCompetitionSchema.type).selections(
        sportsCompetition).build()
  )

  /**
   * Unlike the cover selection's eight type branches, only SportsMatch is expanded here. A Movie
   * or Series parent returns just __typename.
   */
  private val parent: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.nonNull(StringScalar.type)).build(),
    InlineFragment.InlineFragmentBuilder("SportsMatch", listOf(
        "SportsMatch"
      )).selections(onSportsMatch).build()
  )

  /**
   * Only the nullable name is read for each entry in video.audioLanguages.
   */
  private val audioLanguages: List<Selection> = listOf(
    Field.FieldBuilder("name", StringScalar.type).build()
  )

  /**
   * Has the same four nullable marker fields as the cover selection.
   */
  private val markers: List<Selection> = listOf(
    Field.FieldBuilder("type", MarkerType2.type).build(),
    Field.FieldBuilder("end", IntType.type).build(),
    Field.FieldBuilder("start", IntType.type).build(),
    Field.FieldBuilder("source", StringScalar.type).build()
  )

  /**
   * Adds audioLanguages, which the cover video lacks, and leaves out licenses.
   */
  private val video: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("duration", IntType.type).build(),
    Field.FieldBuilder("audioLanguages", TypeWrapper.list(LanguageType.type)).selections(
        audioLanguages).build(),
    Field.FieldBuilder("markers", TypeWrapper.list(MarkerObjectType.type)).selections(markers).build()
  )

  /**
   * Each brand logo carries id, url and one accentColor without an argument, so no alias is needed
   * for it.
   */
  private val logo: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("url", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("accentColor", TypeWrapper.nonNull(HexColorCodeType.type)).build()
  )

  /**
   * Same brand fields as the cover selection, but the logo goes through the richer logo list
   * above.
   */
  private val brands: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("logo", TypeWrapper.nonNull(ImageAdapter.type)).selections(logo).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("logoOpacity", IntType.type).build(),
    Field.FieldBuilder("path", StringScalar.type).build()
  )

  /**
   * __typename lets the JalveRix branch add TrackingFragmentSelections.__root only to JalveRix
   * objects; any other tracking type returns only __typename.
   */
  private val tracking: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.nonNull(StringScalar.type)).build(),
    InlineFragment.InlineFragmentBuilder("JalveRix", listOf(
        "JalveRix"
      )).selections(TrackingFragmentSelections.__root).build()
  )

  /**
   * The AgeRating branch adds AgeRatingFragmentSelections.__root only when __typename is
   * AgeRating.
   */
  private val ageRating: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.nonNull(StringScalar.type)).build(),
    InlineFragment.InlineFragmentBuilder("AgeRating", listOf(
        "AgeRating"
      )).selections(AgeRatingFragmentSelections.__root).build()
  )

  /**
   * ageRating is the only field here given an argument: an Argument pairing includeAgeRating with
   * false, which the cover selection's ageRating does not have. brands is a required list whose
   * elements may be null.
   */
  val __root: List<Selection> = listOf(
    Field.FieldBuilder("id", TypeWrapper.nonNull(IdType.type)).build(),
    Field.FieldBuilder("title", TypeWrapper.nonNull(StringScalar.type)).build(),
    Field.FieldBuilder("parent", ExtraParentType.type)
        .selections(parent)
        .build(),
    Field.FieldBuilder("type", ExtraType.type).build(),
    Field.FieldBuilder("video", VideoTypeCondition.type)
        .selections(video)
        .build(),
    Field.FieldBuilder("brands", TypeWrapper.nonNull(TypeWrapper.list(BrandType.type)))
        .selections(brands)
        .build(),
    Field.FieldBuilder("tracking", JalveRixType.type)
        .selections(tracking)
        .build(),
    Field.FieldBuilder("ageRating", AgeRatingType.type)
        .arguments(listOf(
            Argument("includeAgeRating", false)
        ))
        .selections(ageRating)
        .build()
  )
}
