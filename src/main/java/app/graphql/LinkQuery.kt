/*
 * Describes the Link selection: title and url come from b(), type comes from p_2 over
 * b_2.b(StringScalarAdapter01), and a() returns ReadOnlyFieldsMap5 around b().
 */
package app.graphql

import app.adapters.StringScalarAdapter01
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class LinkQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyFieldsMap5>(customScalarAdapters) {
  private val title: Map<String, Any?> = b()

  private val url: Map<String, Any?> = b()

  private val type: p_2<*> =
    p_2(b_2.b(StringScalarAdapter01))

  init {
    c("Link")
  }

  override fun a(): ReadOnlyFieldsMap5 = ReadOnlyFieldsMap5(b())
}
