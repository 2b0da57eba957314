/*
 * Builder for ErrorCheckCoupon objects: code is a CheckCouponErrors value delegated through p_2
 * with StringScalarAdapter06, message is delegated to b(), and a passes b() to ReadOnlyInputMap2.
 */
package app.graphql

import app.adapters.StringScalarAdapter06
import apollo.api.a1_2
import apollo.api.e0_2
import apollo.api.p_2

class ErrorCheckCouponData(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyInputMap2>(customScalarAdapters) {
  var code: CheckCouponErrors by p_2(StringScalarAdapter06)

  var message: String by b()

  override fun a(): ReadOnlyInputMap2 {
    return ReadOnlyInputMap2(b())
  }

  init {
    // GraphQL type name of the built object
    c("ErrorCheckCoupon")
  }
}
