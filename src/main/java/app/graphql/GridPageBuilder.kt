/*
 * Builds a ReadOnlyValueMap5 for a GridPage from six properties, each backed by a plain b()
 * delegate, with id the only one typed non-null. "GridPage" is passed to c() only after every
 * property initializer has run.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class GridPageBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyValueMap5>(customScalarAdapters) {

    private val idMap = b()

    private val blocksMap = b()

    private val seoMap = b()

    private val titleMap = b()

    private val trackingMap = b()

    private val pathMap = b()

    var id: String by idMap

    var blocks: List<Any?>? by blocksMap

    var seo: SEOMap? by seoMap

    var title: String? by titleMap

    var tracking: PageTrackingMap? by trackingMap

    var path: String? by pathMap

    init {
        c("GridPage")
    }

    override fun a(): ReadOnlyValueMap5 = ReadOnlyValueMap5(b())
}
