/*
 * Subclass of a1_2 for the "Extra" type. Construction creates one private property per field,
 * either taken from the inherited b() or built as a p_2 around a scalar, enum or list adapter, and
 * then the init block passes "Extra" to c(). a() wraps b()'s result in a ReadOnlyFieldsMap4. The
 * constructor's e0_2 goes both to a1_2 and to the endsAt date adapter.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2
import app.adapters.StringScalarAdapter23
import app.adapters.EnumValueTwoAdapter
import app.adapters.EnumValueFourteenAdapter
import app.adapters.MarkingAdapter

class ExtraQuery(customScalarAdapters: e0_2): a1_2<ReadOnlyFieldsMap4>(customScalarAdapters) {

    // Plain fields share the builder's field map; adapter-backed fields convert their values
    private val idMap: MutableMap<String, Any?> = b()
    private val imagesMap: MutableMap<String, Any?> = b()
    private val imageMap: MutableMap<String, Any?> = b()
    private val parentMap: MutableMap<String, Any?> = b()
    private val pathMap: MutableMap<String, Any?> = b()
    private val titleMap: MutableMap<String, Any?> = b()
    private val trackingMap: MutableMap<String, Any?> = b()
    private val typeMap = p_2(b_2.b(StringScalarAdapter23))
    private val ctsTagsMap: MutableMap<String, Any?> = b()
    private val videoMap: MutableMap<String, Any?> = b()
    private val ageRatingMap: MutableMap<String, Any?> = b()
    private val descriptionMap: MutableMap<String, Any?> = b()
    /**
     * The other adapter-backed fields name a fixed adapter object, but this one gets its adapter
     * from customScalarAdapters.h given DateScalarAdapters.type, so the e0_2 passed to the
     * constructor decides it.
     */
    private val endsAtMap: p_2<Long?> = p_2(b_2.b(customScalarAdapters.h(
        DateScalarAdapters.type)))
    private val endsAtLabelMap: MutableMap<String, Any?> = b()
    private val featuresMap = p_2(b_2.a(b_2.b(EnumValueTwoAdapter)))
    private val brandsMap: MutableMap<String, Any?> = b()
    private val nextExtraMap: MutableMap<String, Any?> = b()
    private val rootParentMap: MutableMap<String, Any?> = b()
    private val licenseTypesMap:
    p_2<List<LicenseType?>>
    = p_2(b_2.a(b_2.b(EnumValueFourteenAdapter)))
    private val productPlacementMap: MutableMap<String, Any?> = b()
    private val urlMap: MutableMap<String, Any?> = b()
    private val freeTextMarkingMap: MutableMap<String, Any?> = b()
    /**
     * Compared with licenseTypesMap, the extra outer b_2.b wrapper lines up with the extra ? that
     * makes the whole list nullable.
     */
    private val markingsMap:
    p_2<List<MarkingType?>?>
    = p_2(b_2.b(b_2.a(b_2.b(MarkingAdapter))))
    private val studioBrandMap: MutableMap<String, Any?> = b()
    private val visibilityStartDateMap: MutableMap<String, Any?> = b()

    init {
        c("Extra")
    }
    override fun a(): ReadOnlyFieldsMap4 = ReadOnlyFieldsMap4(b())

}
