/*
 * Reads and writes MultiPlanProductFragment.Background, whose JSON holds a __typename plus the
 * fields of an embedded fragment handled by AssetImageFragmentAdapter. The typename loop runs
 * first and the remaining fields then go to the fragment adapter. A missing typename is reported
 * only after that adapter returns. Writing emits __typename followed by the fragment's fields.
 */
package app.graphql.fragment

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.graphql.response.AssetImageFragmentAdapter
import tb.f_2
import tb.g_2

object FragmentWithTypenameAdapter : a_2<MultiPlanProductFragment.Background> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      MultiPlanProductFragment.Background {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The remaining fields of this object belong to the embedded fragment
    reader.z()
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return MultiPlanProductFragment.Background(
      __typename = typename,
      _assetImageFragment = assetImageFragment
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: MultiPlanProductFragment.Background
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written before this call, so the fragment's fields go into the same object as
    // __typename and are not nested.
    AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
  }
}
