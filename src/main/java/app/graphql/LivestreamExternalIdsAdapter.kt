package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/** Builds a LivestreamExternalIds object of the schema: its fields are set by name, __typename is LivestreamExternalIds. */
class LivestreamExternalIdsAdapter(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap>(customScalarAdapters) {
    init {
        c("LivestreamExternalIds")
    }

    override fun a(): ReadOnlyFieldMap = ReadOnlyFieldMap(b())
}
