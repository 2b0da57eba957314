/*
 * Reads and writes GetUserProfileQuery.Data, whose single nullable me field is delegated to
 * AccountDataAdapter wrapped by pb.b_2.c and pb.b_2.b.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object ViewerAdapter : pb.a_2<GetUserProfileQuery.Data> {
    private val responseKeys: List<String> = listOf("me")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            GetUserProfileQuery.Data {
        var me: GetUserProfileQuery.Me? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> me = pb.b_2.b(pb.b_2.c(AccountDataAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Input with no me entry yields Data(me = null), because nothing here puts pb.f_2.a in
        // place of a missing value.
        return GetUserProfileQuery.Data(
                me = me
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: GetUserProfileQuery.Data,
    ) {
        writer.G("me")
        pb.b_2.b(pb.b_2.c(AccountDataAdapter, false)).toJson(writer, customScalarAdapters,
                value.me)
    }
}
