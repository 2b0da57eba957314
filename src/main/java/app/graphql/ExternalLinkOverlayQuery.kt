/*
 * Builds an ExternalLinkOverlay result with an image, headline, subtitle and button title, a
 * tracking screen name and a store id, all delegated to createMap(). build() wraps createMap() in
 * a ReadOnlyFieldMap42.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class ExternalLinkOverlayQuery(
        customScalarAdapter1: CustomScalarAdapters) :
        AbstractBuilder<ReadOnlyFieldMap42>(customScalarAdapter1) {
    override fun build() = ReadOnlyFieldMap42(createMap())
    var image: ImageMap? by createMap()
    var headline: String? by createMap()
    var subtitle: String? by createMap()
    var primaryButtonTitle: String? by createMap()
    var trackingScreenName: String? by createMap()
    var storeId: String? by createMap()

    init {
        operationName = "ExternalLinkOverlay"
    }
}
