/*
 * Builds an EntitlementInfo result holding a content id, an entitlement flag, and a nullable error
 * code and message. All four are delegated to createMap(), and build() wraps it in a
 * ReadOnlyFieldMap33.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class EntitlementInfoQuery(
        customScalarAdapter1: CustomScalarAdapters) :
        AbstractBuilder<ReadOnlyFieldMap33>(customScalarAdapter1) {
    override fun build() = ReadOnlyFieldMap33(createMap())
    var contentId: String? by createMap()
    var errorCode: String? by createMap()
    var errorMessage: String? by createMap()
    var isEntitled: Boolean? by createMap()

    init {
        operationName = "EntitlementInfo"
    }
}
