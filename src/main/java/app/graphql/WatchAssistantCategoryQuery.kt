/*
 * Declares category fields as delegated properties; a wraps b() in a new ReadOnlyFieldMap17.
 */
package app.graphql

class WatchAssistantCategoryQuery(customScalarAdapters: pb.e0_2) : pb.a1_2<ReadOnlyFieldMap17>(customScalarAdapters) {
    var id: String? by b()

    var title: String? by b()

    /**
     * Unlike the other fields, color takes its delegate from pb.p_2, not b().
     */
    var color: String? by pb.p_2(pb.b_2.a)

    var path: String? by b()

    var assets: MutableList<Any?>? by b()

    init {
        c("WatchAssistantCategory")
    }

    override fun a(): ReadOnlyFieldMap17 {
        return ReadOnlyFieldMap17(b())
    }
}
