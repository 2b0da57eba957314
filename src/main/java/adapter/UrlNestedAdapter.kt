/*
 * Handles ColorUrlModel.UrlNestedData through the pb.a_2 contract. It reads the single url string
 * in a key-matching loop and writes it back under the url key with the same string adapter.
 */
package adapter

object UrlNestedAdapter : pb.a_2<ColorUrlModel.UrlNestedData> {
    private val FIELD_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
        ColorUrlModel.UrlNestedData {
      var url: String? = null
      while (true) {
        when (reader.b2(FIELD_NAMES)) {
          0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ColorUrlModel.UrlNestedData(
        url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(
      writer: tb.g_2,
      customScalarAdapters: pb.e0_2,
      `value`: ColorUrlModel.UrlNestedData
    ) {
      writer.G("url")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
  }
