/*
 * Maps the three text renderings of FormattedText (html, markdown and plainText) to and from JSON
 * fields. fromJson gathers them in a loop and then requires every one, and toJson writes all three
 * in list order. DisplayTextAdapter and the TypedText adapters call it to read and write the
 * fields that follow their __typename.
 */
package app.graphql.fragment

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object FormattedTextAdapter : a_2<FormattedText> {
  private val RESPONSE_NAMES = listOf("html", "markdown", "plainText")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      FormattedText {
    var html: String? = null
    var markdown: String? = null
    var plainText: String? = null
    // Each branch index is the field's position in RESPONSE_NAMES, so 2 stores plainText; any
    // other result ends the loop.
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> html = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> markdown = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> plainText = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (html == null) {
      pb.f_2.a(reader, "html")
    }
    if (markdown == null) {
      pb.f_2.a(reader, "markdown")
    }
    if (plainText == null) {
      pb.f_2.a(reader, "plainText")
    }
    return FormattedText(
      html = html,
      markdown = markdown,
      plainText = plainText,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: FormattedText
  ) {
    writer.G("html")
    b_2.a.toJson(writer, customScalarAdapters, value.html)

    writer.G("markdown")
    b_2.a.toJson(writer, customScalarAdapters, value.markdown)

    writer.G("plainText")
    b_2.a.toJson(writer, customScalarAdapters, value.plainText)
  }
}
