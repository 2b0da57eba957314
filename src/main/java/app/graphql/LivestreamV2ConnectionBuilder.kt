package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class LivestreamV2ConnectionBuilder(customScalarAdapters: e0_2): a1_2<InteractivityItemFields>(customScalarAdapters) {
    // every field is delegated to the builder's shared field map
 var items: List<String?> by b()

 var pageInfo: PageInfoMap by b()

    init {
 // records the GraphQL type name
 c("LivestreamV2Connection")
}

    override fun a(): InteractivityItemFields = InteractivityItemFields(b())
}
