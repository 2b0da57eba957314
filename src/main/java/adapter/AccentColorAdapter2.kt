/*
 * Maps ColorUrlModel.AccentColorData to and from the reader and writer of the pb.a_2 contract.
 * fromJson collects the accentColor field in a loop, and toJson writes it back under the same
 * name.
 */
package adapter

object AccentColorAdapter2 : pb.a_2<ColorUrlModel.AccentColorData> {
    private val FIELD_NAMES: List<String> = listOf("accentColor")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
        ColorUrlModel.AccentColorData {
      var accentColor: String? = null
      while (true) {
        when (reader.b2(FIELD_NAMES)) {
          0 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the loop never matched accentColor, the value is still null here, and pb.f_2.a's result
      // is used in its place.
      return ColorUrlModel.AccentColorData(
        accentColor = accentColor ?: pb.f_2.a(reader, "accentColor")
      )
    }

    override fun toJson(
      writer: tb.g_2,
      customScalarAdapters: pb.e0_2,
      `value`: ColorUrlModel.AccentColorData
    ) {
      writer.G("accentColor")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }
  }
