/*
 * Describes, as Apollo compiled selections, what a compilation cover asks for. The root list pulls
 * the compilation's identity, text fields, brands, images, genres, license types and an optional
 * age rating. The age rating is filled in through the shared AgeRatingFragmentSelections list
 * behind a type check. Two operation variables feed in: accentColorType as a field argument and
 * includeBookmark as an inclusion condition. Every private list sits above its user, because
 * Kotlin object initialisation runs in declaration order.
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
import schema.GenreType
import schema.IdType
import schema.ImageType
import schema.IntType
import schema.LicenseType
import schema.LogoType
import schema.StringType

object CompilationCoverFragmentSelections {
  /**
   * Brand logos here carry only a url, which is narrower than the brand cover's logo selection.
   */
  private val __logo: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * Nests __logo and must stay below it. logoOpacity is the only nullable field in this list.
   */
  private val __brands: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("logo", LogoType.type.notNull()).selections(__logo).build(),
    CompiledField.Builder("logoOpacity", IntType.type).build()
  )

  /**
   * accentColor takes its type argument from the accentColorType variable, so responses fetched
   * with different variable values yield different argument values for the same field.
   */
  private val __images: List<CompiledSelection> = listOf(
    CompiledField.Builder("accentColor",
        AccentColorType.type.notNull()).arguments(listOf(CompiledArgument.Builder("type",
        CompiledVariable("accentColorType")).build())).build(),
    CompiledField.Builder("type", ImageType.type.notNull()).build(),
    CompiledField.Builder("url", StringType.type.notNull()).build()
  )

  /**
   * __typename is selected next to the AgeRating fragment so the runtime can check the object's
   * concrete type against the fragment's type condition before applying the shared age rating
   * fields.
   */
  private val __ageRating: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringType.type.notNull()).build(),
    CompiledFragment.Builder("AgeRating", listOf("AgeRating")).selections(AgeRatingFragmentSelections.__root).build()
  )

  /**
   * Both genre fields are nullable, although the genres list itself is declared notNull at the
   * root.
   */
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringType.type).build(),
    CompiledField.Builder("type", StringType.type).build()
  )

  /**
   * isBookmarked has CompiledCondition("includeBookmark", false), where false means not inverted.
   * The field is therefore present only when the includeBookmark variable is true, for example
   * false leaves isBookmarked out entirely.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdType.type.notNull()).build(),
    CompiledField.Builder("keywords", StringType.type.list().notNull()).build(),
    CompiledField.Builder("brands", BrandType.type.list().notNull()).selections(__brands).build(),
    CompiledField.Builder("images", LogoType.type.list().notNull()).selections(__images).build(),
    CompiledField.Builder("title", StringType.type.notNull()).build(),
    CompiledField.Builder("numberOfItems", IntType.type).build(),
    CompiledField.Builder("path", StringType.type).build(),
    CompiledField.Builder("ageRating", AgeRatingType.type).selections(__ageRating).build(),
    CompiledField.Builder("tagline", StringType.type).build(),
    CompiledField.Builder("description", StringType.type).build(),
    CompiledField.Builder("genres", GenreType.type.list().notNull()).selections(__genres).build(),
    CompiledField.Builder("keywords", StringType.type.list().notNull()).build(),
    CompiledField.Builder("licenseTypes", LicenseType.type.list().notNull()).build(),
    CompiledField.Builder("isBookmarked", BooleanType.type).condition(listOf(CompiledCondition("includeBookmark", false))).build()
  )
}
