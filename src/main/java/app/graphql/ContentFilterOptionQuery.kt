/*
 * Exposes one "ContentFilterOption" operation, built once when the companion initializes, and
 * makes a fresh ContentFilterOptionQuery2 on each a() call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class ContentFilterOptionQuery {
  public companion object : o_2<ContentFilterOptionQuery2> {
    private val operation: c1_2 =
        c1_2.a_2("ContentFilterOption")
    .a()

    public fun getQuery(): c1_2 = operation

    public override
        fun a(customScalarAdapters: e0_2): ContentFilterOptionQuery2 =
        ContentFilterOptionQuery2(customScalarAdapters)
  }
}
