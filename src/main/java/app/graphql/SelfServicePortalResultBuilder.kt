/*
 * Three nullable string properties are delegated to b(), init passes "SelfServicePortalResult" to
 * c(), and a() wraps b()'s result in ReadOnlyFieldMapCopy.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SelfServicePortalResultBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldMapCopy>(
        customScalarAdapters,
    ) {
    var expiry: String? by b()

    var token: String? by b()

    var url: String? by b()

    init {
        c("SelfServicePortalResult")
    }

    override fun a(): ReadOnlyFieldMapCopy = ReadOnlyFieldMapCopy(b())
}
