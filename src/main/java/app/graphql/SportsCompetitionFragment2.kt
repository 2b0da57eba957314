/*
 * Declares a SportsCompetition fragment as an a1_2 subclass. Most properties delegate to a private
 * holder from b(). licenseTypes and features instead delegate to p_2 holders, each built around an
 * enum adapter. Because the init block comes before every holder, c receives "SportsCompetition"
 * before any of them is created. a() then wraps a further b() result in SportsCompetitionData.
 */
package app.graphql

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import de.ixviren.graphql.schema.type.FreeTextMarkingMap
import de.ixviren.graphql.schema.type.ImageMap
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class SportsCompetitionFragment2(
    customScalarAdapters: e0_2
) : a1_2<SportsCompetitionData>(customScalarAdapters) {
    init {
        c("SportsCompetition")
    }
    private val freeTextMarkingMap = b()
    var freeTextMarking: FreeTextMarkingMap? by freeTextMarkingMap
    private val idMap = b()
    var id: String? by idMap
    private val clipsMap = b()
    var clips: List<*>? by clipsMap
    private val copyrightsMap = b()
    var copyrights: List<*>? by copyrightsMap
    private val ctsTagsMap = b()
    var ctsTags: List<*>? by ctsTagsMap
    private val titleMap = b()
    var title: String? by titleMap
    private val sportsMap = b()
    var sports: List<*>? by sportsMap
    private val imagesMap = b()
    var images: List<*>? by imagesMap
    private val imageMap = b()
    var image: ImageMap? by imageMap
    private val descriptionMap = b()
    var description: String? by descriptionMap
    private val sportsStagesMap = b()
    var sportsStages: List<*>? by sportsStagesMap
    private val pathMap = b()
    var path: String? by pathMap
    private val urlMap = b()
    var url: String? by urlMap
    private val keywordsMap = b()
    var keywords: List<*>? by keywordsMap
    private val brandsMap = b()
    var brands: List<*>? by brandsMap
    /**
     * Built differently from the b() holders: EnumValueFourteenAdapter is first passed to b_2.b,
     * and that result is then passed to b_2.a before it reaches p_2.
     */
    private val licenseTypesAdapter = p_2(
        b_2.a(b_2.b(EnumValueFourteenAdapter)),
    )
    var licenseTypes: List<*>? by licenseTypesAdapter
    private val extrasMap = b()
    var extras: List<*>? by extrasMap
    private val extraContentMap = b()
    var extraContent: List<*>? by extraContentMap
    /**
     * Built the same way as licenseTypesAdapter, but around EnumValueTwoAdapter.
     */
    private val featuresAdapter = p_2(
        b_2.a(b_2.b(EnumValueTwoAdapter)),
    )
    var features: List<*>? by featuresAdapter

    override fun a(): SportsCompetitionData = SportsCompetitionData(b())
}
