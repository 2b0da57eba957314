/*
 * Builds EpgGridPage objects bounded by from and to, two date fields whose adapter comes from the
 * constructor's customScalarAdapters argument; a() wraps b() in ReadOnlyFieldMap410.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class EpgGridPageBuilder(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap410>(customScalarAdapters) {
    private val from = p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

    private val to = p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

    override fun a(): ReadOnlyFieldMap410 = ReadOnlyFieldMap410(b())

    init {
        // schema type name of the built object
        c("EpgGridPage")
    }
}
