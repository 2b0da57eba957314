/*
 * Reads an OnEpgEntry in two passes over one object. The loop collects only __typename, then the
 * reader goes back and EpgFragmentImpl_ResponseAdapter.EpgFragment parses the same object into
 * epgFragment. toJson writes __typename and then passes the same writer to the fragment adapter
 * for its own fields.
 */
package app.graphql.adapter

import app.graphql.query.GetPrimetimeEpgEventsQuery.OnEpgEntry
import de.ixviren.graphql.schema.fragment.EpgFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EpgFragmentAdapter : a_2<OnEpgEntry> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): OnEpgEntry {
    var typename: String? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Go back to the start of the object so the fragment adapter reads it whole
    reader.z()

    // The order matters: the fragment is read only after the typename loop and reader.z(), so both
    // passes work on the same object.
    val epgFragment = EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)

    return OnEpgEntry(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      epgFragment = epgFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: OnEpgEntry,
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
  }
}
