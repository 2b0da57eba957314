/*
 * Describes, as Apollo compiled selections, the watch-next hero for a compilation. The root asks
 * for an id and a nullable watchNext object carrying a label, access flags and an asset. The
 * asset's fields apply only when its type is CompilationItem, checked through __typename and a
 * type-conditioned fragment. Inside that fragment the item's resume position, age rating, video,
 * genres, license types and tracking are read. Each sub-list appears above the list that nests it
 * because Kotlin object initialisation follows declaration order.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import schema.AgeRatingType
import schema.AssetType
import schema.BooleanType
import schema.DateTimeType
import schema.GenreType
import schema.IdType
import schema.IntType
import schema.LicenseType
import schema.QualityType
import schema.ResumePositionType
import schema.StringType
import schema.TrackingType
import schema.VideoType
import schema.WatchNextType

object CompilationWatchNextHeroFragmentSelections {
  /**
   * Here resumePosition carries no inclusion condition, so it is always requested when the item
   * fragment matches.
   */
  private val __resumePosition: List<CompiledSelection> = listOf(
    CompiledField.Builder("position", IntType.type.notNull()).build()
  )

  /**
   * __typename lets the runtime confirm the rating object's type before applying the shared
   * AgeRatingFragmentSelections fields.
   */
  private val __ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating")).selections(AgeRatingFragmentSelections.__root).build()
  )

  /**
   * Video here asks for quality rather than licenses, unlike the compilation item cover's video
   * selection.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("duration", IntType.type).build(),
    CompiledField.Builder("quality", QualityType.type).build()
  )

  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringType.type).build(),
    CompiledField.Builder("type", StringType.type).build()
  )

  private val __tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("agofCode", StringType.type).build(),
    CompiledField.Builder("externalAssetId", StringType.type).build(),
    CompiledField.Builder("brand", StringType.type).build()
  )

  /**
   * Applied only through the CompilationItem fragment in __asset. For an asset of any other type,
   * none of these fields are read.
   */
  private val __onCompilationItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("resumePosition", ResumePositionType.type).selections(__resumePosition).build(),
    CompiledField.Builder("ageRating", AgeRatingType.type).selections(__ageRating).build(),
    CompiledField.Builder("video", VideoType.type).selections(__video).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("endsAt", DateTimeType.type).build(),
    CompiledField.Builder("genres", GenreType.type.list().notNull()).selections(__genres).build(),
    CompiledField.Builder("licenseTypes", LicenseType.type.list().notNull()).build(),
    CompiledField.Builder("tracking", TrackingType.type).selections(__tracking).build()
  )

  /**
   * Selects __typename alongside a fragment whose type condition and single possible type are both
   * CompilationItem. Only a matching typename makes the runtime use __onCompilationItem.
   */
  private val __asset: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("CompilationItem", listOf("CompilationItem")).selections(__onCompilationItem).build()
  )

  /**
   * The asset field is aliased to compilationItemAsset, so responses carry it under that key,
   * while the schema field name stays asset.
   */
  private val __watchNext: List<CompiledSelection> = listOf(
    CompiledField.Builder("label", StringType.type).build(),
    CompiledField.Builder("isSubscriptionRequired", BooleanType.type).build(),
    CompiledField.Builder("isRegistrationRequired", BooleanType.type).build(),
    CompiledField.Builder("asset", AssetType.type).alias("compilationItemAsset").selections(__asset).build()
  )

  /**
   * Declared last because it depends on the full chain __watchNext, __asset and
   * __onCompilationItem. Only id is guaranteed non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("watchNext", WatchNextType.type).selections(__watchNext).build()
  )
}
