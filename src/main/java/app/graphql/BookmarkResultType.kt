/*
 * The companion implements o_2 so that its a() builds a BookmarkResultQuery from given adapters,
 * and getType() exposes a c1_2 named "BookmarkResult".
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class BookmarkResultType {
    companion object BookmarkResultTypeCompanion : o_2<BookmarkResultQuery> {
        /**
         * Both argument values are built once, when the companion is initialized.
         */
        private val firstArgument: t_2 = t_2.a_2("first").a()

        private val offsetArgument: t_2 = t_2.a_2("offset").a()

        fun getType(): c1_2 = type

        private val type: c1_2 = c1_2.a_2("BookmarkResult").a()

        /**
         * Every call returns a new query object bound to the adapters passed in.
         */
        override fun a(customScalarAdapters: e0_2): BookmarkResultQuery = BookmarkResultQuery(customScalarAdapters)
    }
}
