/*
 * Builds a ReadOnlyDataMap5 for an ErrorWebOrderResult. code goes through p_2 over
 * EnumValueSeventeenAdapter and is typed WebOrderErrors, while message uses a plain b() delegate
 * and is typed non-null.
 */
package app.graphql

import app.adapters.EnumValueSeventeenAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class ErrorWebOrderResultBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyDataMap5>(customScalarAdapters) {

    private val codeField = p_2(b_2.b(EnumValueSeventeenAdapter))

    private val fieldMap = b()

    var code: WebOrderErrors? by codeField

    var message: String by fieldMap

    init {
        c("ErrorWebOrderResult")
    }

    override fun a(): ReadOnlyDataMap5 = ReadOnlyDataMap5(b())
}
