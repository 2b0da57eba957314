/*
 * Holds the fields of an "ExternalLink" record as delegated properties and builds a
 * ReadOnlyFieldMap510 from b() in a().
 */
package app.graphql

import de.ixviren.graphql.schema.type.BrandMap
import de.ixviren.graphql.schema.type.ImageMap
import de.ixviren.graphql.schema.type.LinkMap
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class ExternalLinkQuery(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap510>(customScalarAdapters) {
    private val idValues = b()

    var id: String? by idValues

    private val titleValues = b()

    var title: String? by titleValues

    private val imageValues = b()

    var image: ImageMap? by imageValues

    private val targetLinkValues = b()

    var targetLink: LinkMap? by targetLinkValues

    /**
     * startDate and endDate are the only delegates here that use the constructor's
     * customScalarAdapters. Each gets its own p_2 instance, built from TimestampType.type and
     * typed Long, even though both are built the same way.
     */
    private val startDateAdapter = p_2(b_2.b(customScalarAdapters.h<Long>(TimestampType.type)))

    var startDate: Long? by startDateAdapter

    private val endDateAdapter = p_2(b_2.b(customScalarAdapters.h<Long>(TimestampType.type)))

    var endDate: Long? by endDateAdapter

    private val brandValues = b()

    var brand: BrandMap? by brandValues

    init {
        c("ExternalLink")
    }

    override fun a(): app.graphql.ReadOnlyFieldMap510 {
        return ReadOnlyFieldMap510(b())
    }
}
