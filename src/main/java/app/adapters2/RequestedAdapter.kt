/*
 * Reads and writes GetUserProfileQuery.AccountDeletion, whose only field is a required requested
 * Boolean.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object RequestedAdapter : pb.a_2<GetUserProfileQuery.AccountDeletion> {
    private val responseKeys: List<String> = listOf("requested")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            GetUserProfileQuery.AccountDeletion {
        var requested: Boolean? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> requested = pb.b_2.f.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the input has no requested entry, the loop exits with null, and pb.f_2.a is called
        // with the reader and "requested" in place of a value.
        return GetUserProfileQuery.AccountDeletion(
                requested = requested ?: pb.f_2.a(reader, "requested")
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: GetUserProfileQuery.AccountDeletion,
    ) {
        writer.G("requested")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.requested)
    }
}
