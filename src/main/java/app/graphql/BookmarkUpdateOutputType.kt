/*
 * Pairs a type descriptor named BookmarkUpdateOutput with a factory that builds that class.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class BookmarkUpdateOutputType {
  public companion object : o_2<BookmarkUpdateOutput> {
    public val type: c1_2 = c1_2.a_2(
        "BookmarkUpdateOutput").a()

    /**
     * Each call returns a new instance.
     */
    override fun a(customScalarAdapters: e0_2): BookmarkUpdateOutput =
        BookmarkUpdateOutput(customScalarAdapters)
  }
}
