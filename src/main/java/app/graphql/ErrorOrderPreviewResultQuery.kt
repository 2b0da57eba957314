package app.graphql

import app.adapters.OrderPreviewErrorsAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class ErrorOrderPreviewResultQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyDataMap4>(customScalarAdapters) {

  // stored through the nullable enum adapter instead of the plain field map
  private val codeField: p_2<OrderPreviewErrors?> = p_2(b_2.b(OrderPreviewErrorsAdapter))

  var code: OrderPreviewErrors? by codeField

  /**
   * Unlike code above, message uses the plain field map storage.
   */
  private val messageField: MutableMap<String, Any?> = b()

  var message: String? by messageField

  /**
   * This runs last, once codeField and messageField are initialised.
   */
  init {
    // typename of the built object
    c("ErrorOrderPreviewResult")
  }

  override fun a(): ReadOnlyDataMap4 = ReadOnlyDataMap4(b())
}
