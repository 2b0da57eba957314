/*
 * Builds BillingPeriod objects: a() wraps the result of b() in ReadOnlyFieldMap216, and only unit
 * gets an explicit adapter, StringScalarAdapter19.
 */
package app.graphql

import app.adapters.StringScalarAdapter19
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class BillingPeriodBuilder(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap216>(customScalarAdapters) {
    private val quantity = b()

    private val unit = p_2(b_2.b(StringScalarAdapter19))

    override fun a(): ReadOnlyFieldMap216 = ReadOnlyFieldMap216(b())

    init {
        // schema type name of the built object
        c("BillingPeriod")
    }
}
