/*
 * Sets up one private value per episode field for the type name Episode, and builds
 * ReadOnlyFieldsMap3 results from b(). Most fields take a plain b() map. The three timestamp
 * fields wrap a value obtained from customScalarAdapters.h with TimestampType.type. The features,
 * licenseTypes and markings fields wrap fixed enum or marking adapters in nested b_2 calls. The
 * constructor passes the same customScalarAdapters to the a1_2 base before init runs.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2
import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter

class EpisodeFields(
    customScalarAdapters: e0_2
) : a1_2<ReadOnlyFieldsMap3>(customScalarAdapters) {
    /**
     * These fields are declared without initializers, so Kotlin requires init to assign every one;
     * dropping an assignment below stops compilation.
     */
    private val id: Map<String, Any?>

    private val airdate: p_2<*>

    private val brands: Map<String, Any?>

    private val ageRating: Map<String, Any?>

    private val cast: Map<String, Any?>

    private val copyrights: Map<String, Any?>

    private val ctsTags: Map<String, Any?>

    private val description: Map<String, Any?>

    private val endsAt: p_2<*>

    private val endsAtLabel: Map<String, Any?>

    private val features: p_2<*>

    private val genres: Map<String, Any?>

    private val images: Map<String, Any?>

    private val image: Map<String, Any?>

    private val licenseTypes: p_2<*>

    private val nextEpisode: Map<String, Any?>

    private val number: Map<String, Any?>

    private val path: Map<String, Any?>

    private val preview: Map<String, Any?>

    private val productPlacement: Map<String, Any?>

    private val resumePosition: Map<String, Any?>

    private val season: Map<String, Any?>

    private val series: Map<String, Any?>

    private val startsAt: p_2<*>

    private val title: Map<String, Any?>

    private val tracking: Map<String, Any?>

    private val url: Map<String, Any?>

    private val video: Map<String, Any?>

    private val postRollRecommendation: Map<String, Any?>

    private val videoDescriptors: Map<String, Any?>

    private val freeTextMarking: Map<String, Any?>

    private val markings: p_2<*>

    private val isDownloadable: Map<String, Any?>

    private val studioBrand: Map<String, Any?>

    private val visibilityStartDate: Map<String, Any?>

    init {
        id = b()
        // Each timestamp field (airdate, endsAt, startsAt) makes its own h call with
        // TimestampType.type rather than reusing one result.
        val airdateAdapter = customScalarAdapters.h<Any>(TimestampType.type)
        airdate = p_2(
            b_2.b(airdateAdapter)
        )
        brands = b()
        ageRating = b()
        cast = b()
        copyrights = b()
        ctsTags = b()
        description = b()
        val endsAtAdapter = customScalarAdapters.h<Any>(TimestampType.type)
        endsAt = p_2(
            b_2.b(endsAtAdapter)
        )
        endsAtLabel = b()
        // features and licenseTypes share the same two-layer wrapping, b_2.b inside b_2.a, and
        // differ only in the enum adapter.
        features = p_2(
            b_2.a(
                b_2.b(
                    EnumValueTwoAdapter
                )
            )
        )
        genres = b()
        images = b()
        image = b()
        licenseTypes = p_2(
            b_2.a(
                b_2.b(
                    EnumValueFourteenAdapter
                )
            )
        )
        nextEpisode = b()
        number = b()
        path = b()
        preview = b()
        productPlacement = b()
        resumePosition = b()
        season = b()
        series = b()
        val startsAtAdapter = customScalarAdapters.h<Any>(TimestampType.type)
        startsAt = p_2(
            b_2.b(startsAtAdapter)
        )
        title = b()
        tracking = b()
        url = b()
        video = b()
        postRollRecommendation = b()
        videoDescriptors = b()
        freeTextMarking = b()
        // markings adds a third layer. MarkingAdapter goes through b_2.b, then b_2.a, then an
        // outer b_2.b, unlike the two-layer enum fields above.
        markings = p_2(
            b_2.b(b_2.a(b_2.b(MarkingAdapter)))
        )
        isDownloadable = b()
        studioBrand = b()
        visibilityStartDate = b()
        // Called once, after every field assignment above, with the type name Episode.
        c("Episode")
    }

    /**
     * Wraps whatever b() returns at call time in a new ReadOnlyFieldsMap3, so each call yields a
     * fresh wrapper.
     */
    override fun a(): ReadOnlyFieldsMap3 {
        return ReadOnlyFieldsMap3(b())
    }
}
