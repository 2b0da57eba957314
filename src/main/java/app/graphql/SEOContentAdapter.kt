/*
 * Exposes, through its companion Factory, the type built from "SEOContent" and a factory method
 * that returns a new adapter for each call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class SEOContentAdapter {

  /**
   * The produced class is SeoContentAdapter, spelled with a lower-case "eo", not this class.
   */
  public companion object Factory : o_2<SeoContentAdapter> {

    public val type: c1_2 = c1_2.a_2("SEOContent").a()

    override fun a(customScalarAdapters: e0_2): SeoContentAdapter {
      return SeoContentAdapter(customScalarAdapters)
    }
  }
}
