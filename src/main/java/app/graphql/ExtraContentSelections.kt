/*
 * Factory hands out a new EmptyQuery on each a() call and exposes one k1_2 named ExtraContent,
 * which is built from ClipType.type and ExtraSelections.type.
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.k1_2
import apollo.api.o_2

class ExtraContentSelections {
  companion object Factory : o_2<EmptyQuery> {
    private val extraContentType: k1_2 =
      k1_2("ExtraContent", ClipType.type, ExtraSelections.type)

    override fun a(customScalarAdapters: e0_2): EmptyQuery =
        EmptyQuery(customScalarAdapters)

    val type: k1_2
      get() = extraContentType
  }
}
