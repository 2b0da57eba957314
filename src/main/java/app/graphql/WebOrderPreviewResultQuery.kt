/*
 * Gives the WebOrderPreviewResult type its a1_2 subclass. One property wraps
 * StringScalarAdapter17, and eight take b() results. All are set before the init block passes
 * "WebOrderPreviewResult" to c(), and a() wraps a new b() result in a
 * ReadOnlyWebOrderPreviewResultMap.
 */
package app.graphql

import app.adapters.StringScalarAdapter17
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class WebOrderPreviewResultQuery(customScalarAdapters: e0_2) :
  a1_2<ReadOnlyWebOrderPreviewResultMap>(customScalarAdapters) {
  /**
   * Declared first, so it is built from StringScalarAdapter17 before any of the b() calls below.
   */
  private val customerStateAdapter =
      p_2(b_2.b(StringScalarAdapter17))

  private val productVariantIdAdapters = b()

  private val freeTrialAdapters = b()

  private val productAdapters = b()

  private val couponAdapters = b()

  private val discountAdapters = b()

  private val nextInvoiceAdapters = b()

  private val errorAdapters = b()

  private val legalTextAdapters = b()

  init {
    c("WebOrderPreviewResult")
  }

  override fun a(): ReadOnlyWebOrderPreviewResultMap = ReadOnlyWebOrderPreviewResultMap(b())
}
