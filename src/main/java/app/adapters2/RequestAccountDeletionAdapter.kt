/*
 * Outer adapter for AccountDeletionMutation.Data. It reads the single nullable
 * requestAccountDeletion field and hands its contents to AccountDeletionRequestAdapter, which
 * parses requested and timestamp. Writing takes the same path: the key first, then the wrapped
 * nested adapter.
 */
package app.adapters2

import app.graphql.operations.AccountDeletionMutation
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object RequestAccountDeletionAdapter : pb.a_2<AccountDeletionMutation.Data> {
    private val responseKeys: List<String> = listOf("requestAccountDeletion")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            AccountDeletionMutation.Data {
        var requestAccountDeletion: AccountDeletionMutation.RequestAccountDeletion? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                // Without a requestAccountDeletion entry the result is Data with null, because no
                // fallback applies at this level; the required check on requested happens only
                // inside the nested adapter.
                0 -> requestAccountDeletion =
                        pb.b_2.b(pb.b_2.c(AccountDeletionRequestAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AccountDeletionMutation.Data(
                requestAccountDeletion = requestAccountDeletion
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: AccountDeletionMutation.Data,
    ) {
        writer.G("requestAccountDeletion")
        pb.b_2.b(pb.b_2.c(AccountDeletionRequestAdapter, false)).toJson(writer, customScalarAdapters,
                value.requestAccountDeletion)
    }
}
