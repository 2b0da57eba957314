/*
 * Writes a SetNicknameMutation's nickName under the key "nickName", delegating the value to
 * AvatarData wrapped by pb.b_2.c; nothing here reads it back.
 */
package app.adapters2

import app.adapters.AvatarData
import app.graphql.operations.SetNicknameMutation
import apollo.api.e0_2

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object NickNameAdapter {
    public fun writeNickName(
        writer: tb.g_2,
        `value`: SetNicknameMutation,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean,
    ) {
        writer.G("nickName")
        pb.b_2.c(AvatarData, false).toJson(writer, customScalarAdapters, value.nickName)
    }
}
