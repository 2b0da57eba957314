package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class ExternalLinkCollectionFragment(customScalarAdapters: e0_2) : a1_2<ExternalLinkCollectionMap>(customScalarAdapters) {

    // each property is read from and written to the builder's field map
    var id: String by b()
    var title: String by b()
    /**
     * Elements are typed Any? and may be null, while the list itself is non-null.
     */
    var externalLinks: List<Any?> by b()
    var externalLinkOverlay: ExternalLinkOverlayMap by b()

    init {
        // GraphQL type name of the built object
        c("ExternalLinkCollection")
    }

    override fun a(): ExternalLinkCollectionMap = ExternalLinkCollectionMap(b())
}
