/*
 * Reads and writes a SeriesFragment.Language holding one name value, using pb.b_2.i rather than
 * pb.b_2.a for it.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object NameAdapter : pb.a_2<SeriesFragment.Language> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "name"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SeriesFragment.Language {
    var name: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> name = pb.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no required-field check here: if no 0 result came before the loop ended, name is
    // still null.
    return SeriesFragment.Language(name)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SeriesFragment.Language,
  ) {
        writer.G("name")
            pb.b_2.i.toJson(writer, customScalarAdapters, value.name)
      }
}
