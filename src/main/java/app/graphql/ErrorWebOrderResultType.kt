/*
 * Ties the type name "ErrorWebOrderResult" to a factory whose a override wraps the given
 * customScalarAdapters in a new ErrorWebOrderResultBuilder.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class ErrorWebOrderResultType {
  companion object : o_2<ErrorWebOrderResultBuilder> {
    // Creates a builder for this type
    override fun a(customScalarAdapters: e0_2):
        ErrorWebOrderResultBuilder = ErrorWebOrderResultBuilder(customScalarAdapters)

    val type: c1_2 = c1_2.a_2("ErrorWebOrderResult").a()
  }
}
