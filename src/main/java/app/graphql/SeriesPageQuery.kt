/*
 * Declares a series page's nullable fields as delegated properties; a returns a new
 * ReadOnlyArgsMap around what b() gives.
 */
package app.graphql

class SeriesPageQuery(customScalarAdapters: pb.e0_2) : pb.a1_2<ReadOnlyArgsMap>(customScalarAdapters) {
    var id: String? by b()

    var seo: SEOMap? by b()

    var series: SeriesMap? by b()

    var title: String? by b()

    var tracking: PageTrackingMap? by b()

    var path: String? by b()

    var relatedContent: MutableList<Any?>? by b()

    init {
        c("SeriesPage")
    }

    override fun a(): ReadOnlyArgsMap {
        return ReadOnlyArgsMap(b())
    }
}
