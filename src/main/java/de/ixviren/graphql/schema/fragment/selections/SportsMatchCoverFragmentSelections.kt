/*
 * Describes, as static GraphQL selection trees, which fields a sports match cover requests and how
 * each nested object is shaped. Each private list is the sub-selection of one object-typed field,
 * and __root joins them through .selections(...), so the tree is built leaves first. watchNext and
 * resumePosition are tied to query variables by conditions. ageRating and tracking pull in shared
 * fragment selections from AgeRatingFragmentSelections and TrackingFragmentSelections. Property
 * initializers run in declaration order, so each list stays above any list that uses it.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.CompiledArgument
import apollo.api.CompiledCondition
import apollo.api.CompiledField
import apollo.api.CompiledFragment
import apollo.api.CompiledSelection
import apollo.api.list
import apollo.api.notNull
import app.graphql.AgeRatingType
import app.graphql.BooleanType
import app.graphql.BrandType
import app.graphql.HexColorCodeType
import app.graphql.IdType
import app.graphql.ImageAdapter
import app.graphql.ImageType
import app.graphql.IntType
import app.graphql.LicenseType
import app.graphql.LicenseType2
import app.graphql.MarkingType
import app.graphql.ResumePositionType
import app.graphql.SportType
import app.graphql.SportsCompetitionSchema
import app.graphql.SportsStageQuery
import app.graphql.StringScalar
import app.graphql.TimestampType
import app.graphql.JalveRixType
import app.graphql.VideoTypeCondition
import app.graphql.WatchNextQuery

object SportsMatchCoverFragmentSelections {
  /**
   * All three watchNext fields are nullable scalars, so any of them may come back null without
   * breaking the parse.
   */
  private val __watchNext: List<CompiledSelection> = listOf(
    CompiledField.Builder("label", StringScalar.type)
        .build(),
    CompiledField.Builder("isSubscriptionRequired", BooleanType.type)
        .build(),
    CompiledField.Builder("isRegistrationRequired", BooleanType.type)
        .build()
  )

  /**
   * __typename is selected beside the AgeRating fragment so the parser can check the returned type
   * against the fragment's type condition; the fragment's own fields come from
   * AgeRatingFragmentSelections.__root.
   */
  private val __ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
        .build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating"))
        .selections(
          AgeRatingFragmentSelections.__root
        )
        .build()
  )

  /**
   * Same pattern as ageRating: the shared tracking selections apply only when __typename is
   * JalveRix.
   */
  private val __tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull())
        .build(),
    CompiledFragment.Builder("JalveRix", listOf("JalveRix"))
        .selections(
          TrackingFragmentSelections.__root
        )
        .build()
  )

  /**
   * All three fields are non-null, so a returned resumePosition must carry each of them; the
   * object itself is nullable and is only requested under a condition in __root.
   */
  private val __resumePosition: List<CompiledSelection> = listOf(
    CompiledField.Builder("assetId", IdType.type.notNull())
        .build(),
    CompiledField.Builder("position", IntType.type.notNull())
        .build(),
    CompiledField.Builder("watchedPercentage", IntType.type.notNull())
        .build()
  )

  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", ImageType.type.notNull())
        .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
        .build()
  )

  /**
   * Same shape as the brands selection in SportsStageCoverFragmentSelections, but a separate
   * private copy, so editing one does not change the other; __logo must be declared above it.
   */
  private val __brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("logo", ImageAdapter.type.notNull())
        .selections(
          __logo
        )
        .build(),
    CompiledField.Builder("logoOpacity", IntType.type)
        .build()
  )

  /**
   * Both entries ask for accentColor with different argument values. GraphQL cannot return two
   * argument sets under one response key, so the aliases split them into lightAccentColor and
   * darkAccentColor. The argument here is built from ImageAdapter.typeField, whereas
   * TeaserCoverFragmentSelections uses ImageAdapter.accentColorTypeArgument.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
        .alias("lightAccentColor")
        .arguments(
          listOf(
            CompiledArgument.Builder(ImageAdapter.typeField)
                .value("VIBRANT")
                .build()
          )
        )
        .build(),
    CompiledField.Builder("accentColor", HexColorCodeType.type.notNull())
        .alias("darkAccentColor")
        .arguments(
          listOf(
            CompiledArgument.Builder(ImageAdapter.typeField)
                .value("DARK_VIBRANT")
                .build()
          )
        )
        .build(),
    CompiledField.Builder("type", ImageType.type.notNull())
        .build(),
    CompiledField.Builder("url", StringScalar.type.notNull())
        .build()
  )

  private val __licenses: List<CompiledSelection> = listOf(
    CompiledField.Builder("type", LicenseType.descriptor)
        .build(),
    CompiledField.Builder("startDate", TimestampType.type)
        .build(),
    CompiledField.Builder("endDate", TimestampType.type)
        .build()
  )

  /**
   * licenses has list() without notNull, so the list and each entry may be null; every non-null
   * entry is read through __licenses, whose fields are all nullable too.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("licenses", LicenseType2.licenseType.list())
        .selections(
          __licenses
        )
        .build(),
    CompiledField.Builder("duration", IntType.type)
        .build()
  )

  private val __sports: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build()
  )

  /**
   * Like __sports and __sportsStage it requires id and title, and adds a nullable description.
   */
  private val __sportsCompetition: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("description", StringScalar.type)
        .build()
  )

  private val __sportsStage: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build()
  )

  /**
   * Wrappers read inside out: keywords, as StringScalar.type.list().notNull(), must be present as
   * a list though its items may be null, while markings, as MarkingType.type.list(), may be null
   * as a whole. The conditions name the variables includeWatchNext and includeResumePosition. With
   * the second CompiledCondition argument false the condition is not inverted, so each of those
   * fields is selected only when its variable is true.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull())
        .build(),
    CompiledField.Builder("title", StringScalar.type.notNull())
        .build(),
    CompiledField.Builder("description", StringScalar.type)
        .build(),
    CompiledField.Builder("keywords", StringScalar.type.list().notNull())
        .build(),
    CompiledField.Builder("markings", MarkingType.type.list())
        .build(),
    CompiledField.Builder("licenseTypes", LicenseType.descriptor.list().notNull())
        .build(),
    CompiledField.Builder("watchNext", WatchNextQuery.type)
        .condition(
          listOf(CompiledCondition("includeWatchNext", false))
        )
        .selections(
          __watchNext
        )
        .build(),
    CompiledField.Builder("ageRating", AgeRatingType.type)
        .selections(
          __ageRating
        )
        .build(),
    CompiledField.Builder("tracking", JalveRixType.type)
        .selections(
          __tracking
        )
        .build(),
    CompiledField.Builder("resumePosition", ResumePositionType.resumePositionType)
        .condition(
          listOf(CompiledCondition("includeResumePosition", false))
        )
        .selections(
          __resumePosition
        )
        .build(),
    CompiledField.Builder("brands", BrandType.type.list().notNull())
        .selections(
          __brands
        )
        .build(),
    CompiledField.Builder("images", ImageAdapter.type.list().notNull())
        .selections(
          __images
        )
        .build(),
    CompiledField.Builder("video", VideoTypeCondition.type)
        .selections(
          __video
        )
        .build(),
    CompiledField.Builder("startsAt", TimestampType.type)
        .build(),
    CompiledField.Builder("endsAt", TimestampType.type)
        .build(),
    CompiledField.Builder("path", StringScalar.type)
        .build(),
    CompiledField.Builder("sports", SportType.sportType.list())
        .selections(
          __sports
        )
        .build(),
    CompiledField.Builder("sportsCompetition", SportsCompetitionSchema.type)
        .selections(
          __sportsCompetition
        )
        .build(),
    CompiledField.Builder("sportsStage", SportsStageQuery.query)
        .selections(
          __sportsStage
        )
        .build()
  )
}
