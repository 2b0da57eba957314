/*
 * Six nullable properties are delegated to b(), the init block passes "ResumeLane" to c(), and a()
 * wraps b()'s result in a ReadOnlyFieldMap8.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class ResumeLaneBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldMap8>(
        customScalarAdapters,
    ) {
    var id: String? by b()

    var anchorId: String? by b()

    var assets: List<Any?>? by b()

    var blockGroupId: String? by b()

    var headline: String? by b()

    var isPersonalized: Boolean? by b()

    init {
        c("ResumeLane")
    }

    override fun a(): ReadOnlyFieldMap8 = ReadOnlyFieldMap8(b())
}
