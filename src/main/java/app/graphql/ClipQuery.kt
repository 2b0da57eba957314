/*
 * Holds the fields read for a "Clip" object as delegated properties. Most use b(), while enum,
 * scalar, date and marking fields use p_2 over nested b_2 wrappers with a specific adapter. The
 * init block passes "Clip" to c(), and a() wraps b()'s result in ClipData.
 */
package app.graphql

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import app.adapters.StringScalarAdapter08
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class ClipQuery(customScalarAdapters: e0_2) : a1_2<ClipData>(customScalarAdapters) {
    var id: String? by b()
    var images: List<Any?> by b()
    var image: ImageMap? by b()
    var path: String? by b()
    var title: String? by b()
    /**
     * The adapter is nested twice, matching a list whose elements may be null.
     */
    var features: List<ClipFeatureValueType?> by p_2(b_2.a(b_2.b(EnumValueTwoAdapter)))
    var tracking: JalveRixMap? by b()
    /**
     * type gets its value through StringScalarAdapter08, not through the plain b() delegate.
     */
    var type: ClipType2? by p_2(b_2.b(StringScalarAdapter08))
    var video: VideoMap? by b()
    var ageRating: AgeRatingMap? by b()
    var description: String? by b()
    /**
     * endsAt depends on the customScalarAdapters given to the constructor, looked up by
     * DateScalarAdapters.type.
     */
    var endsAt: Long? by p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))
    var endsAtLabel: String? by b()
    var brands: List<Any?> by b()
    var ctsTags: List<String?> by b()
    /**
     * licenseTypes mirrors features, with EnumValueFourteenAdapter for its elements.
     */
    var licenseTypes: List<LicenseAccess?> by p_2(b_2.a(b_2.b(EnumValueFourteenAdapter)))
    var linkedParents: List<Any?> by b()
    var rootParent: AssetMap? by b()
    var productPlacement: Boolean? by b()
    var freeTextMarking: FreeTextMarkingMap? by b()
    /**
     * markings is the only list property that may itself be null, so the adapter is nested three
     * times.
     */
    var markings: List<Marking?>? by p_2(b_2.b(b_2.a(b_2.b(MarkingAdapter))))
    var studioBrand: String? by b()
    var visibilityStartDate: String? by b()
    var similarClips: List<Any?> by b()

    init {
        c("Clip")
    }

    override fun a(): ClipData = ClipData(b())
}
