/*
 * Builds a ReadOnlyFieldsMap9 for an AgeRating object. Each public property reads and writes
 * through its own private delegate: ratingSystem and type use p_2 around an enum adapter, and the
 * rest use b(). a() hands b()'s result to ReadOnlyFieldsMap9. The delegates must stay declared
 * above the properties that use them, because Kotlin initializes properties in source order.
 */
package app.graphql

import adapters.AgeRatingSystem_ResponseAdapter
import adapters.AgeRatingType_ResponseAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class AgeRatingBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldsMap9>(customScalarAdapters) {

    private val countryField = b()

    private val descriptionField = b()

    private val minAgeField = b()

    private val ratingSystemField =
        p_2(b_2.b(AgeRatingSystem_ResponseAdapter))

    private val typeField =
        p_2(b_2.b(AgeRatingType_ResponseAdapter))

    private val descriptorsTextField = b()

    private val descriptionsField = b()

    private val descriptorsField = b()

    private val labelField = b()

    var country: String? by countryField

    var description: String? by descriptionField

    var minAge: Int? by minAgeField

    var ratingSystem: AgeRatingSystem? by ratingSystemField

    var type: AgeRating2? by typeField

    var descriptorsText: List<Any?>? by descriptorsTextField

    var descriptions: List<Any?>? by descriptionsField

    var descriptors: List<Any?>? by descriptorsField

    var label: String? by labelField

    init {
        c("AgeRating")
    }

    override fun a(): ReadOnlyFieldsMap9 = ReadOnlyFieldsMap9(b())
}
