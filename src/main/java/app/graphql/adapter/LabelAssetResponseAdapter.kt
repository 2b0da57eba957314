/*
 * Converts the watch-next entry of a movie (a label, two access flags and an optional asset)
 * between JSON and GetMovieWatchNextQuery.WatchNext.
 */
package app.graphql.adapter

import java.io.IOException
import app.graphql.query.GetMovieWatchNextQuery

object LabelAssetResponseAdapter : pb.a_2<GetMovieWatchNextQuery.WatchNext> {
    private val RESPONSE_NAMES = listOf("label", "isSubscriptionRequired", "isRegistrationRequired", "asset")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetMovieWatchNextQuery.WatchNext {
        var label: String? = null
        var isSubscriptionRequired: Boolean? = null
        var isRegistrationRequired: Boolean? = null
        var asset: GetMovieWatchNextQuery.Asset? = null

        // Indexes 0 to 3 follow RESPONSE_NAMES. An unread field simply stays null, since none of
        // the four goes through the pb.f_2.a fallback.
        loop@ while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> label = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> isSubscriptionRequired = pb.b_2.l.fromJson(reader, customScalarAdapters)
                2 -> isRegistrationRequired = pb.b_2.l.fromJson(reader, customScalarAdapters)
                3 -> asset = pb.b_2.b(pb.b_2.c(MovieWatchNextAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The arguments are positional, so their order must match the WatchNext constructor:
        // label, isSubscriptionRequired, isRegistrationRequired, asset. Swapping the two Boolean
        // flags would still compile.
        return GetMovieWatchNextQuery.WatchNext(label, isSubscriptionRequired, isRegistrationRequired, asset)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetMovieWatchNextQuery.WatchNext) {
        writer.G("label")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.label)
        writer.G("isSubscriptionRequired")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isSubscriptionRequired)
        writer.G("isRegistrationRequired")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isRegistrationRequired)
        writer.G("asset")
        // The chain around MovieWatchNextAdapter, including the true flag, mirrors the one in
        // fromJson.
        pb.b_2.b(pb.b_2.c(MovieWatchNextAdapter, true)).toJson(writer, customScalarAdapters, value.asset)
    }
}
