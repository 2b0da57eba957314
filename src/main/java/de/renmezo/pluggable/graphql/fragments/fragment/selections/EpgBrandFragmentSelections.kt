/*
 * Describes, as Apollo compiled selections, what the EPG needs from a brand. The root list reads
 * the brand's id, title, markings, logo, VOD flag and an optional livestream. The livestream nests
 * its EPG entries, external broadcast ids and logo. The number of EPG entries comes from the
 * operation's first variable. Each private list is declared above its user, because Kotlin object
 * initialisation follows declaration order.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import schema.AccentColorType
import schema.BooleanType
import schema.BrandMarkingsType
import schema.DateTimeType
import schema.EpgType
import schema.ExternalIdsType
import schema.IdType
import schema.ImageType
import schema.LiveStreamGroupType
import schema.LiveStreamMarkingsType
import schema.LiveStreamType
import schema.LogoType
import schema.QualityType
import schema.StringType

object EpgBrandFragmentSelections {
  /**
   * EPG images select id as well as accentColor without an argument, type and url, and all four
   * are non-null.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("accentColor", AccentColorType.type.notNull()).build(),
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * Start and end dates are non-null, so every returned EPG entry has a complete time window.
   * secondaryTitle is the only optional field.
   */
  private val __epg: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("startDate", DateTimeType.type.notNull()).build(),
    CompiledField.Builder("endDate", DateTimeType.type.notNull()).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("secondaryTitle", StringType.type).build(),
    CompiledField.Builder("images", LogoType.type.list().notNull()).selections(__images).build()
  )

  /**
   * The schema field AIT is aliased to ait, so responses carry it under the lowercase key. All
   * four ids are nullable.
   */
  private val __externalIds: List<CompiledSelection> = listOf(
    CompiledField.Builder("AIT", StringType.type).alias("ait").build(),
    CompiledField.Builder("onId", StringType.type).build(),
    CompiledField.Builder("tsId", StringType.type).build(),
    CompiledField.Builder("svcId", StringType.type).build()
  )

  /**
   * The livestream logo needs only its url.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * epg receives its first argument from the first variable, so the operation decides how many
   * entries come back. The list itself is non-null, while markings and liveStreamGroups are
   * nullable scalar lists.
   */
  private val __livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("markings", LiveStreamMarkingsType.type.list()).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("agofCode", StringType.type).build(),
    CompiledField.Builder("quality", QualityType.type).build(),
    CompiledField.Builder("eventStream", BooleanType.type).build(),
    CompiledField.Builder("gracenoteId", StringType.type).build(),
    CompiledField.Builder("liveStreamGroups", LiveStreamGroupType.type.list()).build(),
    CompiledField.Builder("epg", EpgType.type.list().notNull()).arguments(listOf(CompiledArgument.Builder("first",
        CompiledVariable("first")).build())).selections(__epg).build(),
    CompiledField.Builder("externalIds", ExternalIdsType.type).selections(__externalIds).build(),
    CompiledField.Builder("logo", LogoType.type.notNull()).selections(__logo).build()
  )

  /**
   * The brand logo adds accentColor, selected without an argument, to the url. It is a separate
   * list from __logo, which holds only the url.
   */
  private val __logo1: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", AccentColorType.type.notNull()).build(),
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * Both logo fields are non-null, and livestream may be null, in which case no EPG data is
   * returned for the brand.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("markings", BrandMarkingsType.type.list()).build(),
    CompiledField.Builder("livestream", LiveStreamType.type).selections(__livestream).build(),
    CompiledField.Builder("logo", LogoType.type.notNull()).selections(__logo1).build(),
    CompiledField.Builder("hasVodContent", BooleanType.type).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build()
  )
}
