/*
 * Describes the fields the TeaserCover fragment requests, as nested Selection lists: teaser text
 * and paths, keywords, images, a date range, and brands with their livestream and logo. Four root
 * fields carry aliases, so their results arrive under teaserImages, teaserStartDate, teaserEndDate
 * and teaserBrands rather than under the field names. Each nested list is declared before the list
 * that references it, because the object initializes its properties in order.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import hh0.AccentColorField
import hh0.BooleanField
import hh0.BrandField
import hh0.DateTimeField
import hh0.IdField
import hh0.ImageType
import hh0.LiveStreamGroupField
import hh0.LivestreamField
import hh0.LogoField
import hh0.MarkingField
import hh0.NumberField
import hh0.QualityField
import hh0.StringField
import o9.Argument
import o9.Field
import o9.Selection
import o9.Types
import o9.Variable

// Compiled GraphQL selections of the TeaserCover fragment.
internal object TeaserCoverFragmentSelections {
  /**
   * Image sub-selection. accentColor takes its type argument from the operation variable
   * accentColorType, so any operation that uses this fragment has to define that variable.
   */
  private val __images: List<Selection> = listOf(
    Field.Builder("accentColor", Types.nonNull(AccentColorField.Companion.create())).arguments(listOf(
        Argument.Builder("type", Variable("accentColorType")).build())).build(),
    Field.Builder("type", Types.nonNull(ImageType.type.create())).build(),
    Field.Builder("url", Types.nonNull(StringField.Companion.create())).build()
  )

  /**
   * Livestream fields. liveStreamGroups and markings are lists but get no sub-selections here.
   */
  private val __livestream: List<Selection> = listOf(
    Field.Builder("id", Types.nonNull(IdField.Companion.create())).build(),
    Field.Builder("liveStreamGroups", Types.list(LiveStreamGroupField.Companion.create())).build(),
    Field.Builder("agofCode", StringField.Companion.create()).build(),
    Field.Builder("title", Types.nonNull(StringField.Companion.create())).build(),
    Field.Builder("quality", QualityField.Companion.create()).build(),
    Field.Builder("markings", Types.list(MarkingField.Companion.create())).build()
  )

  /**
   * Brand logo selection. It asks for accentColor without an argument, unlike the accentColor in
   * __images.
   */
  private val __logo: List<Selection> = listOf(
    Field.Builder("accentColor", Types.nonNull(AccentColorField.Companion.create())).build(),
    Field.Builder("url", Types.nonNull(StringField.Companion.create())).build()
  )

  /**
   * Per-brand fields. The nullable livestream and the non-null logo both expand through the lists
   * above.
   */
  private val __brands: List<Selection> = listOf(
    Field.Builder("id", Types.nonNull(IdField.Companion.create())).build(),
    Field.Builder("livestream", LivestreamField.Companion.create()).selections(__livestream).build(),
    Field.Builder("logo", Types.nonNull(LogoField.Companion.create())).selections(__logo).build(),
    Field.Builder("hasVodContent", BooleanField.Companion.create()).build(),
    Field.Builder("title", Types.nonNull(StringField.Companion.create())).build(),
    Field.Builder("logoOpacity", NumberField.Companion.create()).build()
  )

  /**
   * Entry list. keywords is a non-null list of strings, while description, the paths, information
   * and both dates may be absent.
   */
  val __root: List<Selection> = listOf(
    Field.Builder("id", Types.nonNull(IdField.Companion.create())).build(),
    Field.Builder("title", Types.nonNull(StringField.Companion.create())).build(),
    Field.Builder("description", StringField.Companion.create()).build(),
    Field.Builder("relatedPathText", StringField.Companion.create()).build(),
    Field.Builder("relatedPath", StringField.Companion.create()).build(),
    Field.Builder("path", StringField.Companion.create()).build(),
    Field.Builder("information", StringField.Companion.create()).build(),
    Field.Builder("keywords", Types.nonNull(Types.list(StringField.Companion.create()))).build(),
    Field.Builder("images", Types.nonNull(Types.list(LogoField.Companion.create()))).alias("teaserImages").selections(__images).build(),
    Field.Builder("startDate", DateTimeField.Companion.create()).alias("teaserStartDate").build(),
    Field.Builder("endDate", DateTimeField.Companion.create()).alias("teaserEndDate").build(),
    Field.Builder("brands", Types.nonNull(Types.list(BrandField.Companion.create()))).alias("teaserBrands").selections(__brands).build()
  )
}
