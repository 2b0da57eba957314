/*
 * Describes the setNickname GraphQL mutation, which sends a SetNicknameInput and gets back the
 * resulting nickname and an optional error code. NickNameAdapter writes the input as the nickName
 * variable, and SetNicknameDataAdapter reads the reply into Data.
 */
package app.graphql.operations

import app.adapters2.NickNameAdapter
import app.adapters2.SetNicknameDataAdapter
import app.graphql.SetNicknameErrorCode
import app.graphql.SetNicknameInput
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.x0_2
import tb.g_2

data class SetNicknameMutation(val nickName: SetNicknameInput) : x0_2<SetNicknameMutation.Data> {
  // Operation id
  override fun a(): String = OPERATION_ID

  // GraphQL document
  override fun b(): String = Companion.document()

  override fun name(): String = OPERATION_NAME

  override fun adapter(): a_2<Data> = b_2.d(SetNicknameDataAdapter, false)

  @Throws(IOException::class)
  override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2,
      withDefaultValues: Boolean) = NickNameAdapter.writeNickName(writer, this, customScalarAdapters, withDefaultValues)

  data class Data(val setNickname: SetNickname) : d1_2.a_2

  /**
   * Both fields are nullable, so a reply may carry a nickname, an error code, both or neither.
   */
  data class SetNickname(
    val nickname: String?,
    val error: SetNicknameErrorCode?
  )

  companion object {
    const val OPERATION_ID: String = "778e349e85e3d93203a7aeae050b5c2ca5e0f5e0dabfd7254359461fe9300563"

    /**
     * The variable is declared non-null (SetNicknameInput!), so nickName must always be sent.
     */
    fun document(): String = "mutation setNickname(${'$'}nickName: SetNicknameInput!) { setNickname(input: ${'$'}nickName) { nickname error } }"

    const val OPERATION_NAME: String = "setNickname"
  }
}
