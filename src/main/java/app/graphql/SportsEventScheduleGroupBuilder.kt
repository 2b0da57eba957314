/*
 * Gathers the id, date, title and events of a SportsEventScheduleGroup through delegated
 * properties, each backed by its own map, and a wraps the result of b() in a ReadOnlyDataMap7.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SportsEventScheduleGroupBuilder(scalarAdapters: e0_2) : a1_2<ReadOnlyDataMap7>(scalarAdapters) {
    private val idMap: MutableMap<String, Any?> = b()
    private val dateMap: MutableMap<String, Any?> = b()

    private val titleMap: MutableMap<String, Any?> = b()
    private val eventsMap: MutableMap<String, Any?> = b()

    init {
        c("SportsEventScheduleGroup")
    }

    override fun a(): ReadOnlyDataMap7 {
        return ReadOnlyDataMap7(b())
    }

    /**
     * Map delegation keys each value by property name, so setting id = "42" stores "id" → "42" in
     * idMap.
     */
    var id: String? by idMap
    var date: Any? by dateMap
    var title: String? by titleMap
    var events: List<Any?>? by eventsMap
}
