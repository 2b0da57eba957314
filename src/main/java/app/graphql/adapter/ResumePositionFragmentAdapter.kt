/*
 * Builds GetNextEpisodeNewPlayerQuery.ResumePosition from two reads of the same reader: first a
 * loop for __typename, then ResumePositionFragment from ResumePositionFragmentImpl_ResponseAdapter
 * for the rest. toJson mirrors this by writing __typename and then handing the same writer to the
 * fragment adapter, with no writer.G call in between.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2
import app.graphql.query.GetNextEpisodeNewPlayerQuery
import de.ixviren.graphql.schema.fragment.ResumePositionFragmentImpl_ResponseAdapter

public object ResumePositionFragmentAdapter : Adapter<GetNextEpisodeNewPlayerQuery.ResumePosition>
    {
  public val responseNames: List<String> = listOf(
    "__typename",
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextEpisodeNewPlayerQuery.ResumePosition {
    var typename: String? = null

    while(true) {
      when (reader.b2(responseNames)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.z()
    // The fragment is read before the typename check below, so a failure inside the fragment read
    // surfaces before a missing __typename is reported.
    val resumePositionFragment =
        ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.fromJson(reader = reader,
        customScalarAdapters = customScalarAdapters)

    // __typename is required, so a null value after the loop throws the FieldErrors.a result
    // instead of returning.
    return GetNextEpisodeNewPlayerQuery.ResumePosition(
      __typename = typename ?: throw FieldErrors.a(reader, "__typename"),
      resumePositionFragment = resumePositionFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetNextEpisodeNewPlayerQuery.ResumePosition
  ) {
    writer.G("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment adapter writes its own fields; nothing here names them, so their order comes
    // from that adapter.
    ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.toJson(writer = writer,
        customScalarAdapters = customScalarAdapters, value =
        value.resumePositionFragment)
  }
}
