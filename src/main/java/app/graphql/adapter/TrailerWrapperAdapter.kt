/*
 * Reads the Trailer type imported under the name GetCompilationDetailsQuery as a type name plus a
 * TrailerFragment taken from the same JSON object. fromJson reads __typename, calls reader.z(),
 * then lets TrailerFragmentImpl_ResponseAdapter parse the object, so that call order is required.
 * toJson writes both parts into one object.
 */
package app.graphql.adapter

import de.ixviren.graphql.schema.fragment.TrailerFragmentImpl_ResponseAdapter
import app.graphql.query.BrandFragment as GetCompilationDetailsQuery

object TrailerWrapperAdapter : pb.a_2<GetCompilationDetailsQuery.Trailer> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetCompilationDetailsQuery.Trailer {
    var __typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.z()
    val trailerFragment =
        TrailerFragmentImpl_ResponseAdapter.TrailerFragment.fromJson(reader, customScalarAdapters)
    return GetCompilationDetailsQuery.Trailer(
        typename = __typename ?: pb.f_2.a(reader, "__typename"),
        trailerFragment = trailerFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GetCompilationDetailsQuery.Trailer
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    // The fragment writes its fields right after __typename, with no nested object in between.
    TrailerFragmentImpl_ResponseAdapter.TrailerFragment.toJson(writer, customScalarAdapters,
        value.trailerFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
