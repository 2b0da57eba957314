/*
 * Backs id, title, selected and asset with the values of four separate b() calls, all made before
 * the c call in init; a() wraps the result of another b() call in a SelectableSportMap.
 */
package app.graphql

import de.ixviren.graphql.schema.type.SportMap
import apollo.api.a1_2
import apollo.api.e0_2

class SelectableSportAdapter(customScalarAdapters: e0_2) : a1_2<SelectableSportMap>(customScalarAdapters) {
    private val idMap = b()

    private val titleMap = b()

    private val selectedMap = b()

    private val assetMap = b()

    var id: String? by idMap

    var title: String? by titleMap

    var selected: Boolean by selectedMap

    var asset: SportMap? by assetMap

    init {
        c("SelectableSport")
    }

    override fun a(): SelectableSportMap = SelectableSportMap(b())
}
