/*
 * Reads a MediaItemEpisode whose contents depend on __typename. A loop first collects the
 * typename. Then each of seven type names is tested with pb.n_2.c, and every test that passes
 * calls reader.z() and hands the reader to its own adapter, filling one nullable slot. toJson
 * writes __typename and then every non-null slot, in the same order as the tests.
 */
package adapter

object MediaItemAdapter : pb.a_2<MediaItemEpisode> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): MediaItemEpisode {
        var typename: String? = null
        while (true) {
            // Only index 0 is handled, so the loop ends on the first other value the reader
            // returns.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> {
                    typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // check throws IllegalStateException with this message when no __typename was read, before
        // any type test runs.
        check(typename != null) {
            "__typename was not found"
        }
        var seriesTracking: Branding.SeriesTracking? = null
        // The tests are separate ifs, not else-branches, so more than one slot can be filled
        // whenever pb.n_2.c returns true for several names. Each passing test calls reader.z()
        // before its adapter reads.
        if (pb.n_2.c(pb.n_2.h("Episode"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            seriesTracking = SeriesTrackingAdapter2.fromJson(reader.also { it.z() }, customScalarAdapters)
        }
        var contentAvailability: Branding.Series? = null
        if (pb.n_2.c(pb.n_2.h("Season"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            contentAvailability = SeriesAdapter2.fromJson(reader.also { it.z() }, customScalarAdapters)
        }
        var compilationTypeHolder: ContentData.Series? = null
        if (pb.n_2.c(pb.n_2.h("Series"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            compilationTypeHolder = SeriesDataAdapter.fromJson(reader.also { it.z() }, customScalarAdapters)
        }
        var compilationItem: Branding.TitleItem? = null
        if (pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            compilationItem = TitleItemAdapter.fromJson(reader.also { it.z() }, customScalarAdapters)
        }
        var compilation: CompilationData.Compilation2? = null
        if (pb.n_2.c(pb.n_2.h("Compilation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            compilation = CompilationResponseAdapter.fromJson(reader.also { it.z() }, customScalarAdapters)
        }
        var errorReporter: ContentData.TitleSummary? = null
        if (pb.n_2.c(pb.n_2.h("SportsCompetition"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            errorReporter = TitleSummaryAdapter.fromJson(reader.also { it.z() }, customScalarAdapters)
        }
        var playbackConfiguration: ContentItem? = null
        if (pb.n_2.c(pb.n_2.h("SportsMatch"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            playbackConfiguration = ContentItemAdapter.fromJson(reader.also { it.z() }, customScalarAdapters)
        }
        // The arguments are positional, so their order must match MediaItemEpisode's constructor.
        // Slots whose test did not pass stay null.
        return MediaItemEpisode(
            typename,
            seriesTracking,
            contentAvailability,
            compilationTypeHolder,
            compilationItem,
            compilation,
            errorReporter,
            playbackConfiguration
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: MediaItemEpisode) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // A null slot writes nothing. The order of these calls matches the order of the tests in
        // fromJson.
        value.seriesTracking?.let { SeriesTrackingAdapter2.toJson(writer, customScalarAdapters, it) }
        value.contentAvailability?.let { SeriesAdapter2.toJson(writer, customScalarAdapters, it) }
        value.compilationTypeHolder?.let { SeriesDataAdapter.toJson(writer, customScalarAdapters, it) }
        value.compilationItem?.let { TitleItemAdapter.toJson(writer, customScalarAdapters, it) }
        value.compilation?.let { CompilationResponseAdapter.toJson(writer, customScalarAdapters, it) }
        value.errorReporter?.let { TitleSummaryAdapter.toJson(writer, customScalarAdapters, it) }
        value.playbackConfiguration?.let { ContentItemAdapter.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * Only __typename is matched here; all other fields are read by the delegated adapters.
     */
    private val RESPONSE_NAMES = listOf("__typename")
}
