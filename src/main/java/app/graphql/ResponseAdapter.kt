/*
 * Declares four typed properties, each delegated to the value of its own b() call made during
 * construction; the c call in init runs after all four, since initializers run in declaration
 * order.
 */
package app.graphql

import de.ixviren.graphql.schema.type.ErrorMap
import apollo.api.a1_2
import apollo.api.e0_2

class ResponseAdapter(customScalarAdapters: e0_2) : a1_2<ResponseMap>(customScalarAdapters) {
    private val successMap = b()

    private val errorMap = b()

    private val recommendedUserActionMap = b()

    private val orderIdMap = b()

    var success: Boolean? by successMap

    var error: ErrorMap? by errorMap

    var recommendedUserAction: String? by recommendedUserActionMap

    var orderId: String? by orderIdMap

    init {
        c("Response")
    }

    override fun a(): ResponseMap = ResponseMap(b())
}
