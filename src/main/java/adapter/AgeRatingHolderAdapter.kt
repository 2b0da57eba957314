/*
 * Reads and writes an AgeRatingHolder. The loop keeps only __typename, matched by its position in
 * RESPONSE_FIELDS. The same reader is then passed to the AgeRatingFragment adapter, whose result
 * becomes fragment. Writing mirrors this: the fragment's output follows __typename with no key of
 * its own.
 */
package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object AgeRatingHolderAdapter : a_2<ExtraItemParent.AgeRatingHolder> {
  /**
   * Branch numbers in fromJson are indices into this list, so 0 stands for "__typename" and any
   * other value ends the loop.
   */
  private val RESPONSE_FIELDS = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): ExtraItemParent.AgeRatingHolder {
    var __typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_FIELDS)) {
        0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Reset the reader so the fragment adapter reads the same object again
    reader.z()
    // The loop must finish before this call, so __typename is captured before the fragment adapter
    // consumes the same object.
    val fragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
    return ExtraItemParent.AgeRatingHolder(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        fragment = fragment
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: ExtraItemParent.AgeRatingHolder) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.G call comes before this, so the fragment's fields are written beside __typename
    // rather than under a named field.
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.fragment)
  }
}
