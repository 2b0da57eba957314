/*
 * Converts between a field stream and SingleBlockQuery.CompilationItemAgeRating, which pairs a
 * "__typename" string with an age-rating fragment. fromJson first loops over the fields to collect
 * the typename, then calls reader.z() and passes the same reader to the generated
 * AgeRatingFragment adapter. toJson mirrors this: it writes the typename, then lets the fragment
 * adapter write the fragment's fields.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingDataAdapter : pb.a_2<SingleBlockQuery.CompilationItemAgeRating> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SingleBlockQuery.CompilationItemAgeRating {
    var typename: String? = null
    while(true) {
      // Branch 0 matches position 0 of RESPONSE_NAMES; any other result ends the loop.
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Runs after the typename loop and before the fragment adapter reads from the same reader, so
    // keep this order.
    reader.z()
    val ageRatingFragment: AgeRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
    return SingleBlockQuery.CompilationItemAgeRating(
      typename = typename ?: pb.f_2.a(reader, "__typename"),
      ageRatingFragment = ageRatingFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SingleBlockQuery.CompilationItemAgeRating
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
