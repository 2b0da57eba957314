/*
 * Lists the five fields read from an age rating, each as a field name paired with its type. The
 * Clip, Compilation and CompilationItem cover selections reuse __root under their AgeRating
 * entries.
 */
package de.ixviren.graphql.schema.fragment.selections

import apollo.api.b0_2
import apollo.api.v_2
import apollo.api.x_2
import app.graphql.AgeRating2 as AgeRating
import app.graphql.AgeRatingSystem
import app.graphql.IntType
import app.graphql.StringScalar

object AgeRatingFragmentSelections {
  val __root: List<b0_2> = listOf(
    v_2.a_2("description", StringScalar.adapter.type).c(),
    v_2.a_2("minAge", IntType.type).c(),
    v_2.a_2("ratingSystem", AgeRatingSystem.type).c(),
    v_2.a_2("descriptorsText", x_2.a(StringScalar.adapter.type)).c(),
    v_2.a_2("type", AgeRating.typeInfo).c()
  )
}
