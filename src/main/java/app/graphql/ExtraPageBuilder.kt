package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * extra, id and path are required; seo, title and tracking may stay null.
 */
class ExtraPageBuilder(customScalarAdapters: e0_2): a1_2<ReadOnlyFieldMapC3>(customScalarAdapters) {
    // every field is delegated to the builder's shared field map
 var id: String by b()

 var extra: ExtraMap by b()

 var seo: SEOMap? by b()

 var title: String? by b()

 var tracking: PageTrackingMap? by b()

 var path: String by b()

    init {
 // records the GraphQL type name
 c("ExtraPage")
}

    override fun a(): ReadOnlyFieldMapC3 = ReadOnlyFieldMapC3(b())
}
