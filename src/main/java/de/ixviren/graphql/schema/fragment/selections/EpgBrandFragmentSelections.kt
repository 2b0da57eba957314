/*
 * Describes the EpgBrand fragment as nested compiled selections: the brand at __root, its optional
 * livestream, that livestream's epg entries with their images, its external ids and its logo. Each
 * private list is passed to one field's selections() and must be declared above the list that uses
 * it, since object properties initialize top to bottom. The epg field is the only field in this
 * object that carries an argument. Its value is bound to an operation variable rather than fixed
 * here.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.CompiledField
import apollo.api.CompiledSelection
import apollo.api.CompiledVariable
import apollo.api.list
import apollo.api.notNull
import app.graphql.BooleanType
import app.graphql.BrandMarking
import app.graphql.EpgEntryType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamAdapter
import app.graphql.LivestreamExternalIdsType
import app.graphql.StringScalar
import app.graphql.SubscriptionTier
import app.graphql.TimestampType
import app.graphql.VideoQuality

// Compiled selection sets of the EpgBrand fragment.
object EpgBrandFragmentSelections {
  /**
   * Every image field is non-null, so each returned image carries id, accentColor, type and url.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
    .build(),
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
    .build(),
    CompiledField.Builder("type", ImageType.type.notNull())
    .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
    .build()
  )

  /**
   * Sub-selection of each epg entry; only secondaryTitle may be null, and images is a non-null
   * list whose items may be null.
   */
  private val __epg: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
    .build(),
    CompiledField.Builder("startDate", TimestampType.type.notNull())
    .build(),
    CompiledField.Builder("endDate", TimestampType.type.notNull())
    .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
    .build(),
    CompiledField.Builder("secondaryTitle", StringScalar.type)
    .build(),
    CompiledField.Builder("images", ImageAdapter.type.list().notNull())
    .selections(__images)
    .build()
  )

  /**
   * The AIT field is aliased so it arrives under the lowercase key ait; the other three ids keep
   * their schema names.
   */
  private val __externalIds: List<CompiledSelection> = listOf(
    CompiledField.Builder("AIT", StringScalar.type)
    .alias("ait")
    .build(),
    CompiledField.Builder("onId", StringScalar.type)
    .build(),
    CompiledField.Builder("tsId", StringScalar.type)
    .build(),
    CompiledField.Builder("svcId", StringScalar.type)
    .build()
  )

  /**
   * Logo of the livestream, which asks only for url; it is kept apart from __logo1 because the
   * brand logo also needs accentColor.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", StringScalar.type.notNull())
    .build()
  )

  /**
   * livestream is nullable at brand level, so these fields can be missing together. Once a
   * livestream is present, logo and epg are non-null. epg takes its argument value from the
   * operation variable first when the query runs. The argument itself is built from
   * LivestreamAdapter.firstArgument.
   */
  private val __livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
    .build(),
    CompiledField.Builder("markings", SubscriptionTier.type.list())
    .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
    .build(),
    CompiledField.Builder("agofCode", StringScalar.type)
    .build(),
    CompiledField.Builder("quality", VideoQuality.type)
    .build(),
    CompiledField.Builder("eventStream", BooleanType.type)
    .build(),
    CompiledField.Builder("gracenoteId", StringScalar.type)
    .build(),
    CompiledField.Builder("liveStreamGroups", LiveStreamGroup.type.list())
    .build(),
    CompiledField.Builder("epg", EpgEntryType.type.list().notNull())
    .arguments(listOf(
    CompiledArgument.Builder(LivestreamAdapter.firstArgument)
    .value(CompiledVariable("first"))
    .build()
    ))
    .selections(__epg)
    .build(),
    CompiledField.Builder("externalIds", LivestreamExternalIdsType.type)
    .selections(__externalIds)
    .build(),
    CompiledField.Builder("logo", ImageAdapter.type.notNull())
    .selections(__logo)
    .build()
  )

  /**
   * Logo of the brand itself; the suffix only keeps it from clashing with the livestream's __logo
   * in this object.
   */
  private val __logo1: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
    .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
    .build()
  )

  /**
   * Only public entry of the object. For a brand, id, logo and title are non-null, while markings,
   * livestream, hasVodContent and path may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
    .build(),
    CompiledField.Builder("markings", BrandMarking.type.list())
    .build(),
    CompiledField.Builder("livestream", LivestreamAdapter.type)
    .selections(__livestream)
    .build(),
    CompiledField.Builder("logo", ImageAdapter.type.notNull())
    .selections(__logo1)
    .build(),
    CompiledField.Builder("hasVodContent", BooleanType.type)
    .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
    .build(),
    CompiledField.Builder("path", StringScalar.type)
    .build()
  )
}
