/*
 * Converts GetFormatDetailsTabsDataQuery.ExtraContent1, the alias imported for
 * FullFeaturedViewState, to and from a JSON object holding only __typename. fromJson keeps
 * __typename and uses pb.f_2.a when it is absent, and toJson writes that one key back. Unlike the
 * adapters that pair __typename with a fragment, nothing reads the reader a second time.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState as GetFormatDetailsTabsDataQuery

object TypenameAdapter3 : pb.a_2<GetFormatDetailsTabsDataQuery.ExtraContent1> {
        private val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetFormatDetailsTabsDataQuery.ExtraContent1 {
            var typename: String? = null

            loop@ while (true) {
                when (reader.b2(RESPONSE_NAMES)) {
                    0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return GetFormatDetailsTabsDataQuery.ExtraContent1(
                __typename = typename ?: pb.f_2.a(reader, "__typename")
            )
        }

        override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetFormatDetailsTabsDataQuery.ExtraContent1) {
            writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        }
    }
