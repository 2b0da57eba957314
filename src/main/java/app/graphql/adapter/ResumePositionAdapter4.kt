/*
 * Converts PlayerMetadataByAssetIdQuery.ResumePosition4 to and from its JSON response form. It
 * holds a __typename plus a resume position fragment. fromJson picks out __typename and then hands
 * the same reader to the fragment's adapter; toJson writes __typename and then lets that adapter
 * write its fields with the same writer.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.ResumePositionFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object ResumePositionAdapter4: a_2<PlayerMetadataByAssetIdQuery.ResumePosition4> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2,
      customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.ResumePosition4 {
    var typename: String? = null
    while (true) {
      // Any result other than 0 ends the loop, so only __typename is taken in this pass.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.z()
    val resumePositionFragment =
        ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.fromJson(reader,
            customScalarAdapters)

    // This check runs after the fragment read, so the fragment adapter has already gone through
    // the object by the time a missing __typename is handled.
    if(typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return PlayerMetadataByAssetIdQuery.ResumePosition4(
      __typename = typename,
      resumePositionFragment = resumePositionFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: PlayerMetadataByAssetIdQuery.ResumePosition4
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.toJson(writer,
        customScalarAdapters, value.resumePositionFragment)
  }
}
