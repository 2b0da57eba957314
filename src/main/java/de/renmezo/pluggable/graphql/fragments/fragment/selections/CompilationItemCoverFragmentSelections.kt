/*
 * Describes, as Apollo compiled selections, the selection tree for one item inside a compilation.
 * The root list combines the item's own data with its parent compilation. That parent nests
 * brands, each with a logo and livestream, plus images. The root also carries an optional age
 * rating through the shared AgeRatingFragmentSelections list, video with license windows, tracking
 * identifiers and a conditional resume position. Two image lists exist: __images passes the
 * accentColorType variable to accentColor, and __images1 asks for accentColor with no argument.
 * Each list is declared above the list that nests it, because Kotlin object initialisation runs in
 * declaration order.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import schema.AccentColorType
import schema.AgeRatingType
import schema.BooleanType
import schema.BrandType
import schema.CompilationType
import schema.DateTimeType
import schema.GenreType
import schema.IdType
import schema.ImageType
import schema.IntType
import schema.LicenseItemType
import schema.LicenseType
import schema.LiveStreamType
import schema.LogoType
import schema.MarkingsType
import schema.QualityType
import schema.ResumePositionType
import schema.StringType
import schema.TrackingType
import schema.VideoType

object CompilationItemCoverFragmentSelections {
  /**
   * Only the brand logo url is read, and it is non-null.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * The livestream under a brand adds agofCode and title to id and quality. Only id and title are
   * guaranteed non-null.
   */
  private val __livestream: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("agofCode", StringType.type).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("quality", QualityType.type).build()
  )

  /**
   * Nests both __logo and __livestream, so it must follow them. A brand may lack a livestream,
   * since that field is nullable.
   */
  private val __brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("logo", LogoType.type.notNull()).selections(__logo).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("livestream", LiveStreamType.type).selections(__livestream).build(),
    CompiledField.Builder("logoOpacity", IntType.type).build()
  )

  /**
   * Used for the parent compilation's images. accentColor here is parameterised by the
   * accentColorType variable, unlike __images1.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor",
        AccentColorType.type.notNull()).arguments(listOf(CompiledArgument.Builder("type",
        CompiledVariable("accentColorType")).build())).build(),
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * Gives the parent compilation its id, title, path, brands and images. The compilation itself is
   * nullable at the root, so an item may come back without it.
   */
  private val __compilation: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("brands", BrandType.type.list().notNull()).selections(__brands).build(),
    CompiledField.Builder("path", StringType.type).build(),
    CompiledField.Builder("images", LogoType.type.list().notNull()).selections(__images).build()
  )

  /**
   * __typename accompanies the AgeRating fragment so the fragment's fields apply only when the
   * returned object's type is AgeRating.
   */
  private val __ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating")).selections(AgeRatingFragmentSelections.__root).build()
  )

  /**
   * Same nullable name/type pair that the compilation cover uses for genres.
   */
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringType.type).build(),
    CompiledField.Builder("type", StringType.type).build()
  )

  /**
   * Used for the item's own images. accentColor carries no argument here, so it is requested
   * without an accentColorType value, and the response key differs from the argument-bearing field
   * in __images.
   */
  private val __images1: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor", AccentColorType.type.notNull()).build(),
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * position is non-null once resumePosition is present, but the whole object depends on the
   * includeResumePosition condition at the root.
   */
  private val __resumePosition: List<CompiledSelection> = listOf(
    CompiledField.Builder("position", IntType.type.notNull()).build()
  )

  /**
   * All three license fields are nullable, so an open-ended license may lack a start or end date.
   */
  private val __licenses: List<CompiledSelection> = listOf(
    CompiledField.Builder("startDate", DateTimeType.type).build(),
    CompiledField.Builder("endDate", DateTimeType.type).build(),
    CompiledField.Builder("type", LicenseType.type).build()
  )

  /**
   * Licenses is a nullable list built from __licenses, which must precede this declaration.
   */
  private val __video: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("duration", IntType.type).build(),
    CompiledField.Builder("licenses", LicenseItemType.type.list()).selections(__licenses).build()
  )

  /**
   * All tracking identifiers are nullable strings.
   */
  private val __tracking: List<CompiledSelection> = listOf(
    CompiledField.Builder("agofCode", StringType.type).build(),
    CompiledField.Builder("externalAssetId", StringType.type).build(),
    CompiledField.Builder("brand", StringType.type).build()
  )

  /**
   * resumePosition uses CompiledCondition("includeResumePosition", false), so it is selected only
   * when that variable is true. With false, neither the field nor its position sub-selection is
   * requested. markings and licenseTypes are scalar lists with no sub-selections.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("compilation", CompilationType.type).selections(__compilation).build(),
    CompiledField.Builder("ageRating", AgeRatingType.type).selections(__ageRating).build(),
    CompiledField.Builder("markings", MarkingsType.type.list()).build(),
    CompiledField.Builder("description", StringType.type).build(),
    CompiledField.Builder("endsAt", DateTimeType.type).build(),
    CompiledField.Builder("genres", GenreType.type.list().notNull()).selections(__genres).build(),
    CompiledField.Builder("images", LogoType.type.list().notNull()).selections(__images1).build(),
    CompiledField.Builder("path", StringType.type).build(),
    CompiledField.Builder("resumePosition", ResumePositionType.type).condition(listOf(CompiledCondition("includeResumePosition",
        false))).selections(__resumePosition).build(),
    CompiledField.Builder("startsAt", DateTimeType.type).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("video", VideoType.type).selections(__video).build(),
    CompiledField.Builder("tracking", TrackingType.type).selections(__tracking).build(),
    CompiledField.Builder("productPlacement", BooleanType.type).build(),
    CompiledField.Builder("licenseTypes", LicenseType.type.list().notNull()).build()
  )
}
