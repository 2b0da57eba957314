/*
 * Reads and writes AccountDeletionMutation.RequestAccountDeletion, which carries a required
 * requested flag and an optional Long timestamp. The timestamp's adapter is taken from
 * customScalarAdapters for TimestampType.type, so how it is encoded depends on what the caller
 * supplies there.
 */
package app.adapters2

import app.graphql.TimestampType
import app.graphql.operations.AccountDeletionMutation
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object AccountDeletionRequestAdapter : pb.a_2<AccountDeletionMutation.RequestAccountDeletion> {
    private val responseKeys: List<String> = listOf("requested", "timestamp")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            AccountDeletionMutation.RequestAccountDeletion {
        var requested: Boolean? = null
        var timestamp: Long? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> requested = pb.b_2.f.fromJson(reader, customScalarAdapters)
                // toJson builds the same
                // pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)) chain, so change both
                // together to keep reading and writing on one adapter.
                1 -> timestamp =
                        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only requested has a pb.f_2.a fallback; a missing timestamp leaves null in the result.
        return AccountDeletionMutation.RequestAccountDeletion(
                requested = requested ?: pb.f_2.a(reader, "requested"),
                timestamp = timestamp
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: AccountDeletionMutation.RequestAccountDeletion,
    ) {
        writer.G("requested")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.requested)
        writer.G("timestamp")
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type)).toJson(writer, customScalarAdapters,
                value.timestamp)
    }
}
