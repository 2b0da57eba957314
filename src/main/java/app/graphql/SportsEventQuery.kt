/*
 * Declares sports event fields as nullable delegated properties; construction passes "SportsEvent"
 * to c, and a wraps b() in a new ReadOnlyFieldsMap7.
 */
package app.graphql

class SportsEventQuery(customScalarAdapters: pb.e0_2) : pb.a1_2<ReadOnlyFieldsMap7>(customScalarAdapters) {
    var id: String? by b()

    var title: String? by b()

    /**
     * Dates are Any?, so readers must check the type before use.
     */
    var startDate: Any? by b()

    var endDate: Any? by b()

    var schedule: MutableList<Any?>? by b()

    var standings: SportsEventStandingsMap? by b()

    var livestreams: MutableList<Any?>? by b()

    var sports: MutableList<Any?>? by b()

    var participants: MutableList<Any?>? by b()

    init {
        c("SportsEvent")
    }

    override fun a(): ReadOnlyFieldsMap7 {
        return ReadOnlyFieldsMap7(b())
    }
}
