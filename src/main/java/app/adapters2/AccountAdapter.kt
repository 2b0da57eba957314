/*
 * Converts GetUserProfileQuery.Account between the reader and writer types and the Kotlin object,
 * one field at a time. fromJson stores each recognised field until a result of reader.b2 matches
 * no branch, then builds the Account. toJson emits the same three keys in the same order, using
 * the same per-field adapters as fromJson.
 */
package app.adapters2

import app.graphql.operations.GetUserProfileQuery
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object AccountAdapter : pb.a_2<GetUserProfileQuery.Account> {
    /**
     * Positions in this list are the branch numbers in fromJson, so reordering it means
     * renumbering the when branches.
     */
    private val responseKeys: List<String> = listOf("id", "email", "isEmailConfirmed")

    override public fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2):
            GetUserProfileQuery.Account {
        var id: String? = null
        var email: String? = null
        var isEmailConfirmed: Boolean? = null
        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> email = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> isEmailConfirmed = pb.b_2.f.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required. If the input carried only email and isEmailConfirmed, id
        // is still null here, so pb.f_2.a receives the reader and "id" in place of a value.
        return GetUserProfileQuery.Account(
                id = id ?: pb.f_2.a(reader, "id"),
                email = email ?: pb.f_2.a(reader, "email"),
                isEmailConfirmed = isEmailConfirmed ?: pb.f_2.a(reader, "isEmailConfirmed")
        )
    }

    override public fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        `value`: GetUserProfileQuery.Account,
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("email")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.email)
        writer.G("isEmailConfirmed")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.isEmailConfirmed)
    }
}
