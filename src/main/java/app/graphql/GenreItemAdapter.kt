package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/** Builds a GenreItem object of the schema: its fields are set by name, __typename is GenreItem. */
class GenreItemAdapter(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap>(customScalarAdapters) {
    init {
        c("GenreItem")
    }

    override fun a(): ReadOnlyFieldMap = ReadOnlyFieldMap(b())
}
