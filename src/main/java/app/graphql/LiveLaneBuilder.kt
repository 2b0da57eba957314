package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class LiveLaneBuilder(customScalarAdapters: e0_2): a1_2<AccountPreferencesFields>(customScalarAdapters) {
    // every field is delegated to the builder's shared field map
 var id: String by b()

 var anchorId: String? by b()

 /**
  * assets is a required list whose entries are non-null.
  */
 var assets: List<String> by b()

 var blockGroupId: String by b()

 var headline: String? by b()

 /**
  * Nullable, so null stays distinct from false.
  */
 var isPersonalized: Boolean? by b()

    init {
 // records the GraphQL type name
 c("LiveLane")
}

    override fun a(): AccountPreferencesFields = AccountPreferencesFields(b())
}
