package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class GenreV2Builder(customScalarAdapters: e0_2): a1_2<FeaturedUpcomingLaneFields>(customScalarAdapters) {
    // every field is delegated to the builder's shared field map
 var type: String by b()

 /**
  * Non-null list of non-null names; type is required too.
  */
 var names: List<String> by b()

    init {
 // records the GraphQL type name
 c("GenreV2")
}

    override fun a(): FeaturedUpcomingLaneFields = FeaturedUpcomingLaneFields(b())
}
