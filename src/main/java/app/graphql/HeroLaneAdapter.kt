package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/** Builds a HeroLane object of the schema: its fields are set by name, __typename is HeroLane. */
class HeroLaneAdapter(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap>(customScalarAdapters) {
    init {
        c("HeroLane")
    }

    override fun a(): ReadOnlyFieldMap = ReadOnlyFieldMap(b())
}
