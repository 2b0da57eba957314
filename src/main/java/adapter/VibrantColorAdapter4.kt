/*
 * Reads and writes ColorUrlModel.VibrantColorData, whose only field is vibrantColor. fromJson
 * matches it at index 0 of FIELD_NAMES, stops on any other result, and falls back to pb.f_2.a if
 * the key never appeared. toJson writes the field back.
 */
package adapter

object VibrantColorAdapter4 : pb.a_2<ColorUrlModel.VibrantColorData> {
    private val FIELD_NAMES: List<String> = listOf("vibrantColor")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
        ColorUrlModel.VibrantColorData {
      var vibrantColor: String? = null
      while (true) {
        when (reader.b2(FIELD_NAMES)) {
          0 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ColorUrlModel.VibrantColorData(
        vibrantColor = vibrantColor ?: pb.f_2.a(reader, "vibrantColor")
      )
    }

    override fun toJson(
      writer: tb.g_2,
      customScalarAdapters: pb.e0_2,
      `value`: ColorUrlModel.VibrantColorData
    ) {
      writer.G("vibrantColor")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
  }
