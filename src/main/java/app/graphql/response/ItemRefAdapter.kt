/*
 * Converts PageTeaserFragment2.TeaserColor to and from JSON. This adapter handles __typename
 * itself and passes the rest to AccentColorFragmentAdapter, whose result is stored as
 * _accentColorFragment.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

public object ItemRefAdapter : a_2<PageTeaserFragment2.TeaserColor> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
      PageTeaserFragment2.TeaserColor {
    var typename: String? = null
    // The loop reads while b2 returns 0, the index of "__typename" in RESPONSE_NAMES. If that
    // index comes back twice, the later value replaces the earlier one.
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.z()
    val accentColorFragment = AccentColorFragmentAdapter.fromJson(reader, customScalarAdapters)

    // This check runs only after AccentColorFragmentAdapter has read.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }

    return PageTeaserFragment2.TeaserColor(
      __typename = typename,
      _accentColorFragment = accentColorFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: PageTeaserFragment2.TeaserColor
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    AccentColorFragmentAdapter.toJson(writer, customScalarAdapters, value._accentColorFragment)
  }
}
