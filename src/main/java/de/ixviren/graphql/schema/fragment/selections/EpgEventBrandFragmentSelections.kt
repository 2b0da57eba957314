/*
 * Compiles the EpgEventBrand fragment, which has the same seven brand fields at __root as
 * EpgBrandFragmentSelections, but its livestream asks for epgEvents, each with a time range and a
 * program. The program is polymorphic, so __program lists one type-conditioned branch per possible
 * concrete type. Each branch spreads the matching cover fragment from another selections object.
 * Private lists sit above the lists that refer to them, since object properties initialize in
 * textual order. The epgEvents argument value is bound to an operation variable.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.CompiledField
import apollo.api.CompiledFragment
import apollo.api.CompiledSelection
import apollo.api.CompiledVariable
import apollo.api.list
import apollo.api.notNull
import app.graphql.BooleanType
import app.graphql.BrandMarking
import app.graphql.EpgEventType
import app.graphql.EpgProgramType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamAdapter
import app.graphql.LivestreamExternalIdsType
import app.graphql.StringScalar
import app.graphql.SubscriptionTier
import app.graphql.TimestampType
import app.graphql.VideoQuality

// Compiled selection sets of the EpgEventBrand fragment.
object EpgEventBrandFragmentSelections {
  /**
   * Livestream logo with only url; the brand logo below uses __logo1, which adds accentColor.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", StringScalar.type.notNull())
    .build()
  )

  /**
   * Each __on list has the same shape: __typename plus one spread whose condition repeats the
   * branch type and points at that type's cover fragment, here
   * CompilationItemCoverFragmentSelections.
   */
  private val __onCompilationItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("CompilationItem", listOf(
    "CompilationItem"
    ))
    .selections(CompilationItemCoverFragmentSelections.__root)
    .build()
  )

  private val __onSportsMatch: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("SportsMatch", listOf(
    "SportsMatch"
    ))
    .selections(SportsMatchCoverFragmentSelections.__root)
    .build()
  )

  /**
   * An EpgEntry program is read with the full Epg fragment from EpgFragmentSelections rather than
   * a cover fragment, so it may include that fragment's conditional livestream.
   */
  private val __onEpgEntry: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("EpgEntry", listOf(
    "EpgEntry"
    ))
    .selections(EpgFragmentSelections.__root)
    .build()
  )

  private val __onMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("Movie", listOf(
    "Movie"
    ))
    .selections(MovieCoverFragmentSelections.__root)
    .build()
  )

  /**
   * Movie, Episode, Extra and Clip each have their own cover fragment; supporting a further
   * program type means adding such a list and a matching branch in __program.
   */
  private val __onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("Episode", listOf(
    "Episode"
    ))
    .selections(EpisodeCoverFragmentSelections.__root)
    .build()
  )

  private val __onExtra: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("Extra", listOf(
    "Extra"
    ))
    .selections(ExtraCoverFragmentSelections.__root)
    .build()
  )

  private val __onClip: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("Clip", listOf(
    "Clip"
    ))
    .selections(ClipCoverFragmentSelections.__root)
    .build()
  )

  /**
   * Example: if program comes back with __typename Movie, only the Movie branch matches, so the
   * fields of MovieCoverFragmentSelections are read and the other six branches are ignored. A type
   * that matches none of the seven branches leaves only __typename.
   */
  private val __program: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("CompilationItem", listOf(
    "CompilationItem"
    ))
    .selections(__onCompilationItem)
    .build(),
    CompiledFragment.Builder("SportsMatch", listOf(
    "SportsMatch"
    ))
    .selections(__onSportsMatch)
    .build(),
    CompiledFragment.Builder("EpgEntry", listOf(
    "EpgEntry"
    ))
    .selections(__onEpgEntry)
    .build(),
    CompiledFragment.Builder("Movie", listOf(
    "Movie"
    ))
    .selections(__onMovie)
    .build(),
    CompiledFragment.Builder("Episode", listOf(
    "Episode"
    ))
    .selections(__onEpisode)
    .build(),
    CompiledFragment.Builder("Extra", listOf(
    "Extra"
    ))
    .selections(__onExtra)
    .build(),
    CompiledFragment.Builder("Clip", listOf(
    "Clip"
    ))
    .selections(__onClip)
    .build()
  )

  /**
   * startDate and endDate are non-null for each event, but program itself may be null, in which
   * case none of the branches in __program are read.
   */
  private val __epgEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder("startDate", TimestampType.type.notNull())
    .build(),
    CompiledField.Builder("endDate", TimestampType.type.notNull())
    .build(),
    CompiledField.Builder("program", EpgProgramType.type)
    .selections(__program)
    .build()
  )

  /**
   * Same external-id selection as in EpgBrandFragmentSelections, with AIT arriving under the key
   * ait.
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
   * This mirrors the livestream selection of EpgBrandFragmentSelections, but epgEvents takes the
   * place of epg. Its argument is built from LivestreamAdapter.otherFirstArgument and its value comes from
   * the operation variable first. epgEvents and logo are non-null once a livestream is present.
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
    CompiledField.Builder("logo", ImageAdapter.type.notNull())
    .selections(__logo)
    .build(),
    CompiledField.Builder("epgEvents", EpgEventType.type.list().notNull())
    .arguments(listOf(
    CompiledArgument.Builder(LivestreamAdapter.otherFirstArgument)
    .value(CompiledVariable("first"))
    .build()
    ))
    .selections(__epgEvents)
    .build(),
    CompiledField.Builder("externalIds", LivestreamExternalIdsType.type)
    .selections(__externalIds)
    .build()
  )

  /**
   * Logo of the brand, with accentColor and url both non-null.
   */
  private val __logo1: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
    .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
    .build()
  )

  /**
   * Only public list of the object; its fields match the EpgBrand root, and the difference lies in
   * what the livestream sub-selection asks for.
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
