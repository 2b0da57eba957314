package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

/**
 * Output type of a() is ReadOnlyFieldMapB3.
 */
class EpgEntryV2Builder(customScalarAdapters: e0_2): a1_2<ReadOnlyFieldMapB3>(customScalarAdapters) {
    // every field is delegated to the builder's shared field map
 var id: String by b()

 var eventId: String by b()

 var ageRating: AgeRatingMap by b()

 /**
  * The list itself and each of its entries may be null.
  */
 var genres: List<String?>? by b()

 var image: ImageMap? by b()

 /**
  * Entries are non-null here, unlike genres.
  */
 var images: List<ImageMap>? by b()

 var secondaryTitle: String? by b()

 var title: String? by b()

 var description: String? by b()

    init {
 // records the GraphQL type name
 c("EpgEntryV2")
}

    override fun a(): ReadOnlyFieldMapB3 = ReadOnlyFieldMapB3(b())
}
