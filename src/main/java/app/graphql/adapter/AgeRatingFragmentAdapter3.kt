/*
 * Converts an AgeRating2 between JSON and its Kotlin form. It reads and writes `__typename` itself
 * and hands every other field of the same object to the AgeRatingFragment adapter. fromJson scans
 * the object once for the type name, then lets the fragment adapter read it a second time, so the
 * rewind must come before that call.
 */
package app.graphql.adapter

import app.graphql.query.BrandFragment as GetCompilationDetailsQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingFragmentAdapter3: pb.a_2<GetCompilationDetailsQuery.AgeRating2> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GetCompilationDetailsQuery.AgeRating2 {
    var __typename: String? = null
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        // Index 0 is the position of "__typename" in FIELD_NAMES; any other result ends the scan.
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment
    reader.z()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
        customScalarAdapters)
    // The check comes after both passes, so the fragment is already read when a missing type name
    // is reported.
    if (__typename == null) {
      pb.f_2.a(reader,"__typename")
    }
    return GetCompilationDetailsQuery.AgeRating2(__typename, ageRatingFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: GetCompilationDetailsQuery.AgeRating2
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
        value.ageRatingFragment)
  }
}
