/*
 * Converts the AgeRating7 object of PlayerMetadataByAssetIdQuery between JSON and its Kotlin
 * class, keeping __typename as its own field and everything else in an AgeRatingFragment. fromJson
 * first scans the object for __typename and then passes the reader to the fragment adapter. toJson
 * writes the typename and then lets the fragment adapter write its fields into the same object.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.AgeRating7
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingAdapter8 : pb.a_2<AgeRating7> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AgeRating7 {
    var typename: String? = null
    loop@ while (true) {
      // Only result 0 maps to a field, and any other result ends the scan, so the loop stops at
      // the first result that is not 0.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Read the same object again for the fragment fields.
    reader.z()
    val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
        customScalarAdapters)
    return AgeRating7(
        __typename = typename ?: pb.f_2.a(reader, "__typename"),
        ageRatingFragment = ageRatingFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AgeRating7) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters,
        value.ageRatingFragment)
  }
}
