/*
 * Reads and writes SeriesFragment.AccentColor in two parts: the __typename string is handled here,
 * and everything else goes to AccentColorFragmentAdapter through the same reader or writer.
 */
package app.graphql.response

object AccentColorAdapter : pb.a_2<SeriesFragment.AccentColor> {
  private val typenameOnly = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SeriesFragment.AccentColor {
    var typename: kotlin.String? = null
    while (true) {
      // Loops until b2 returns anything but 0, where index 0 is "__typename" in typenameOnly; if 0
      // comes back more than once, only the last string read is kept.
      when (reader.b2(typenameOnly)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val _accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)
    return SeriesFragment.AccentColor(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      _accentColorFragment = _accentColorFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: SeriesFragment.AccentColor
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
