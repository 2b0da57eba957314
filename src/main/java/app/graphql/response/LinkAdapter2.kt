/*
 * Converts ChannelFragment.Logo to and from JSON. __typename and url are held as String? and read
 * and written here through b_2.a, while the remaining data comes from AccentColorFragmentAdapter
 * on the same reader or writer.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

public object LinkAdapter2 : a_2<ChannelFragment.Logo> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename","url")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
      ChannelFragment.Logo {
    var typename: String? = null
    var url: String? = null
    while (true) {
      // Index 0 fills typename and index 1 fills url, matching their positions in RESPONSE_NAMES,
      // and any other index ends the loop.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> url = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)

    // Both fields are checked only after the accent-color fragment has been read. typename is
    // checked before url, so when both are absent pb.f_2.a is called for "__typename" first.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }

    if (url == null) {
      pb.f_2.a(reader, "url")
    }

    return ChannelFragment.Logo(
      __typename = typename,
      url = url,
      _accentColorFragment = accentColorFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: ChannelFragment.Logo
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)

    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
