/*
 * Converts PageHeaderFragment.AccentColor to and from JSON as a __typename next to the fields that
 * AccentColorFragmentAdapter handles. fromJson reads the typename first, then gives the same
 * reader to the fragment adapter. toJson writes __typename and then lets that adapter add its
 * output to the same writer, with no key of its own in between.
 */
package app.graphql.response

object AccentColorWrapperAdapter : pb.a_2<PageHeaderFragment.AccentColor> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      PageHeaderFragment.AccentColor {
    var typename: String? = null
    // A repeated __typename key overwrites typename, so the last one read is kept.
    while (reader.b2(RESPONSE_NAMES) == 0) {
      typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
    }
    // read the same object again for the fragment fields
    reader.z()
    val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)
    // This check runs after the fragment read, so the fragment adapter is called even when
    // __typename never appeared.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return PageHeaderFragment.AccentColor(
      __typename = typename,
      _accentColorFragment = accentColorFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: PageHeaderFragment.AccentColor
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
