/*
 * Builds CompilationItem objects from a fixed set of schema fields and returns them from a() as
 * ReadOnlyFieldMap313. Most fields use the plain b() form, while dates, enum lists and markings
 * carry explicit adapters.
 */
package app.graphql

import app.adapters.EnumValueFourteenAdapter
import app.adapters.EnumValueTwoAdapter
import app.adapters.MarkingAdapter
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class CompilationItemBuilder(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap313>(customScalarAdapters) {
    private val id = b()

    private val ageRating = b()

    private val compilation = b()

    private val copyrights = b()

    private val ctsTags = b()

    private val description = b()

    /**
     * endsAt and startsAt both take their date adapter from the constructor's customScalarAdapters
     * argument, so one DateScalarAdapters.type entry governs both fields.
     */
    private val endsAt = p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

    private val endsAtLabel = b()

    /**
     * features and licenseTypes share one nesting shape and differ only in the enum adapter they
     * wrap.
     */
    private val features = p_2(b_2.a(b_2.b(EnumValueTwoAdapter)))

    private val genres = b()

    private val images = b()

    private val image = b()

    private val licenseTypes = p_2(b_2.a(b_2.b(EnumValueFourteenAdapter)))

    private val nextCompilationItem = b()

    private val path = b()

    private val productPlacement = b()

    private val resumePosition = b()

    private val startsAt = p_2(b_2.b(customScalarAdapters.h(DateScalarAdapters.type)))

    private val title = b()

    private val tracking = b()

    private val url = b()

    private val video = b()

    private val freeTextMarking = b()

    /**
     * markings adds an outer b_2.b around the b_2.a layer that features uses.
     */
    private val markings = p_2(b_2.b(b_2.a(b_2.b(MarkingAdapter))))

    private val isDownloadable = b()

    private val studioBrand = b()

    private val visibilityStartDate = b()

    override fun a(): ReadOnlyFieldMap313 = ReadOnlyFieldMap313(b())

    init {
        // schema type name of the built object
        c("CompilationItem")
    }
}
