/*
 * Subclass of a1_2 for the "PlaylistLane" type. Construction takes one private property per field
 * from the inherited b(), then the init block passes "PlaylistLane" to c(), and a() wraps b()'s
 * result in a ReadOnlyFieldMapB.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class PlaylistLaneQuery2(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldMapB>(customScalarAdapters) {

    private val idMap: MutableMap<String, Any?> = b()
    private val anchorIdMap: MutableMap<String, Any?> = b()
    private val headlineMap: MutableMap<String, Any?> = b()
    private val isPersonalizedMap: MutableMap<String, Any?> = b()
    private val blockGroupIdMap: MutableMap<String, Any?> = b()
    private val assetsMap: MutableMap<String, Any?> = b()
    private val assetsWithTypesMap: MutableMap<String, Any?> = b()
    private val imagesMap: MutableMap<String, Any?> = b()
    private val imageMap: MutableMap<String, Any?> = b()

    /**
     * Runs after all nine field initializers above, because Kotlin runs initializers in
     * declaration order.
     */
    init {
        c("PlaylistLane")
    }
    override fun a(): ReadOnlyFieldMapB = ReadOnlyFieldMapB(b())

}
