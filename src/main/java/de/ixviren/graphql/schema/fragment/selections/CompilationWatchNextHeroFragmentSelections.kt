/*
 * Builds the tree of compiled selections for the CompilationWatchNextHero fragment, and only
 * __root is visible outside the object. Each private list is the sub-selection of one object-typed
 * field and is passed to that field's builder through selections(). The lists therefore nest the
 * same way the response does: root, watchNext, the aliased asset, the CompilationItem branch, then
 * its leaf objects. Lists are declared leaf-first because Kotlin initializes object properties in
 * textual order, so a parent list needs its children already built. Where a list holds __typename
 * beside a type-conditioned fragment, the runtime type decides whether that fragment's fields
 * apply.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledField
import apollo.api.CompiledFragment
import apollo.api.CompiledSelection
import apollo.api.list
import apollo.api.notNull
import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.GenreType
import app.graphql.IdType
import app.graphql.IntType
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.PlayableAssetType
import app.graphql.ResumePositionType
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.VideoQuality
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition
import app.graphql.WatchNextQuery

// Compiled selection sets of the CompilationWatchNextHero fragment.
object CompilationWatchNextHeroFragmentSelections {
  /**
   * Sub-selection of resumePosition; position is non-null whenever a resume position object is
   * returned at all.
   */
  private val __resumePosition: List<CompiledSelection> = listOf(
    CompiledField.Builder("position", IntType.type.notNull())
    .build()
  )

  /**
   * __typename is fetched beside the AgeRating spread so the response shows whether the fields
   * from AgeRatingFragmentSelections apply.
   */
  private val __ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("AgeRating", listOf(
    "AgeRating"
    ))
    .selections(AgeRatingFragmentSelections.__root)
    .build()
  )

  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
    .build(),
    CompiledField.Builder("duration", IntType.type)
    .build(),
    CompiledField.Builder("quality", VideoQuality.type)
    .build()
  )

  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringScalar.type)
    .build(),
    CompiledField.Builder("type", StringScalar.type)
    .build()
  )

  private val __tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("JalveRix", listOf(
    "JalveRix"
    ))
    .selections(TrackingFragmentSelections.__root)
    .build()
  )

  /**
   * Fields read only when the asset turns out to be a CompilationItem. genres and licenseTypes are
   * non-null lists whose items may still be null, while markings may be null as a whole.
   */
  private val __onCompilationItem: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
    .build(),
    CompiledField.Builder("markings", MarkingType.type.list())
    .build(),
    CompiledField.Builder("resumePosition", ResumePositionType.resumePositionType)
    .selections(__resumePosition)
    .build(),
    CompiledField.Builder("ageRating", AgeRatingType.type)
    .selections(__ageRating)
    .build(),
    CompiledField.Builder("video", VideoTypeCondition.type)
    .selections(__video)
    .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
    .build(),
    CompiledField.Builder("endsAt", TimestampType.type)
    .build(),
    CompiledField.Builder("genres", GenreType.rootField.list().notNull())
    .selections(__genres)
    .build(),
    CompiledField.Builder("licenseTypes", LicenseType.type.list().notNull())
    .build(),
    CompiledField.Builder("tracking", JalveRixType.type)
    .selections(__tracking)
    .build()
  )

  private val __asset: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
    .build(),
    CompiledFragment.Builder("CompilationItem", listOf(
    "CompilationItem"
    ))
    .selections(__onCompilationItem)
    .build()
  )

  /**
   * asset is returned under the key compilationItemAsset rather than asset, so code reading the
   * response must use the alias.
   */
  private val __watchNext: List<CompiledSelection> = listOf(
    CompiledField.Builder("label", StringScalar.type)
    .build(),
    CompiledField.Builder("isSubscriptionRequired", BooleanType.type)
    .build(),
    CompiledField.Builder("isRegistrationRequired", BooleanType.type)
    .build(),
    CompiledField.Builder("asset", PlayableAssetType.type)
    .alias("compilationItemAsset")
    .selections(__asset)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
    .build(),
    CompiledField.Builder("watchNext", WatchNextQuery.type)
    .selections(__watchNext)
    .build()
  )
}
