/*
 * Builds ColorTrackingModel.TypenameTrackingData from one object. The loop picks out __typename,
 * and after reader.z() the same reader is passed to the TrackingFragment adapter. toJson writes
 * __typename and then lets the fragment adapter write its fields into the same output.
 */
package adapter

import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

object TypenameTrackingAdapter : pb.a_2<ColorTrackingModel.TypenameTrackingData> {
    private val FIELD_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
        ColorTrackingModel.TypenameTrackingData {
      var typename: String? = null
      while (true) {
        when (reader.b2(FIELD_NAMES)) {
          0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // read the same object again for the fragment
      reader.z()
      // This call must come after both the __typename loop and the reader.z() call. Moving it
      // earlier changes the reader position that the fragment adapter starts from.
      val tracking =
          TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader,
          customScalarAdapters)
      return ColorTrackingModel.TypenameTrackingData(
        typename = typename ?: pb.f_2.a(reader, "__typename"),
        tracking = tracking
      )
    }

    override fun toJson(
      writer: tb.g_2,
      customScalarAdapters: pb.e0_2,
      `value`: ColorTrackingModel.TypenameTrackingData
    ) {
      writer.G("__typename")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.tracking)
    }
  }
