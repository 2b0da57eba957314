/*
 * Builds a CompilationItemPage result. Its scalar fields and nested map fields are delegated to
 * createMap(), build() wraps createMap() in a ReadOnlyFieldMap32, and the init block names the
 * operation.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

class CompilationItemPageQuery(
        customScalarAdapter1: CustomScalarAdapters) :
        AbstractBuilder<ReadOnlyFieldMap32>(customScalarAdapter1) {
    override fun build() = ReadOnlyFieldMap32(createMap())
    var id: String? by createMap()
    var compilationItem: CompilationItemMap? by createMap()
    var seo: SEOMap? by createMap()
    var title: String? by createMap()
    var tracking: PageTrackingMap? by createMap()
    var path: String? by createMap()

    init {
        operationName = "CompilationItemPage"
    }
}
