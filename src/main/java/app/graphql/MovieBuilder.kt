/*
 * Collects the fields of a Movie and produces a ReadOnlyDataMap6 from them. Each public property
 * delegates its reads and writes to a private field declared above it. Those fields must stay
 * before the properties, because Kotlin initializes properties in source order. Most fields come
 * from b(), while endsAt, startsAt, features, licenseTypes and markings go through p_2 with an
 * adapter instead. The init block passes "Movie" to c() once all of these initializers have run.
 */
package app.graphql

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class MovieBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyDataMap6>(customScalarAdapters) {

    /**
     * Fields made with b() take no adapter, and their properties declare map types such as
     * AgeRatingMap, or lists of Any?.
     */
    private val idField = b()

    private val ageRatingField = b()

    private val brandsField = b()

    private val castField = b()

    private val copyrightField = b()

    private val copyrightsField = b()

    private val clipsField = b()

    private val ctsTagsField = b()

    private val extraContentField = b()

    private val descriptionField = b()

    /**
     * endsAt and startsAt map through the Timestamp adapter taken from customScalarAdapters,
     * which is why they are typed Long.
     */
    private val endsAtField =
        p_2(b_2.b(customScalarAdapters.h<Long>(TimestampType.type)))

    private val endsAtLabelField = b()

    private val extrasField = b()

    /**
     * features and licenseTypes wrap their enum adapter in b_2.a inside p_2. Both are declared as
     * non-null lists of nullable enum values.
     */
    private val featuresField =
        p_2(b_2.a(b_2.b(EnumValueTwoAdapter)))

    private val genresField = b()

    private val imagesField = b()

    private val imageField = b()

    private val isBookmarkedField = b()

    private val keywordsField = b()

    private val languagesField = b()

    private val licenseTypesField = p_2(b_2.a(b_2.b(EnumValueFourteenAdapter)))

    private val pathField = b()

    private val productionCompaniesField = b()

    private val productionCountriesField = b()

    private val productionYearField = b()

    private val productPlacementField = b()

    private val videoDescriptorsField = b()

    private val recommendedAssetsField = b()

    private val resumePositionField = b()

    /**
     * startsAtField repeats the endsAtField construction, calling h again with TimestampType.type
     * for its own delegate.
     */
    private val startsAtField =
        p_2(b_2.b(customScalarAdapters.h<Long>(TimestampType.type)))

    private val taglineField = b()

    private val titleField = b()

    private val trackingField = b()

    private val trailerField = b()

    private val urlField = b()

    private val videoField = b()

    private val watchNextField = b()

    private val postRollRecommendationField = b()

    private val freeTextMarkingField = b()

    /**
     * markings has one more b_2.b around its list wrapping than features and licenseTypes. Unlike
     * those two, it is declared as a nullable list.
     */
    private val markingsField = p_2(b_2.b(b_2.a(b_2.b(MarkingAdapter))))

    private val isDownloadableField = b()

    private val studioBrandField = b()

    private val visibilityStartDateField = b()

    /**
     * Apart from the features and licenseTypes lists, id is the only property typed non-null.
     */
    var id: String by idField

    var ageRating: AgeRatingMap? by ageRatingField

    var brands: List<Any?>? by brandsField

    var cast: List<Any?>? by castField

    var copyright: String? by copyrightField

    var copyrights: List<Any?>? by copyrightsField

    var clips: List<Any?>? by clipsField

    var ctsTags: List<Any?>? by ctsTagsField

    var extraContent: List<Any?>? by extraContentField

    var description: String? by descriptionField

    var endsAt: Long? by endsAtField

    var endsAtLabel: String? by endsAtLabelField

    var extras: List<Any?>? by extrasField

    var features: List<EnumValueTwo?> by featuresField

    var genres: List<Any?>? by genresField

    var images: List<Any?>? by imagesField

    var image: ImageMap? by imageField

    var isBookmarked: Boolean? by isBookmarkedField

    var keywords: List<Any?>? by keywordsField

    var languages: List<Any?>? by languagesField

    var licenseTypes: List<EnumValueFourteen?> by licenseTypesField

    var path: String? by pathField

    var productionCompanies: List<Any?>? by productionCompaniesField

    var productionCountries: List<Any?>? by productionCountriesField

    var productionYear: String? by productionYearField

    var productPlacement: Boolean? by productPlacementField

    var videoDescriptors: List<Any?>? by videoDescriptorsField

    var recommendedAssets: List<Any?>? by recommendedAssetsField

    var resumePosition: ResumePositionMap? by resumePositionField

    var startsAt: Long? by startsAtField

    var tagline: String? by taglineField

    var title: String? by titleField

    var tracking: JalveRixMap? by trackingField

    var trailer: ExtraMap? by trailerField

    var url: String? by urlField

    var video: VideoMap? by videoField

    var watchNext: WatchNextMap? by watchNextField

    var postRollRecommendation: PostRollRecommendationMap? by postRollRecommendationField

    var freeTextMarking: FreeTextMarkingMap? by freeTextMarkingField

    var markings: List<Marking?>? by markingsField

    var isDownloadable: Boolean? by isDownloadableField

    var studioBrand: String? by studioBrandField

    var visibilityStartDate: String? by visibilityStartDateField

    init {
        c("Movie")
    }

    /**
     * a() builds its result by passing b()'s return value to ReadOnlyDataMap6.
     */
    override fun a(): ReadOnlyDataMap6 = ReadOnlyDataMap6(b())
}
