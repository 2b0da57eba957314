/*
 * Converts GetSeriesTrailersAndClipsQuery.ExtraContent to and from JSON. fromJson scans for
 * __typename first, because both fragment checks need it, and then fills the Extra cover fragment,
 * the Clip cover fragment, both or neither, each through its own generated adapter. toJson writes
 * __typename and then only the fragments that are non-null.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesTrailersAndClipsQuery
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ClipCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object ExtraClipCoverAdapter : a_2<GetSeriesTrailersAndClipsQuery.ExtraContent> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetSeriesTrailersAndClipsQuery.ExtraContent {
        var __typename: String? = null
        var extraCoverFragment: ExtraCoverFragment? = null
        var clipCoverFragment: ClipCoverFragment? = null
        while(true) {
          when (reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        val typename = __typename
        // A missing __typename ends the read here with an IllegalStateException, before any
        // fragment is touched.
        if (typename == null) {
          throw IllegalStateException("__typename was not found")
        }
        // Each fragment is read from the rewound object only when the typename matches its type condition
        if (n_2.c(n_2.h("Extra"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          extraCoverFragment = ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, customScalarAdapters)
        }
        // This is a separate if, not an else-if. A typename that passes both checks fills both
        // fragments, and one that passes neither returns ExtraContent with both left null.
        if (n_2.c(n_2.h("Clip"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          clipCoverFragment = ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.fromJson(reader, customScalarAdapters)
        }
        return GetSeriesTrailersAndClipsQuery.ExtraContent(typename, extraCoverFragment, clipCoverFragment)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: GetSeriesTrailersAndClipsQuery.ExtraContent) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Null fragments are skipped rather than written, so the output holds only what fromJson
        // filled.
        if (value.extraCoverFragment != null) {
          ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.toJson(writer, customScalarAdapters, value.extraCoverFragment)
        }
        if (value.clipCoverFragment != null) {
          ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.toJson(writer, customScalarAdapters, value.clipCoverFragment)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
}
