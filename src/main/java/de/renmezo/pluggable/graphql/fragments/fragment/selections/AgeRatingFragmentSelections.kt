/*
 * Lists, as Apollo compiled selections, the fields read from an age rating object: description,
 * minimum age, rating system and a nullable list of descriptor texts.
 */
package de.renmezo.pluggable.graphql.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import schema.IntType
import schema.RatingSystemType
import schema.StringType

object AgeRatingFragmentSelections {
  /**
   * The compilation, compilation item and watch-next selections all nest this list under their
   * ageRating field, so a change here reaches each of them.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("description", StringType.type).build(),
    CompiledField.Builder("minAge", IntType.type).build(),
    CompiledField.Builder("ratingSystem", RatingSystemType.type).build(),
    CompiledField.Builder("descriptorsText", StringType.type.list()).build()
  )
}
